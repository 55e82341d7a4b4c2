/*
 * Fills the TRAIN_LIST form; the int type is always sent, and a null studentId is left out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class TrainListRequest extends ApiRequest {

	public TrainListRequest(String studentId, int type) {
		super(ApiEndpoints.TRAIN_LIST);
		put("student_id", studentId);
		put("type", type);
	}
}
