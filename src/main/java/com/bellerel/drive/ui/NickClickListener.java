/*
 * Forwards a click to AtyUpdateUsrInfo_.onNickClick, ignoring which view was clicked.
 */
package com.bellerel.drive.ui;

import android.view.View;

class NickClickListener implements View.OnClickListener {

	final AtyUpdateUsrInfo_ activity;

	NickClickListener(AtyUpdateUsrInfo_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 修改昵称事件
		activity.onNickClick();
	}
}
