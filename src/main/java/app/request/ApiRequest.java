/*
 * Collects one API call's form fields in insertion order and works out its URL. Subclasses pass an
 * endpoint to the constructor and add fields through the put overloads.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;
import com.bellerel.drive.net.HttpUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口请求：接口地址与表单字段
 */
public class ApiRequest {

	private String endpoint;
	private String url;
	private Map<String, String> params = new LinkedHashMap<String, String>();

	public ApiRequest(String endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * A URL given through setUrl wins. Otherwise the non-empty HttpUtil.host, or else
	 * BASE_URL_API, is joined to the endpoint with no separator added.
	 */
	public String getUrl() {
		if (url != null) {
			return url;
		}
		if (HttpUtil.host != null && HttpUtil.host.length() > 0) {
			return HttpUtil.host + endpoint;
		}
		return ApiEndpoints.BASE_URL_API + endpoint;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Map<String, String> getParams() {
		return params;
	}

	/** 空值不提交 */
	protected void put(String key, String value) {
		if (value != null) {
			params.put(key, value);
		}
	}

	protected void put(String key, int value) {
		params.put(key, String.valueOf(value));
	}

	/** 列表以逗号连接 */
	protected void put(String key, List<String> values) {
		// A null list still stores the key, with an empty string as its value; a list [a, b] is
		// stored as "a,b".
		StringBuilder joined = new StringBuilder();
		if (values != null) {
			for (String value : values) {
				if (joined.length() > 0) {
					joined.append(",");
				}
				joined.append(value);
			}
		}
		params.put(key, joined.toString());
	}
}
