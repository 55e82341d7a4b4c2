/*
 * Fills the DEL_TOPIC_COMMENT form with topic_comment_id, leaving it out when null.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class DeleteTopicCommentRequest extends ApiRequest {

	public DeleteTopicCommentRequest(String topicCommentId) {
		super(ApiEndpoints.DEL_TOPIC_COMMENT);
		put("topic_comment_id", topicCommentId);
	}
}
