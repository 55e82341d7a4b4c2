/*
 * Handles the login reply for AtyLogin. On the success code it stores the student's phone, id,
 * stage, document number, name and sex in UserInfoStore, marks HAS_LOGIN, returns result 2 and
 * closes the screen. A null reply or blank code shows the network-error string, and any other code
 * shows the server's message while the login screen stays open.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.StudentInfoResponse;
import app.util.UserInfoStore;
import app.util.StringUtils;
import app.util.CommonUtils;

class LoginCallback implements RequestQueue.Callback {
    final AtyLogin owner;

    LoginCallback(AtyLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object o) {
        if (o == null) {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            StudentInfoResponse response = (StudentInfoResponse) o;
            String code = response.getCode();
            if (StringUtils.isBlank(code)) {
                CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(code)) {
                    UserInfoStore.putString(owner, "USR_TEL", response.getTel());
                    // Other screens read STU_ID from this store to build their requests, so these
                    // writes must finish before finish() hands control back.
                    UserInfoStore.putString(owner, "HAS_LOGIN", "1");
                    // 记录登录者ID
                    UserInfoStore.putString(owner, "STU_ID", String.valueOf(response.getStudentId()));
                    // 记录当前阶段
                    UserInfoStore.putInt(owner, "STU_STAGE", response.getStage());
                    // 记录证件号码
                    UserInfoStore.putString(owner, "DOC_NUM", response.getDocNum());
                    // 记录学生姓名
                    UserInfoStore.putString(owner, "STU_NM", response.getStudentName());
                    // 记录学生性别
                    UserInfoStore.putInt(owner, "SEX", response.getSex());
                    // 记录手机号码
                    UserInfoStore.putString(owner, "USR_TEL", response.getTel());
                    // The activity that started the login for a result gets code 2 in
                    // onActivityResult; finish() then returns to it.
                    owner.setResult(2, null);
                    owner.finish();
                } else {
                    CommonUtils.showLoadingText(owner.context, response.getMessage());
                }
            }
        }
    }
}
