/*
 * Handles the server's reply to a password reset. Every reply first hides the loading dialog if it
 * is showing. A null reply or a blank code shows the network error. "MSG00001" logs in with the
 * phone and password kept from construction, and any other code shows the server's message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.response.BaseResponse;

class ResetPasswordCallback implements RequestQueue.Callback {
    final ForgetPwdActivity activity;
    /**
     * The phone and password are held only for the login that follows a successful reset.
     */
    private final String phone;
    private final String password;

    ResetPasswordCallback(ForgetPwdActivity activity, String phone,
                          String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResult(Object result) {
        if (result == null) {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(this.activity, R.string.ERR_NET);
        } else {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.hide();
            }
            BaseResponse response = (BaseResponse) result;
            String status = response.getCode();
            if (StringUtils.isBlank(status))
                CommonUtils.showLoadingRes(this.activity,
                        R.string.ERR_NET);
            else if ("MSG00001".equals(status)) {
                // Login starts only after the server accepts the reset, and it uses the password
                // that was just set.
                this.activity.login(phone, password);
            } else {
                CommonUtils.showLoadingText(this.activity,
                        response.getMessage());
            }
        }
    }
}
