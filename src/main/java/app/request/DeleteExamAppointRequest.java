/*
 * Fills the DEL_EXAM_APPOINT form with exam_appoint_id, which is always sent as a decimal string.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class DeleteExamAppointRequest extends ApiRequest {

	public DeleteExamAppointRequest(int examAppointId) {
		super(ApiEndpoints.DEL_EXAM_APPOINT);
		put("exam_appoint_id", examAppointId);
	}
}
