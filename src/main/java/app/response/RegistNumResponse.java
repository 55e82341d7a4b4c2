/*
 * Reads the integer "regist_num" from the top-level JSON object. A missing or non-numeric value
 * gives 0, and blank text leaves registNum unchanged.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class RegistNumResponse extends BaseResponse {
	private int registNum;

	public void setRegistNum(int registNum) {
		this.registNum = registNum;
	}

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		setRegistNum(jo.optInt("regist_num"));
	}

	public int getRegistNum() {
		return registNum;
	}

}
