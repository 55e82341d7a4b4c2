/*
 * Fills the USER_INFO form with student_id, leaving it out when null.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class UserInfoRequest extends ApiRequest {

	public UserInfoRequest(String studentId) {
		super(ApiEndpoints.USER_INFO);
		put("student_id", studentId);
	}
}
