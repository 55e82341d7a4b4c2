/*
 * Multi-payment choice in the pay-way popup: it records pay way 2, shows the matching label that
 * submitSignUp later checks, undoes the window dimming and closes the popup.
 */
package com.bellerel.drive.ui;

import android.view.View;

import com.bellerel.drive.R;

class PayWayMoreListener implements View.OnClickListener {

	final SignUpActivity.PayWayPopup payWayPopup;

	PayWayMoreListener(SignUpActivity.PayWayPopup payWayPopup) {
		this.payWayPopup = payWayPopup;
	}

	@Override
	public void onClick(View view) {
		this.payWayPopup.signUpActivity.payWay = 2;
		this.payWayPopup.signUpActivity.payWayView
				.setText(this.payWayPopup.signUpActivity
						.getString(R.string.CHARGE_MORE));
		this.payWayPopup.signUpActivity.restoreWindowAlpha();
		this.payWayPopup.dismiss();
	}

}
