/*
 * One-time payment choice in the pay-way popup: it records pay way 1, shows the matching label
 * that submitSignUp checks, undoes the window dimming and closes the popup.
 */
package com.bellerel.drive.ui;

import android.view.View;

import com.bellerel.drive.R;

class PayWayOnceListener implements View.OnClickListener {

	final SignUpActivity.PayWayPopup payWayPopup;

	PayWayOnceListener(SignUpActivity.PayWayPopup payWayPopup) {
		this.payWayPopup = payWayPopup;
	}

	@Override
	public void onClick(View view) {
		payWayPopup.signUpActivity.payWay = 1;
		payWayPopup.signUpActivity.payWayView
				.setText(this.payWayPopup.signUpActivity
						.getString(R.string.CHARGE_ONCE));
		this.payWayPopup.signUpActivity.restoreWindowAlpha();
		this.payWayPopup.dismiss();
	}
}
