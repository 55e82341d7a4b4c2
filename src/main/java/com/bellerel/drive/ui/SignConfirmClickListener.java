/*
 * Forwards a click to openSignSucceed on the generated confirm activity it holds.
 */
package com.bellerel.drive.ui;

import android.view.View;

class SignConfirmClickListener implements View.OnClickListener {

	final AtySignUpConfirm_ confirmActivity;

	SignConfirmClickListener(AtySignUpConfirm_ confirmActivity) {
		this.confirmActivity = confirmActivity;
	}

	@Override
	public void onClick(View view) {
		confirmActivity.openSignSucceed();
	}
}
