package com.bellerel.drive.ui;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final FeedbackActivity activity;

    CancelClickListener2(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
