package com.bellerel.drive.ui;

import android.view.View;

/**
 * Forwards clicks to save, which clears prefs and finishes with result code 2.
 */
class SaveClickListener implements View.OnClickListener {

	final AtyUpdateUsrInfo_ activity;

	SaveClickListener(AtyUpdateUsrInfo_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 保存按钮事件
		activity.onSaveClick();
	}
}
