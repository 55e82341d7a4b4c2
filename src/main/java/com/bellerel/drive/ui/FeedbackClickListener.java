/*
 * Settings-menu entry that starts the AtyFeedback_ screen for a result under request code 1, the
 * same code the other settings entries use.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

    final SettingActivity owner;

    FeedbackClickListener(SettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, AtyFeedback_.class);
        owner.startActivityForResult(intent, 1);
    }
}
