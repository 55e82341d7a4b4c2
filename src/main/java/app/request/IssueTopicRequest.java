/*
 * Fills the ISSUE_TOPIC form. Null text fields are left out, but each image-name list is joined
 * with commas and always sent, as an empty string when the list is null or empty.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

import java.util.ArrayList;

public class IssueTopicRequest extends ApiRequest {

	public IssueTopicRequest(String content, String topicTypeId, String studentId, ArrayList<String> contentsImageNames, ArrayList<String> contentsImageThumbNames) {
		super(ApiEndpoints.ISSUE_TOPIC);
		put("content", content);
		put("topic_type_id", topicTypeId);
		put("student_id", studentId);
		put("contents_image_names", contentsImageNames);
		put("contents_image_thumb_names", contentsImageThumbNames);
	}
}
