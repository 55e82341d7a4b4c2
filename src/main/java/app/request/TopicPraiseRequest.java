/*
 * Fills the TOPIC_PRAISE form with topic_id, leaving it out when null.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class TopicPraiseRequest extends ApiRequest {

	public TopicPraiseRequest(String topicId) {
		super(ApiEndpoints.TOPIC_PRAISE);
		put("topic_id", topicId);
	}
}
