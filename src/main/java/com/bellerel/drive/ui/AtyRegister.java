/*
 * Account registration screen that collects mobile, password, nickname and an SMS code. One button
 * asks the server to send a code, and the other submits the registration. onCreate inflates
 * aty_register before initViews binds fields and listeners, so onClick depends on that order. Both
 * server calls hand their results to callback objects built with this activity.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.SmsCodeButton;

import app.util.CommonUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

public class AtyRegister extends BaseActivity implements View.OnClickListener {

	private EditText etMobile, etPassword, etNickname, etSmsCode;
	/**
	 * Built in initViews from the code button. The field is package-visible, so other classes in
	 * this package can reach it.
	 */
	ViewUtils.SmsCountDownTimer smsCountdown;

	/**
	 * The loading dialog is shown before the request. The password goes through CommonUtils.md5
	 * before it is passed to requestRegister.
	 */
	private void register(String nickname, String mobile, String pwd, String smsCode) {
		loadingDialog.show();
		ApiService.getInstance().requestRegister(nickname, mobile, CommonUtils.md5(pwd), smsCode, new RegisterResultCallback(this));
	}

	private void initViews() {
		setTitleFromRes(R.string.REGISTER);

		etMobile = (EditText) findViewById(R.id.edt_nm);
		etPassword = (EditText) findViewById(R.id.edt_pwd);
		etNickname = (EditText) findViewById(R.id.edt_nick);
		etSmsCode = (EditText) findViewById(R.id.edt_code);
		SmsCodeButton button = ((SmsCodeButton) findViewById(R.id.btn_code));
		button.setOnClickListener(this);
		((Button) findViewById(R.id.btn_register)).setOnClickListener(this);

		// Must follow the findViewById for the code button, which the countdown is created from.
		smsCountdown = ViewUtils.createCountDown(button);
	}

	private void sendSmsCode(String mobile) {
		ApiService.getInstance().requestSendMessage(mobile, new RegisterSmsCallback(this));
	}

	@Override
	public void onClick(View v) {
		String mobile, pwd, smsCode;
		switch (v.getId()) {
			case R.id.btn_register :
				mobile = etMobile.getText().toString();
				pwd = etPassword.getText().toString();
				smsCode = etSmsCode.getText().toString();
				// Checks run in the order mobile, password, code and stop at the first blank
				// field, showing its hint. The nickname is not checked, so an empty nickname is
				// sent as it is.
				if (StringUtils.isBlank(mobile)) {
					CommonUtils.showLoadingRes(this, R.string.HINT_LOGIN_MOBILE);
					return;
				}
				if (StringUtils.isBlank(pwd)) {
					CommonUtils.showLoadingRes(this, R.string.HINT_LOGIN_PWD);
					return;
				}
				if (StringUtils.isBlank(smsCode)) {
					CommonUtils.showLoadingRes(this, R.string.HINT_SMS_CODE_INPUT);
					return;
				}
				register(etNickname.getText().toString(), mobile, pwd, smsCode);
				break;
			case R.id.btn_code :
				mobile = etMobile.getText().toString();
				// A blank mobile shows the hint and sends no request.
				if (StringUtils.isBlank(mobile)) {
					CommonUtils.showLoadingRes(this, R.string.HINT_LOGIN_MOBILE);
				} else {
					sendSmsCode(mobile);
				}

				break;
			case R.id.tv_register :
				launch(this, AtyRegister.class);
				break;
			default :
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_register);
		initViews();
	}
}
