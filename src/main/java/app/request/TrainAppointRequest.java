/*
 * Fills the TRAIN_APPOINT form with student_id and train_id, leaving out null values.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class TrainAppointRequest extends ApiRequest {

	public TrainAppointRequest(String studentId, String trainId) {
		super(ApiEndpoints.TRAIN_APPOINT);
		put("student_id", studentId);
		put("train_id", trainId);
	}
}
