/*
 * Handles the result of a like request for TopicDetailActivity. MSG00001 writes the response's
 * like count into the view, other codes show the server message, and a null response or a blank
 * code shows the network error. The loading dialog is not touched here.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.ZanResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

// 更新计数显示的请求回调
class LikeCountCallback implements RequestQueue.Callback {

	final TopicDetailActivity activity;

	LikeCountCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj) {
		if (obj == null) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}
		ZanResponse response = (ZanResponse) obj;
		String msgCode = response.getCode();
		if (StringUtils.isBlank(msgCode)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		if ("MSG00001".equals(msgCode)) {
				// On success the like count from the response is written into likeCountView.
				activity.likeCountView.setText(String.valueOf(response.getZanNum()));
		} else {
			CommonUtils.showLoadingText(activity, response.getMessage());
		}
	}

}
