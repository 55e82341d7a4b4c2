/*
 * Touch listener on the popup's root view: a touch there dismisses the popup and restores full
 * window opacity.
 */
package com.bellerel.drive.ui;

import android.view.MotionEvent;
import android.view.View;

class PayWayTouchListener implements View.OnTouchListener {

	final SignUpActivity.PayWayPopup payWayPopup;

	PayWayTouchListener(SignUpActivity.PayWayPopup payWayPopup) {
		this.payWayPopup = payWayPopup;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		this.payWayPopup.dismiss();
		this.payWayPopup.signUpActivity.restoreWindowAlpha();
		// Returning false leaves the event unconsumed.
		return false;
	}
}
