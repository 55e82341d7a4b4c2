/*
 * Title-bar commit action: it hands off to submitSignUp, which validates the fields before
 * sending.
 */
package com.bellerel.drive.ui;

import android.view.View;

class SignUpCommitListener implements View.OnClickListener {

	final SignUpActivity signUpActivity;

	SignUpCommitListener(SignUpActivity signUpActivity) {
		this.signUpActivity = signUpActivity;
	}

	@Override
	public void onClick(View view) {
		this.signUpActivity.submitSignUp();
	}
}
