package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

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
            AppUtils.ToastUtils.showLoadingRes(this.activity, R.string.ERR_NET);
        } else {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.hide();
            }
            ResponseModels.BaseResponse response = (ResponseModels.BaseResponse) result;
            String status = response.getMessage();
            if (AppUtils.StringUtils.isBlank(status))
                AppUtils.ToastUtils.showLoadingRes(this.activity, R.string.ERR_NET);
            else if ("MSG00001".equals(status)) {
                AppUtils.ToastUtils.showLoadingText(this.activity, "意见反馈成功");

                this.activity.finish();
            } else {
                AppUtils.ToastUtils.showLoadingText(this.activity, response.getStatus());
            }
        }
    }
}
