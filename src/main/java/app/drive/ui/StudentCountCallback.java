/*
 * Handles the sign-up count requested by HomeFragment.loadStudentCount. It hides the loading
 * dialog and shows the network error for a null result or a blank code. On MSG00001 it sends
 * message 0, with the count in arg1, to the fragment's handler, which writes the count into tvNo.
 * Other codes change nothing.
 */
package app.drive.ui;

import android.os.Message;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.RegistNumResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

class StudentCountCallback implements RequestQueue.Callback {
    final HomeFragment home;
    
    StudentCountCallback(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onResult(Object result) {
        if(result == null) {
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
            RegistNumResponse response = (RegistNumResponse) result;
            String msgCode = response.getCode();
            if (StringUtils.isBlank(msgCode)) {
                CommonUtils.showLoadingRes(home.context,
                        R.string.ERR_NET);
            } else if ("MSG00001".equals(msgCode)) {
                // obtainMessage takes a pooled Message whose target is already home.handler, so
                // sendMessage delivers it there.
                Message msg = home.handler.obtainMessage();
                msg.what = 0;
                msg.arg1 = response.getRegistNum();
                home.handler.sendMessage(msg);
            }
        }
    }
}
