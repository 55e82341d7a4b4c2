/*
 * Fills the MY_HISTORY_TRAIN_APPOINT_INFO form; the int paging fields are always sent, and a null
 * studentId is left out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class TrainAppointHistoryRequest extends ApiRequest {

	public TrainAppointHistoryRequest(String studentId, int nowRows, int rowsNum) {
		super(ApiEndpoints.MY_HISTORY_TRAIN_APPOINT_INFO);
		put("student_id", studentId);
		put("now_rows", nowRows);
		put("rows_num", rowsNum);
	}
}
