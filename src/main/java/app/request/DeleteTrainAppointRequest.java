/*
 * Fills the DEL_TRAIN_APPOINT form with student_id and train_appoint_id; a null argument leaves
 * its field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class DeleteTrainAppointRequest extends ApiRequest {

	public DeleteTrainAppointRequest(String studentId, String trainAppointId) {
		super(ApiEndpoints.DEL_TRAIN_APPOINT);
		put("student_id", studentId);
		put("train_appoint_id", trainAppointId);
	}
}
