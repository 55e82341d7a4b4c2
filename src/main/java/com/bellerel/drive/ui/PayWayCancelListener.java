/*
 * Cancel button of the pay-way popup: it restores the activity window's full opacity and dismisses
 * the popup, leaving the chosen pay way as it was.
 */
package com.bellerel.drive.ui;

import android.view.View;

class PayWayCancelListener implements View.OnClickListener {

	final SignUpActivity.PayWayPopup payWayPopup;

	PayWayCancelListener(SignUpActivity.PayWayPopup payWayPopup) {
		this.payWayPopup = payWayPopup;
	}

	@Override
	public void onClick(View view) {
		this.payWayPopup.signUpActivity.restoreWindowAlpha();
		this.payWayPopup.dismiss();
	}
}
