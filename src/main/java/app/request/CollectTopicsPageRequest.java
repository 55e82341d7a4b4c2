/*
 * Sends the same endpoint and fields as CollectTopicsInfoRequest, with its arguments passed
 * through unchanged.
 */
package app.request;

/**
 * 收藏的帖子分页，字段同 CollectTopicsInfoRequest
 */
public class CollectTopicsPageRequest extends CollectTopicsInfoRequest {

	public CollectTopicsPageRequest(String studentId, String nowRows, String rowsNum) {
		super(studentId, nowRows, rowsNum);
	}
}
