package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

class LoginResponseCallback implements RequestQueue.Callback {
    final ForgetPwdActivity activity;

    LoginResponseCallback(ForgetPwdActivity activity) {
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
            ResponseModels.StudentInfoResponse response = (ResponseModels.StudentInfoResponse) result;
            String status = response.getMessage();
            if (AppUtils.StringUtils.isBlank(status))
                AppUtils.ToastUtils.showLoadingRes(this.activity,
                        R.string.ERR_NET);
            else if ("MSG00001".equals(status)) {
                AppUtils.PrefsUtils.putBoolean2(this.activity, "HAS_LOGIN",true);
                AppUtils.PrefsUtils.putString2(this.activity, "STU_ID",
                        String.valueOf(response.getStudentId()));

                // 转到首页
                this.activity.launchForResultWithExtra(AtyMain.class,null, null,
                        AppUtils.ViewUtils.retryLimit);
                this.activity.finish();
            }
        }
    }
}
