package com.bellerel.drive.ui;

import android.view.View;

/**
 * Closes the success screen with result code 1 when Done is tapped.
 */
class DoneClickListener implements View.OnClickListener {

	final AtyOrderPaySucceed activity;

	DoneClickListener(AtyOrderPaySucceed activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(1);
		activity.finish();
	}
}
