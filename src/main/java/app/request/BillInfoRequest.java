/*
 * Fills the MY_BILL_INFO form with student_id, now_rows and rows_num; a null argument leaves its
 * field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class BillInfoRequest extends ApiRequest {

	public BillInfoRequest(String studentId, String nowRows, String rowsNum) {
		super(ApiEndpoints.MY_BILL_INFO);
		put("student_id", studentId);
		put("now_rows", nowRows);
		put("rows_num", rowsNum);
	}
}
