package com.bellerel.drive.ui;

import android.view.View;

/**
 * Forwards clicks to logout, which clears prefs and finishes with result code 2.
 */
class LogoutClickListener implements View.OnClickListener {

	final AtyUpdateUsrInfo_ activity;

	LogoutClickListener(AtyUpdateUsrInfo_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 退出登录按钮事件
		activity.onLogoutClick();
	}
}
