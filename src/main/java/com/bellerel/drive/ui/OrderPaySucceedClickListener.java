/*
 * Click listener that forwards any tap to the pay-success screen's first-button handler, which
 * opens AtySignSucceed_ for a result.
 */
package com.bellerel.drive.ui;

import android.view.View;

class OrderPaySucceedClickListener implements View.OnClickListener {
	final AtyOrderPaySucceed_ activity;

	OrderPaySucceedClickListener(AtyOrderPaySucceed_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onFirstButtonClick();
	}
}
