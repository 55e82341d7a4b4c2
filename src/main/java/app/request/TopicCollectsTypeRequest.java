/*
 * Fills the TOPIC_COLLECTS_TYPE form with student_id and topic_id, leaving out null values.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class TopicCollectsTypeRequest extends ApiRequest {

	public TopicCollectsTypeRequest(String studentId, String topicId) {
		super(ApiEndpoints.TOPIC_COLLECTS_TYPE);
		put("student_id", studentId);
		put("topic_id", topicId);
	}
}
