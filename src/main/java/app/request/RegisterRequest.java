/*
 * Fills the REGISTER form with nick_name, tel, password and identifying_code; a null argument
 * leaves its field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class RegisterRequest extends ApiRequest {

	public RegisterRequest(String nickName, String tel, String password, String identifyingCode) {
		super(ApiEndpoints.REGISTER);
		put("nick_name", nickName);
		put("tel", tel);
		put("password", password);
		put("identifying_code", identifyingCode);
	}
}
