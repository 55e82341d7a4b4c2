/*
 * Sign-up confirmation screen. After views are bound it only sets a back button and the title. The
 * confirm button opens the success screen through its generated intent builder and asks for a
 * result under request code 1.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_sign_confirm)
public class SignConfirmActivity extends BaseActivity {
	@ViewById
	TextView siteNameView;
	@ViewById
	TextView siteAddressView;
	@ViewById
	TextView payWayView;
	@ViewById
	TextView studentNameView;
	@ViewById
	TextView idNumberView;
	@ViewById
	TextView phoneView;
	@ViewById
	TextView subjectView;
	@ViewById
	TextView amountView;
	@ViewById
	TextView stageView;
	@ViewById
	TextView dateView;
	@ViewById
	Button confirmButton;

	private void initConfirmTitle() {
		setBackButton();
		setTitleFromRes(R.string.SIGN_CONFIRM);
	}

	@AfterViews
	void initAfterViews() {
		initConfirmTitle();
	}

	@Click({ R.id.sign_confirm_btn })
	void openSignSucceed() {
		AtySignSucceed_.intentBuilder(this).startForResult(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
