package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class CollectTopicsPageRequest extends ApiRequest {

	public CollectTopicsPageRequest(String studentId, String nowRows, String rowsNum) {
		super(ApiEndpoints.MY_COLLECT_TOPICS_INFO);
		put("student_id", studentId);
		put("now_rows", nowRows);
		put("rows_num", rowsNum);
	}
}
