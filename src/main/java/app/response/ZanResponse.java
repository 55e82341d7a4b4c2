/*
 * Reads the integer "zan_num" from the top-level JSON object into zanNum. A missing or non-numeric
 * value gives 0, and blank text keeps the earlier value.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class ZanResponse extends BaseResponse {
	private int zanNum;
	
	public void setZanNum(int zanNum) {
		this.zanNum = zanNum;
	}

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		setZanNum(jo.optInt("zan_num"));
	}
	public int getZanNum() {
		return zanNum;
	}

}
