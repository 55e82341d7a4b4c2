/*
 * Fills the FIND_PASSWORD form with tel, password and identifying_code; a null argument leaves its
 * field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class FindPasswordRequest extends ApiRequest {

	public FindPasswordRequest(String tel, String password, String identifyingCode) {
		super(ApiEndpoints.FIND_PASSWORD);
		put("tel", tel);
		put("password", password);
		put("identifying_code", identifyingCode);
	}
}
