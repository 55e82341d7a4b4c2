/*
 * Fills the LOGIN form with tel, password and device_id, leaving out null values.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class LoginRequest extends ApiRequest {

	public LoginRequest(String tel, String password, String deviceId) {
		super(ApiEndpoints.LOGIN);
		put("tel", tel);
		put("password", password);
		put("device_id", deviceId);
	}
}
