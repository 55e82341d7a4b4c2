/*
 * Fills the LEARNING_PROCESS form with student_id, leaving it out when null.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class LearningProcessRequest extends ApiRequest {

	public LearningProcessRequest(String studentId) {
		super(ApiEndpoints.LEARNING_PROCESS);
		put("student_id", studentId);
	}
}
