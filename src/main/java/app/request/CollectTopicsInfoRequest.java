/*
 * Fills the MY_COLLECT_TOPICS_INFO form with student_id, now_rows and rows_num; a null argument
 * leaves its field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class CollectTopicsInfoRequest extends ApiRequest {

	public CollectTopicsInfoRequest(String studentId, String nowRows, String rowsNum) {
		super(ApiEndpoints.MY_COLLECT_TOPICS_INFO);
		put("student_id", studentId);
		put("now_rows", nowRows);
		put("rows_num", rowsNum);
	}
}
