/*
 * Fills the COURSE_LIST form; lesson_type is always sent, and any null string argument is left
 * out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class CourseListRequest extends ApiRequest {

	public CourseListRequest(String studentId, String subjectId, int lessonType, String sdate) {
		super(ApiEndpoints.COURSE_LIST);
		put("student_id", studentId);
		put("subject_id", subjectId);
		put("lesson_type", lessonType);
		put("sdate", sdate);
	}
}
