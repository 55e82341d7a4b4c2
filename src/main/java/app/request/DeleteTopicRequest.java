/*
 * Fills the DEL_TOPIC form with topic_id, which is always sent.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class DeleteTopicRequest extends ApiRequest {

	public DeleteTopicRequest(int topicId) {
		super(ApiEndpoints.DEL_TOPIC);
		put("topic_id", topicId);
	}
}
