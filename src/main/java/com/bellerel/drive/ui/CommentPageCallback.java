/*
 * Applies one page of comments to TopicDetailActivity. offset is the position the page was
 * requested from, and pageIndex counts how many comments the adapter now holds, so the next
 * request can start there.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.response.TopicListResponse;

// 分页加载列表的请求回调
class CommentPageCallback implements RequestQueue.Callback {

	final TopicDetailActivity activity;
	private final int offset;

	CommentPageCallback(final TopicDetailActivity activity, final int offset) {
		this.activity = activity;
		this.offset = offset;
	}

	@Override
	public void onResult(Object obj) {
		// This runs first on every result, including a null one, so the favorite state is
		// refreshed whether or not the page loaded.
		activity.fetchFavoriteState();
		if (obj == null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hide();
			}
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.hide();
		}
		TopicListResponse response = (TopicListResponse) obj;
		String msgCode = response.getCode();
		if (StringUtils.isBlank(msgCode)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		if ("MSG00001".equals(msgCode)) {
			// Offset 0 means a fresh load, so the list is emptied and pageIndex is reset before
			// adding. Example: offset 0 with 10 topics gives a pageIndex of 10, and a following
			// call with offset 10 and 5 topics gives 15.
			if (offset == 0) {
				activity.commentAdapter.clear();
				activity.pageIndex = offset;
			}
			activity.commentAdapter.addComments(response.getTopics());
			activity.pageIndex += response.getTopics().size();
		} else if (msgCode.equals("MSG00202")) {
			if (offset == 0) {
				activity.commentAdapter.clear();
				activity.pageIndex = offset;
			}
		}else {
			CommonUtils.showLoadingText(activity, response.getMessage());
		}
	}

}
