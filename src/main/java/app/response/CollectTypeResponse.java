/*
 * Reads the integer "collect_type" from a top-level JSON object into collectType. A missing or
 * non-numeric value gives 0, and blank text keeps the previous value.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class CollectTypeResponse extends BaseResponse {
	private int collectType;

	public void setCollectType(int collectType) {
		this.collectType = collectType;
	}

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		setCollectType(jo.optInt("collect_type"));
	}

	public int getCollectType() {
		return collectType;
	}

}
