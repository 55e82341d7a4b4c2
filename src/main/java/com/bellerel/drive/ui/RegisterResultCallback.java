/*
 * Handles the registration reply for AtyRegister: on success it records the user as logged in with
 * the returned student id, opens the main screen and closes registration; null or blank-code
 * replies show a network error and other codes show the server's message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.StudentIdResponse;
import app.util.UserInfoStore;
import app.util.StringUtils;
import app.util.CommonUtils;
import app.util.ViewUtils;

class RegisterResultCallback implements RequestQueue.Callback {

    final AtyRegister owner;

    RegisterResultCallback(AtyRegister owner) {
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

        // 处理注册
        StudentIdResponse baseResponse = (StudentIdResponse) response;
        String rc = baseResponse.getCode();
        if (StringUtils.isBlank(rc)) {
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else if ("MSG00001".equals(rc)) {
            // STU_ID is read back by SpinnerHandler and UploadClickListener when a topic is
            // published.
            UserInfoStore.putString(owner, "HAS_LOGIN", "1");
            UserInfoStore.putString(owner, "STU_ID", String
                    .valueOf(baseResponse.getStudentId()));
            // Extras are null; the main screen is launched under ViewUtils.mainRequestCode before
            // this screen finishes.
            owner.launchForResultWithExtra(AtyMain.class, null, null, ViewUtils.mainRequestCode);
            owner.finish();
        } else {
            CommonUtils.showLoadingText(owner, baseResponse.getMessage());
        }
    }
}
