/*
 * Fills the TOPICS_LIST form with type, now_rows and rows_num; a null argument leaves its field
 * out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class TopicsListRequest extends ApiRequest {

	public TopicsListRequest(String type, String nowRows, String rowsNum) {
		super(ApiEndpoints.TOPICS_LIST);
		put("type", type);
		put("now_rows", nowRows);
		put("rows_num", rowsNum);
	}
}
