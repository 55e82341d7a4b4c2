/*
 * Handles the result of saving a new avatar address for UpdateUserInfoActivity. A null response or
 * a blank code shows the network error, MSG00001 confirms the change and displays the image, and
 * any other code shows the server message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.BaseResponse;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.StringUtils;

//头像更新接口返回数据请求
class HeadUpdateCallback implements RequestQueue.Callback {

	final UpdateUserInfoActivity activity;
	/**
	 * Holds the address sent with the request, so the same image can be displayed once the server
	 * accepts it.
	 */
	private final String imagePath;

	HeadUpdateCallback(UpdateUserInfoActivity activity, final String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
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
			CommonUtils.showLoadingText(activity, "修改头像成功");
			// 显示头像
			BitmapUtils.display(imagePath, activity.avatarView, true);
		} else {
			CommonUtils.showLoadingText(activity, response.getMessage());
		}
	}
}
