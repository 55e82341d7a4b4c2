/*
 * Handles the result of the favorite-state query for TopicDetailActivity. It hides the loading
 * dialog first, and a null response or a blank code shows the network error. On MSG00001 it sets
 * favoriteState and the favorite label from the collect type.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.CollectTypeResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

// 查询收藏状态的请求回调
class CollectStatusCallback implements RequestQueue.Callback {

	final TopicDetailActivity activity;

	CollectStatusCallback(TopicDetailActivity activity) {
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

		if ("MSG00001".equals(msgCode)) {
			// Type 1 maps to state 1 with the collected label, and any other type, for example 0
			// or 2, maps to state 2. Codes other than MSG00001 change nothing and show no message.
			if (response.getCollectType() == 1) {// 收藏
				activity.favoriteState = 1;
				activity.favoriteTextView.setText("已收藏");
			} else {// 取消收藏
				activity.favoriteState = 2;
				activity.favoriteTextView.setText("收藏");
			}
		}
	}

}
