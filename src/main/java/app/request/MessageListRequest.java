/*
 * Fills the MESSAGE_LIST form; the int paging fields are always sent, and a null studentId is left
 * out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class MessageListRequest extends ApiRequest {

	public MessageListRequest(String studentId, int nowRows, int rowsNum) {
		super(ApiEndpoints.MESSAGE_LIST);
		put("student_id", studentId);
		put("now_rows", nowRows);
		put("rows_num", rowsNum);
	}
}
