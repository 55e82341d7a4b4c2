/*
 * Fills the COMMENT_TOPIC form with the comment text, topic and both student ids; a null argument
 * leaves its field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class CommentTopicRequest extends ApiRequest {

	public CommentTopicRequest(String commentContent, String topicId, String studentId, String beStudentId) {
		super(ApiEndpoints.COMMENT_TOPIC);
		put("comment_content", commentContent);
		put("topic_id", topicId);
		put("student_id", studentId);
		put("be_student_id", beStudentId);
	}
}
