/*
 * Handles the feedback reply: it always hides the loading dialog first. It then shows a network
 * error for a null reply or blank code, a confirmation and finish() for code MSG00001, and the
 * server message otherwise.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.BaseResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

class FeedbackResponseCallback implements RequestQueue.Callback {
    final FeedbackActivity activity;

    FeedbackResponseCallback(FeedbackActivity activity) {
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
            BaseResponse response = (BaseResponse) result;
            String status = response.getCode();
            if (StringUtils.isBlank(status))
                CommonUtils.showLoadingRes(this.activity, R.string.ERR_NET);
            else if ("MSG00001".equals(status)) {
                CommonUtils.showLoadingText(this.activity, "意见反馈成功");

                // Closing the activity only on MSG00001 keeps the typed text on screen after a
                // failure, so it can be sent again.
                this.activity.finish();
            } else {
                CommonUtils.showLoadingText(this.activity, response.getMessage());
            }
        }
    }
}
