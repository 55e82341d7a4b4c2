/*
 * Closes the picker popup and undims the window, and does nothing when the popup is no longer
 * showing.
 */
package com.bellerel.drive.ui;

import android.view.View;

//选择照片点击取消按钮时窗口消失
class PopupCancelListener implements View.OnClickListener {

	final UpdateUserInfoActivity activity;

	PopupCancelListener(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pickerPopup.isShowing()) {
			activity.restoreWindowAlpha();// 恢复窗口透明度
			activity.pickerPopup.dismiss();
		}
	}
}
