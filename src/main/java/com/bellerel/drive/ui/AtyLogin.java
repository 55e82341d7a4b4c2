/*
 * Login screen: it binds the name and password fields and four click targets, then checks the
 * input when the login button is tapped. A valid entry is sent through ApiService with a
 * LoginCallback. The back image closes the screen, and the forgot-password and register links open
 * their own activities.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.umeng.message.UmengRegistrar;

import app.util.StringUtils;
import app.util.CommonUtils;

public class AtyLogin extends BaseActivity implements View.OnClickListener {
	private EditText usernameEdit;
	private EditText passwordEdit;
	private ImageView backImage;

	/**
	 * Shows loadingDialog, then hands the credentials and a LoginCallback built on this activity
	 * to the ApiService singleton. The reply is handled by that callback.
	 */
	private void login(String usrname, String usrpwd) {
		loadingDialog.show();
		ApiService.getInstance().requestLogin(this, usrname,
				usrpwd, new LoginCallback(this));
	}

	private void initViews() {
		usernameEdit = (EditText) findViewById(R.id.edt_nm);
		passwordEdit = (EditText) findViewById(R.id.edt_pwd);
		Button loginBtn = (Button) findViewById(R.id.btn_login);
		TextView forgetPwd = (TextView) findViewById(R.id.tv_forget_pwd);
		TextView regist = (TextView) findViewById(R.id.tv_register);
		backImage = (ImageView) findViewById(R.id.img_back);

		loginBtn.setOnClickListener(this);
		forgetPwd.setOnClickListener(this);
		regist.setOnClickListener(this);
		backImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.img_back:
			finish();
			break;
		case R.id.tv_forget_pwd:
			launch(this, AtyForgetPwd_.class);
			break;
		case R.id.tv_register:
			launch(this, AtyRegister.class);
			break;
		case R.id.btn_login:
			// The registration id is stored before any check, so even a rejected attempt refreshes
			// CommonUtils.registrationId.
			CommonUtils.registrationId = UmengRegistrar.getRegistrationId(this);
			String username = usernameEdit.getText().toString();
			String password = passwordEdit.getText().toString();

			// The name is checked first. If both fields are blank, only the username message
			// shows, and break skips the request.
			if (StringUtils.isBlank(username)) {
				CommonUtils.showLoadingRes(this, R.string.ERR_USRNM_NULL);
				break;
			}

			if (StringUtils.isBlank(password)) {
				CommonUtils.showLoadingRes(this, R.string.ERR_USRPWD_NULL);
				break;
			}

			// The password is sent as the CommonUtils.md5 result of the typed text, never as
			// typed.
			login(username, CommonUtils.md5(password));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_login);
		// initViews must follow setContentView, since its findViewById calls search the aty_login
		// layout.
		initViews();
	}

}
