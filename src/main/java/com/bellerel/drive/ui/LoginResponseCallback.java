/*
 * Handles a login reply for ForgetPwdActivity: it hides the loading dialog and reports a network
 * error for a null reply or blank code. On code MSG00001 it records the login in UserInfoStore,
 * opens AtyMain and finishes; any other code shows the server message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.StudentInfoResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.util.UserInfoStore;
import app.util.ViewUtils;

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
            CommonUtils.showLoadingRes(this.activity, R.string.ERR_NET);
        } else {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.hide();
            }
            StudentInfoResponse response = (StudentInfoResponse) result;
            String status = response.getCode();
            if (StringUtils.isBlank(status))
                CommonUtils.showLoadingRes(this.activity,
                        R.string.ERR_NET);
            else if ("MSG00001".equals(status)) {
                // HAS_LOGIN "1" is the value PrinceDetailActivity compares against, and STU_ID is
                // what FeedbackActivity sends, so both keys must keep these names.
                UserInfoStore.putString(this.activity, "HAS_LOGIN", "1");
                UserInfoStore.putString(this.activity, "STU_ID",
                        String.valueOf(response.getStudentId()));

                // 转到首页
                this.activity.launchForResultWithExtra(AtyMain.class,null, null,
                        ViewUtils.mainRequestCode);
                // Finishing after the launch takes this screen off the back stack, so Back from
                // the main screen does not return here.
                this.activity.finish();
            } else {
                CommonUtils.showLoadingText(this.activity, response.getMessage());
            }
        }
    }
}
