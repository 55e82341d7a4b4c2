/*
 * Handles the reply to the SMS verification-code request: after the loading dialog is hidden, a
 * success code shows a sent notice and starts the owner's smsCountdown, while null or blank-code
 * replies report a network error and other codes show the server's message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.VerifyCodeResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class RegisterSmsCallback implements RequestQueue.Callback {

    final AtyRegister owner;

    RegisterSmsCallback(AtyRegister owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object response) {
        if (response == null) {
            if (owner.loadingDialog.isShowing())
                owner.loadingDialog.hide();
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            return;
        }
        if (owner.loadingDialog.isShowing())
            owner.loadingDialog.hide();

        // 处理短信
        VerifyCodeResponse baseResponse = (VerifyCodeResponse) response;
        String rc = baseResponse.getCode();
        if (StringUtils.isBlank(rc)) {
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else if ("MSG00001".equals(rc)) {
            CommonUtils.showLoadingText(owner, "短信验证码已发送");
            // The countdown starts only after the server confirms, so a failed request leaves it
            // stopped.
            owner.smsCountdown.start();
        } else {
            CommonUtils.showLoadingText(owner, baseResponse.getMessage());
        }
    }
}
