/*
 * Title-bar cancel action: it finishes the sign-up activity without validating or sending
 * anything.
 */
package com.bellerel.drive.ui;

import android.view.View;

class SignUpCancelListener implements View.OnClickListener {

	final SignUpActivity signUpActivity;

	SignUpCancelListener(SignUpActivity signUpActivity) {
		this.signUpActivity = signUpActivity;
	}

	@Override
	public void onClick(View view) {
		this.signUpActivity.finish();
	}
}
