/*
 * Fills the DEL_TOPIC_COLLECTS form; the int topic_id is always sent, and a null studentId is left
 * out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class DeleteTopicCollectRequest extends ApiRequest {

	public DeleteTopicCollectRequest(int topicId, String studentId) {
		super(ApiEndpoints.DEL_TOPIC_COLLECTS);
		put("topic_id", topicId);
		put("student_id", studentId);
	}
}
