package com.bellerel.drive.ui;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    SubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String adviseDetail = this.activity.feedbackInput.getText().toString();
        if (AppUtils.StringUtils.isBlank(adviseDetail))
            AppUtils.ToastUtils.showLoadingText(this.activity, "请输入内容");
        else
            this.activity.submitFeedback(adviseDetail);
    }
}
