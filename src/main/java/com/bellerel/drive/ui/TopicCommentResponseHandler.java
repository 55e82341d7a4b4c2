/*
 * Handles the reply to a comment request. A null result or a blank code shows the network error,
 * and MSG00001 shows a success notice. Any other code shows the server's message and keeps the
 * screen open.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.BaseResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class TopicCommentResponseHandler implements RequestQueue.Callback {

	final TopicCommentActivity commentActivity;

	TopicCommentResponseHandler(TopicCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			CommonUtils.showLoadingRes(this.commentActivity, R.string.ERR_NET);
			return;
		}
		BaseResponse response = (BaseResponse) result;
		String code = response.getCode();
		if (StringUtils.isBlank(code)) {
			CommonUtils.showLoadingRes(this.commentActivity, R.string.ERR_NET);
			return;
		}
		if ("MSG00001".equals(code)) {
			CommonUtils.showLoadingText(this.commentActivity, "评论成功");
			// Result code 2 is what TopicDetailActivity.onActivityResult waits for before it
			// reloads comments from page 0.
			this.commentActivity.setResult(2, null);
			this.commentActivity.finish();
			return;
		}
		CommonUtils.showLoadingText(this.commentActivity, response.getMessage());
	}
}
