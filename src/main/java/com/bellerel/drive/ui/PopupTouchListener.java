/*
 * Any touch that reaches the popup's root view closes the popup and undims the window. Returning
 * false leaves the event unconsumed.
 */
package com.bellerel.drive.ui;

import android.view.MotionEvent;
import android.view.View;

//选择照片一栏点击屏幕其它区域时窗口消失
class PopupTouchListener implements View.OnTouchListener {

	final UpdateUserInfoActivity activity;

	PopupTouchListener(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.pickerPopup.dismiss();// 关闭对话框
		activity.restoreWindowAlpha();// 恢复窗口透明度
		return false;
	}
}
