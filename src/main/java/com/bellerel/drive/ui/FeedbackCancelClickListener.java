/*
 * Each click finishes the feedback activity this listener was built with; the clicked view itself
 * is not used.
 */
package com.bellerel.drive.ui;

import android.view.View;

class FeedbackCancelClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackCancelClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
