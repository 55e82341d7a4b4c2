/*
 * Shows a success screen whose title bar carries a Done action and whose two buttons each open
 * AtySignSucceed_ for a result. Done is wired in initSucceedView through DoneClickListener and
 * ends the screen with result code 1 for whoever started it.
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

@EActivity(R.layout.aty_order_pay_succeed)
public class AtyOrderPaySucceed extends BaseActivity {

	@ViewById
	TextView titleView;

	@ViewById
	Button firstButton;

	@ViewById
	Button secondButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void initViews() {
		initSucceedView();
	}

	/**
	 * Both button handlers start the same screen with request code 1, so a returned result cannot
	 * tell which button was pressed.
	 */
	@Click(R.id.btn_first)
	void onFirstButtonClick() {
		AtySignSucceed_.intentBuilder(this).startForResult(1);
	}

	@Click(R.id.btn_second)
	void onSecondButtonClick() {
		AtySignSucceed_.intentBuilder(this).startForResult(1);
	}

	private void initSucceedView() {
		setTitleFromRes(R.string.SIGN_SUCCEED);
		// Done closes the screen with result code 1 for the caller.
		setRightText(getString(R.string.DONE), new DoneClickListener(this));
	}

}
