/*
 * Resets a password from a phone number, a new password and an SMS code. The code button asks the
 * server to send an SMS, and SendCodeResponseCallback starts smsCountdown. The save button checks
 * all three fields, hashes the password with MD5 and calls requestFindPassword, whose
 * ResetPasswordCallback receives the phone and the hashed password. login sends credentials on,
 * and LoginResponseCallback stores the session and opens the main screen.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.SmsCodeButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

@EActivity(R.layout.aty_forget_pwd)
public class ForgetPwdActivity extends BaseActivity {

    @ViewById
    EditText phoneInput;

    @ViewById
    EditText passwordInput;

    @ViewById
    EditText smsCodeInput;

    @ViewById
    SmsCodeButton smsCodeButton;

    @ViewById
    Button submitButton;

    /**
     * Built in initViews from smsCodeButton; it must exist before a send-code reply arrives,
     * because SendCodeResponseCallback starts it.
     */
    ViewUtils.SmsCountDownTimer smsCountdown;

    /**
     * Package-private so other classes in this package can call it; its reply goes to
     * LoginResponseCallback.
     */
    void login(String username, String password) {
        ApiService.getInstance().requestLogin(this,
                username, password, new LoginResponseCallback(this));
    }

    private void resetPassword(String phone, String password, String verifyCode) {
        ApiService.getInstance().requestFindPassword(phone, password,
                verifyCode, new ResetPasswordCallback(this, phone,
                        password));
    }

    private void requestSmsCode(String phone) {
        ApiService.getInstance().requestSendMessage(phone,
                new SendCodeResponseCallback(this));
    }

    @Click({R.id.btn_code, R.id.btn_save})
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                String phone = this.phoneInput.getText().toString();
                // Only blankness is checked here; the number's format is left to the server.
                if (StringUtils.isBlank(phone)) {
                    CommonUtils.showLoadingRes(this,
                            R.string.HINT_LOGIN_MOBILE);
                } else {
                    requestSmsCode(phone);
                }
                break;
            case R.id.btn_save:
                String mobile = this.phoneInput.getText().toString();
                String password = this.passwordInput.getText().toString();
                String verifycode = this.smsCodeInput.getText().toString();
                // Fields are checked in order and only the first blank one is reported, e.g. a
                // blank password together with a blank code shows only the password hint.
                if (StringUtils.isBlank(mobile)) {
                    CommonUtils.showLoadingRes(this,
                            R.string.HINT_LOGIN_MOBILE);
                } else if (StringUtils.isBlank(password)) {
                    CommonUtils.showLoadingRes(this,
                            R.string.HINT_LOGIN_PWD);
                } else if (StringUtils.isBlank(verifycode)) {
                    CommonUtils.showLoadingRes(this,
                            R.string.HINT_SMS_CODE_INPUT);
                } else {
                    // The password is MD5-hashed at this point, so the raw text never goes into
                    // the request.
                    resetPassword(mobile, CommonUtils.md5(password), verifycode);
                }
                break;
        }
    }

    @AfterViews
    void initViews() {
        setTitleFromRes(R.string.FORGET_PWD);
        this.smsCountdown = ViewUtils.createCountDown(this.smsCodeButton);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
