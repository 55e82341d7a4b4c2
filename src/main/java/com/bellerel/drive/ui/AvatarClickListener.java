/*
 * Forwards a click on any view it is attached to into AtyUpdateUsrInfo_.onAvatarClick, ignoring
 * which view was clicked.
 */
package com.bellerel.drive.ui;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

	final AtyUpdateUsrInfo_ activity;

	AvatarClickListener(AtyUpdateUsrInfo_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 更新头像事件
		activity.onAvatarClick();
	};
}
