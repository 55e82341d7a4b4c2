package com.bellerel.drive.ui;

import android.view.View;

/**
 * Forwards a click to the activity's onClickHome and keeps no state of its own.
 */
class SignSucceedHomeClickListener implements View.OnClickListener
{
	final AtySignSucceed_ signSucceedActivity;

	SignSucceedHomeClickListener(AtySignSucceed_ signSucceedActivity)
	{
		this.signSucceedActivity = signSucceedActivity;
	}

	@Override
	public void onClick(View view)
	{
		this.signSucceedActivity.onClickHome();
	}
}
