/*
 * Fills the PERFECT_USER form with student_id, nick_name, sex and head_image; a null argument
 * leaves its field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class UserPerfectRequest extends ApiRequest {

	public UserPerfectRequest(String studentId, String nickName, String sex, String headImage) {
		super(ApiEndpoints.PERFECT_USER);
		put("student_id", studentId);
		put("nick_name", nickName);
		put("sex", sex);
		put("head_image", headImage);
	}
}
