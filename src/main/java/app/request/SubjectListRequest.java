/*
 * Fills the SUBJECT_LIST form with site_id, leaving it out when null.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class SubjectListRequest extends ApiRequest {

	public SubjectListRequest(String siteId) {
		super(ApiEndpoints.SUBJECT_LIST);
		put("site_id", siteId);
	}
}
