/*
 * Starts the gallery picker, then undims the window and closes the picker popup before the picked
 * image comes back.
 */
package com.bellerel.drive.ui;

import android.view.View;

//选择照片点击选择按钮时的事件
class PickPhotoClickListener implements View.OnClickListener {

	final UpdateUserInfoActivity activity;

	PickPhotoClickListener(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickFromGallery();// 获取图片
		activity.restoreWindowAlpha();// 恢复窗口透明度
		activity.pickerPopup.dismiss();// 关闭图片选择窗口
	}
}
