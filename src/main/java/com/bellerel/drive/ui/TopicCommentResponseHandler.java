package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import model.BaseResponse;
import util.StringUtils;
import com.bellerel.drive.ui.ToastUtils;

class TopicCommentResponseHandler implements RequestQueue.Callback {

	final TopicCommentActivity commentActivity;

	TopicCommentResponseHandler(TopicCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}

	@Override
	public void onResult(Object result) {
		// A null result means the request failed and is shown as a network error.
		if (result == null) {
			ToastUtils.showLoadingRes(this.commentActivity, R.string.ERR_NET);
			return;
		}
		BaseResponse response = (BaseResponse) result;
		String code = response.getMessage();
		if (StringUtils.isBlank(code)) {
			ToastUtils.showLoadingRes(this.commentActivity, R.string.ERR_NET);
			return;
		}
		if ("MSG00001".equals(code)) {
			ToastUtils.showLoadingText(this.commentActivity, "评论成功");
			// Result code 2 tells TopicDetailActivity to reload comments from page 0.
			this.commentActivity.setResult(2, null);
			this.commentActivity.finish();
			return;
		}
		// Any other code shows the server's status text.
		ToastUtils.showLoadingText(this.commentActivity, response.getStatus());
	}
}
