/*
 * Fills the SITE_LIST form with coordinates, area_code and the paging fields, all as strings. Any
 * null argument leaves its field out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class SiteListRequest extends ApiRequest {

	public SiteListRequest(String latitude, String longitude, String areaCode, String nowRows, String rowsNum) {
		super(ApiEndpoints.SITE_LIST);
		put("latitude", latitude);
		put("longitude", longitude);
		put("area_code", areaCode);
		put("now_rows", nowRows);
		put("rows_num", rowsNum);
	}
}
