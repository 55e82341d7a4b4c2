/*
 * Creates a response object by reflection from a class name, then fills in its code, message and
 * raw JSON and calls its own parse. Blank input, a class that cannot be instantiated, or malformed
 * JSON all give null.
 */
package com.bellerel.drive.net;

import app.response.BaseResponse;
import app.util.StringUtils;

import java.lang.reflect.Constructor;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

	private static BaseResponse lastResponse;

	public static BaseResponse parse(String jsonString, String responseClass) {
		BaseResponse rsp = null;
		if (!StringUtils.isBlank(jsonString)) {
			JSONObject jsonObject;
			try {
				// Drops anything before the first "{"; with no brace indexOf returns -1, Math.max
				// turns that into 0 and the text stays whole.
				jsonString = jsonString.substring(Math.max(0, jsonString.indexOf("{")));
				Constructor<?> c;
				try {
					Class<?> clazz = Class.forName(responseClass);
					c = clazz.getDeclaredConstructor();
					// 放弃访问检查，以便调用非public的构造方法
					c.setAccessible(true);
					// 将c转换为BaseResponse对象
					rsp = (BaseResponse) c.newInstance();
					lastResponse = rsp;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				jsonObject = new JSONObject(jsonString);
				if (null != rsp) {
					rsp.setCode(jsonObject.optString("code"));
					rsp.setMessage(jsonObject.optString("message"));
					rsp.setJson(jsonObject.toString());
					rsp.parse();
				}
			} catch (JSONException e) {
				rsp = null;
				e.printStackTrace();
			}
		}
		return rsp;
	}
}
