package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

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
            AppUtils.ToastUtils.showLoadingRes(this.activity, R.string.ERR_NET);
        } else {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.hide();
            }
            ResponseModels.VerifyCodeResponse response = (ResponseModels.VerifyCodeResponse) result;
            String status = response.getMessage();
            if (AppUtils.StringUtils.isBlank(status))
                AppUtils.ToastUtils.showLoadingRes(this.activity,
                        R.string.ERR_NET);
            else if ("MSG00001".equals(status)) {
                AppUtils.ToastUtils.showLoadingText(this.activity, "短信验证码已发送");
                ((ForgetPwdActivity) this.activity).smsCountdown.start();
            } else {
                AppUtils.ToastUtils.showLoadingText(this.activity,
                        response.getStatus());
            }
        }
    }
}
