/*
 * Fills the COURSE_PRICE_LIST form with subject_id, leaving it out when null.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class CoursePriceListRequest extends ApiRequest {

	public CoursePriceListRequest(String subjectId) {
		super(ApiEndpoints.COURSE_PRICE_LIST);
		put("subject_id", subjectId);
	}
}
