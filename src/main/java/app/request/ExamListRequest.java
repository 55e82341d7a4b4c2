/*
 * Fills the EXAM_LIST form; exam_type is always sent, and null student or subject ids are left
 * out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class ExamListRequest extends ApiRequest {

	public ExamListRequest(String studentId, String subjectId, int examType) {
		super(ApiEndpoints.EXAM_LIST);
		put("student_id", studentId);
		put("subject_id", subjectId);
		put("exam_type", examType);
	}
}
