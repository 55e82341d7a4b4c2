/*
 * Handles the server's reply to the sign-up request. A null result or a blank code shows the
 * network error. The code MSG00001 counts as success and opens the success screen, and any other
 * code shows the server's message. Apart from the blank-code case, the loading dialog shown by
 * submitSignUp is hidden before the outcome is acted on.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.EnrollResponse;
import app.util.UserInfoStore;
import app.util.StringUtils;
import app.util.CommonUtils;

class SignUpResponseHandler implements RequestQueue.Callback {

	final SignUpActivity signUpActivity;

	SignUpResponseHandler(SignUpActivity signUpActivity) {
		this.signUpActivity = signUpActivity;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			if (this.signUpActivity.loadingDialog.isShowing())
				this.signUpActivity.loadingDialog.hide();
			CommonUtils.showLoadingRes(this.signUpActivity, R.string.ERR_NET);
			return;
		}
		if (this.signUpActivity.loadingDialog.isShowing())
			this.signUpActivity.loadingDialog.hide();
		EnrollResponse signUpResult = (EnrollResponse) result;
		String code = signUpResult.getCode();
		if (StringUtils.isBlank(code)) {
			CommonUtils.showLoadingRes(this.signUpActivity, R.string.ERR_NET);
			return;
		}
		if ("MSG00001".equals(code)) {
			// On success the activity's launch extras are reused, with the pay way, stage and
			// amount added. The stage is also stored under STU_STAGE.
			Bundle extras = this.signUpActivity.getIntent().getExtras();
			extras.putInt(SignUpActivity.EXTRA_PAY_WAY,
					signUpActivity.payWay);
			extras.putInt(SignUpActivity.EXTRA_STAGE,
					signUpResult.getStage());
			extras
					.putDouble(SignUpActivity.EXTRA_PAY_AMT,
							signUpResult.getMoney());
			UserInfoStore.putInt(this.signUpActivity, "STU_STAGE",
					signUpResult.getStage());
			// Request code 1 routes the success screen's result back to handlePayWayResult, where
			// result 2 closes sign-up.
			this.signUpActivity
					.launchForResultWithExtra(AtySignSucceed_.class, null,
							extras, 1);
			return;
		}
		CommonUtils.showLoadingText(this.signUpActivity.context,
				signUpResult.getMessage());
	}
}
