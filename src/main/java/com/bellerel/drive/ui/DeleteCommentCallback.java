/*
 * Handles the delete-comment result for TopicDetailActivity. It hides the loading dialog, reports
 * a null response or a blank code as a network error, and then acts on the status code.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.BaseResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

// 删除评论的请求回调
class DeleteCommentCallback implements RequestQueue.Callback {

	final TopicDetailActivity activity;

	DeleteCommentCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj) {
		// A null result counts as a network failure, and the dialog is hidden on this path too so
		// that it does not stay on screen.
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
		BaseResponse response = (BaseResponse) obj;
		String msgCode = response.getCode();
		if (StringUtils.isBlank(msgCode)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		// On success the comment list is reloaded from offset 0 with pageSize items. Any other code
		// shows the server status text.
		if ("MSG00001".equals(msgCode)) {
			CommonUtils.showLoadingRes(activity.context, R.string.TOAST_DEL_COMMENT_SUCCEED);
			// 重新拉取最新数据
			activity.loadComments(activity.topicInfo.topicId, 0, activity.pageSize);
		} else {
			CommonUtils.showLoadingText(activity.context, response.getMessage());
		}
	}
}
