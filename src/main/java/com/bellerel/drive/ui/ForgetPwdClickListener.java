/*
 * Forwards each click on the view it is attached to onButtonClick of the AtyForgetPwd_ screen
 * given at construction.
 */
package com.bellerel.drive.ui;

import android.view.View;

class ForgetPwdClickListener
	implements View.OnClickListener
{

	final AtyForgetPwd_ activity;

	ForgetPwdClickListener(AtyForgetPwd_ loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onButtonClick(view);
	}

}
