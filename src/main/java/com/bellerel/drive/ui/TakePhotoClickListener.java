/*
 * Starts the camera, then undims the window and closes the picker popup. takePhoto has already
 * stored photoPath for the result.
 */
package com.bellerel.drive.ui;

import android.view.View;

//选择照片点击拍照时的事件
class TakePhotoClickListener implements View.OnClickListener {

	final UpdateUserInfoActivity activity;

	TakePhotoClickListener(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.takePhoto();// 产生照片
		activity.restoreWindowAlpha();// 恢复窗口透明度
		activity.pickerPopup.dismiss();// 关闭照片选择窗口
	}
}
