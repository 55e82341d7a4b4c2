/*
 * Sends one request synchronously through MultipartHttpClient with the given timeouts and UTF-8.
 * It parses a 200 reply into the named response class and returns null for any other status, a
 * thrown exception or a null request; QueueWorker calls it on its background thread. It also holds
 * static user agent, token and host values, rewrites server addresses to the configured host, and
 * checks network availability.
 */
package com.bellerel.drive.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.response.BaseResponse;

import java.io.InputStream;
import java.util.Map;

public class HttpUtil {

	private static final String TAG = "HTTPUtil";

	public static final int SHORT_TIMEOUT = 10000;
	public static final int CONNECT_TIMEOUT = 30000;
	public static final int READ_TIMEOUT = 30000;

	/**
	 * 客户端UA
	 */
	public static String userAgent = null;

	/**
	 * API token
	 */
	public static String token = null;
	/** API host */
	public static String host = null;

	/**
	 * 后台页面与图片地址：设置了API host时，地址中的服务器部分换成它
	 */
	public static String url(String url) {
		// Without a configured host, or for a null url, the address is returned untouched.
		if (host == null || host.length() == 0 || url == null) {
			return url;
		}
		// host is expected to end in "api/", like BASE_URL_API; cutting those four characters
		// leaves its "/st/" root. That root replaces the scheme, server and "/st/" part of url, so
		// only the path after "/st/" survives, and addresses without that prefix come back
		// unchanged.
		return url.replaceFirst("^http://[^/]+/st/", host.substring(0, host.length() - "api/".length()));
	}

	/**
	 * 向后台发送请求
	 * 
	 * @param request
	 *            请求数据对象
	 * @param responseClass
	 *            预期返回
	 * @param connectTimeout
	 *            连接超时时间(毫秒)
	 * @param readTimeout
	 *            读取超时时间(毫秒)
	 * @return 后台的返回值
	 */
	public static BaseResponse send(app.request.ApiRequest request,
			String responseClass, int connectTimeout, int readTimeout) {
		BaseResponse response = null;
		// A null request skips the network entirely and yields null.
		if (null != request) {
			try {
				MultipartHttpClient client = new MultipartHttpClient();
				HttpSendResult result = client.send(request,
						connectTimeout, readTimeout, "UTF-8");
				Log.i("HTTPUtil", "http.status=" + result.getStatus());
				// Any status other than 200 leaves the response null and the body is not read.
				if (200 == result.getStatus()) {
					String returnValue = result.getBody();
					Log.i("HTTPUtil", "http.returnValue=" + returnValue);
					response = ResponseParser.parse(returnValue,
							responseClass);

				} else {
					Log.i("HTTPUtil", "result.getStatus() != 200");
				}
			} catch (Exception e) {
				// Send and parse exceptions are logged and swallowed here, so failures reach the
				// callback as a null result.
				Log.i(TAG, "http.Exception=" + e.getMessage());
				e.printStackTrace();

			}
		}
		return response;
	}

	private static Map<String, String> parseStream(InputStream inputStream) {
		return null;
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Returns false for a null context or when no active network is reported.
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}
}
