/*
 * On a MSG00001 reply it sends the student name to HomeHandler as message 1 and stores the profile
 * fields in UserInfoStore. A null result or a blank code shows the network error. Other codes do
 * nothing beyond hiding the loading dialog.
 */
package app.drive.ui;

import android.os.Message;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.StudentProfileResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.util.UserInfoStore;

/**
 * Receives the result of requestUserInfo from HomeFragment.loadStudentInfo.
 */
class StudentInfoCallback implements RequestQueue.Callback {
    final HomeFragment home;
    
    StudentInfoCallback(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onResult(Object result) {
        if(result == null) {
            // The dialog is hidden only if it is showing; loadStudentInfo itself does not show it.
            if (home.loadingDialog.isShowing()) {
                home.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(home.context,
                    R.string.ERR_NET);
        }
        else {
            if (home.loadingDialog.isShowing()) {
                home.loadingDialog.hide();
            }
            StudentProfileResponse response = (StudentProfileResponse) result;
            String msgCode = response.getCode();
            if (StringUtils.isBlank(msgCode)) {
                CommonUtils.showLoadingRes(home.context,
                        R.string.ERR_NET);
            } else if ("MSG00001".equals(msgCode)) {
                Message msg = home.handler.obtainMessage();
                msg.what = 1;
                // The name goes through the handler, so tvNm is set on the handler's thread.
                msg.obj = response.getStudentName();
                home.handler.sendMessage(msg);

                // Profile fields are cached in UserInfoStore. The STU_STAGE written here decides,
                // on the next onResume(), whether the home page shows student info or the sign-up count.
                UserInfoStore.putString(home.context, "DOC_NUM", response.getDocNum());
                UserInfoStore.putString(home.context, "STU_NM", response.getLoginName());
                UserInfoStore.putInt(home.context, "SEX", response.getSex());
                UserInfoStore.putString(home.context, "USR_TEL", response.getTel());
                UserInfoStore.putInt(home.context, "STU_STAGE", response.getStage());
                UserInfoStore.putString(home.context, "SUBJECT_ID", response.getSubjectId());
                // SITE_ID is stored as a string built with String.valueOf, while SEX and STU_STAGE
                // are stored as ints, so readers must use the matching getter.
                UserInfoStore.putString(home.context, "SITE_ID", String.valueOf(response.getSiteId()));
            }
        }
    }
}
