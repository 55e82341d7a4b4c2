/*
 * Handles the file upload, the first server step of an avatar change. On MSG00001 it passes the
 * returned file URL to submitPortrait, which saves that URL on the user profile. Other codes show
 * the server message, and a null result or a blank code shows the network error.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.UploadResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

//头像上传接口返回数据请求
class HeadUploadCallback implements RequestQueue.Callback {

	final UpdateUserInfoActivity activity;

	HeadUploadCallback(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj) {
		if (obj == null) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		UploadResponse response = (UploadResponse) obj;
		String msgCode = response.getCode();
		if (StringUtils.isBlank(msgCode)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		if ("MSG00001".equals(msgCode)) {
			// 保存头像
			activity.submitPortrait(response.getFileUrl());
		} else {
			CommonUtils.showLoadingText(activity, response.getMessage());
		}
	}
}
