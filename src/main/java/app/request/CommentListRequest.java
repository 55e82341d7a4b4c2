/*
 * Fills the COMMENT_LIST form with topic_id, now_rows and rows_num; a null argument leaves its
 * field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class CommentListRequest extends ApiRequest {

	public CommentListRequest(String topicId, String nowRows, String rowsNum) {
		super(ApiEndpoints.COMMENT_LIST);
		put("topic_id", topicId);
		put("now_rows", nowRows);
		put("rows_num", rowsNum);
	}
}
