/*
 * Fills the DEL_COURSE_APPOINT form with course_appoint_id, which is always sent as a decimal
 * string.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class DeleteCourseAppointRequest extends ApiRequest {

	public DeleteCourseAppointRequest(int courseAppointId) {
		super(ApiEndpoints.DEL_COURSE_APPOINT);
		put("course_appoint_id", courseAppointId);
	}
}
