/*
 * Handles the reply to a topic delete request for TopicListActivity. A null result or blank code
 * hides the loading dialog and shows the network error, and other codes besides MSG00001 show the
 * server message. It never calls onRefreshDone itself.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.response.BaseResponse;

/**
 * topic delete callback
 * 
 */
class TopicDeleteCallback implements RequestQueue.Callback {
	
	final TopicListActivity activity;
	
	TopicDeleteCallback(TopicListActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hide();
			}

			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.hide();
		}

		BaseResponse createRes = (BaseResponse) result;
		String status = createRes.getCode();
		if (StringUtils.isBlank(status)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		if ("MSG00001".equals(status)) {
			CommonUtils.showLoadingRes(activity.context, R.string.TOAST_DEL_TOPIC_SUCCEED);
			// Reloading page one with refresh set makes MyTopicPageCallback clear the adapter and
			// reset loadOffset, so the deleted row disappears and that callback ends the refresh
			// indicators.
			activity.loadMyTopics(0,10,true);
		} else {
			CommonUtils.showLoadingText(activity.context,createRes.getMessage());
		}
	}
}
