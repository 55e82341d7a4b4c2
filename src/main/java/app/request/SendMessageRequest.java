/*
 * Fills the SEND_MESSAGE form with tel, leaving it out when null.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class SendMessageRequest extends ApiRequest {

	public SendMessageRequest(String tel) {
		super(ApiEndpoints.SEND_MESSAGE);
		put("tel", tel);
	}
}
