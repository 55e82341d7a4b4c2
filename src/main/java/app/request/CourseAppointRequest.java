/*
 * Fills the COURSE_APPOINT form; course_id is always sent, and a null studentId is left out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class CourseAppointRequest extends ApiRequest {

	public CourseAppointRequest(int courseId, String studentId) {
		super(ApiEndpoints.COURSE_APPOINT);
		put("course_id", courseId);
		put("student_id", studentId);
	}
}
