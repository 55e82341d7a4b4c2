/*
 * Handles the SMS-code reply: it hides the loading dialog and reports a network error for a null
 * reply or blank code. For other codes it shows the server message, and on MSG00001 it confirms
 * the send and starts the activity's countdown.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.response.VerifyCodeResponse;

class SendCodeResponseCallback implements RequestQueue.Callback {
    final ForgetPwdActivity activity;

    SendCodeResponseCallback(ForgetPwdActivity activity) {
        this.activity = activity;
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
            VerifyCodeResponse response = (VerifyCodeResponse) result;
            String status = response.getCode();
            if (StringUtils.isBlank(status))
                CommonUtils.showLoadingRes(this.activity,
                        R.string.ERR_NET);
            else if ("MSG00001".equals(status)) {
                CommonUtils.showLoadingText(this.activity, "短信验证码已发送");
                // Only a reply with code MSG00001 starts the countdown; smsCountdown is set in
                // initViews, which must have run before this.
                this.activity.smsCountdown.start();
            } else {
                CommonUtils.showLoadingText(this.activity,
                        response.getMessage());
            }
        }
    }
}
