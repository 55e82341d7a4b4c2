/*
 * Handles the nickname save result for UpdateUserNickActivity. MSG00001 confirms the change, sets
 * result code 2 with no data and finishes the screen. Other codes show the server message, and a
 * null response or a blank code shows the network error.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.response.BaseResponse;

class UpdateNickCallback implements RequestQueue.Callback {

	final UpdateUserNickActivity activity;

	UpdateNickCallback(UpdateUserNickActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj) {
		if (obj == null) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}
		BaseResponse response = (BaseResponse) obj;
		String msgCode = response.getCode();
		if (StringUtils.isBlank(msgCode)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		if ("MSG00001".equals(msgCode)) {
			CommonUtils.showLoadingText(activity, "修改昵称成功");
			activity.setResult(2, null);
			activity.finish();
		} else {
			CommonUtils.showLoadingText(activity, response.getMessage());
		}
	}
}
