/*
 * Reads the feedback text when submit is tapped and passes it to submitFeedback unless it is
 * blank, in which case it only shows a prompt.
 */
package com.bellerel.drive.ui;

import android.view.View;
import app.util.CommonUtils;
import app.util.StringUtils;

class SubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    SubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String adviseDetail = this.activity.feedbackInput.getText().toString();
        if (StringUtils.isBlank(adviseDetail))
            CommonUtils.showLoadingText(this.activity, "请输入内容");
        else
            this.activity.submitFeedback(adviseDetail);
    }
}
