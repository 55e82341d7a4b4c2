/*
 * Fills the FEED_BACK form with student_id and content, leaving out null values.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class FeedbackRequest extends ApiRequest {

	public FeedbackRequest(String studentId, String content) {
		super(ApiEndpoints.FEED_BACK);
		put("student_id", studentId);
		put("content", content);
	}
}
