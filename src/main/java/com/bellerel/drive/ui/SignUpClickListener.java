/*
 * Forwards a click to showPayWayPopup on the generated sign-up activity it holds.
 */
package com.bellerel.drive.ui;

import android.view.View;

class SignUpClickListener implements View.OnClickListener {

	final AtySignUp_ signUpActivity;

	SignUpClickListener(AtySignUp_ signUpActivity) {
		this.signUpActivity = signUpActivity;
	}

	@Override
	public void onClick(View view) {
		signUpActivity.showPayWayPopup();
	}
}
