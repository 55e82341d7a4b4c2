package com.bellerel.drive.ui;

import android.view.View;

/**
 * Sets result code 1 on the success screen when Done is tapped.
 */
class DoneClickListener implements View.OnClickListener {

	final AtyOrderPaySucceed activity;

	DoneClickListener(AtyOrderPaySucceed activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(1);
	}
}
