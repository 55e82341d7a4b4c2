/*
 * Fills the COLLECT_TOPIC form with topic_id and student_id, leaving out null values.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class CollectTopicRequest extends ApiRequest {

	public CollectTopicRequest(String topicId, String studentId) {
		super(ApiEndpoints.COLLECT_TOPIC);
		put("topic_id", topicId);
		put("student_id", studentId);
	}
}
