/*
 * Handles the result of a collect-topic request for TopicDetailActivity. It hides the loading
 * dialog, then either marks the topic as collected or shows the server's message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.CollectTypeResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

// 收藏话题的请求回调
class CollectTopicCallback implements RequestQueue.Callback {

	final TopicDetailActivity activity;

	CollectTopicCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj) {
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
		CollectTypeResponse response = (CollectTypeResponse) obj;
		String msgCode = response.getCode();
		if (StringUtils.isBlank(msgCode)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		// Both conditions must hold. A response with MSG00001 but a collect type other than 1
		// still goes to the else branch, shows the server message and leaves favoriteState
		// unchanged.
		if ("MSG00001".equals(msgCode) && response.getCollectType() == 1) {// 收藏
			CommonUtils.showLoadingText(activity,"话题收藏成功");
			activity.favoriteState = 1;
			activity.favoriteTextView.setText("已收藏");
		} else {
			CommonUtils.showLoadingText(activity, response.getMessage());
		}
	}

}
