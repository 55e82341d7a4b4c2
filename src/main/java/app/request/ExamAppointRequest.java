/*
 * Fills the EXAM_APPOINT form; exam_id is always sent, and a null studentId is left out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class ExamAppointRequest extends ApiRequest {

	public ExamAppointRequest(int examId, String studentId) {
		super(ApiEndpoints.EXAM_APPOINT);
		put("exam_id", examId);
		put("student_id", studentId);
	}
}
