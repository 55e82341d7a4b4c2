/*
 * Opens the phone dialer for the activity's contactTel when clicked; ACTION_DIAL only fills in the
 * number, so the user still has to place the call.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialPhoneClickListener implements View.OnClickListener {
    final DrivingLessonActivity activity;

    DialPhoneClickListener(DrivingLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri data = Uri.parse("tel:" + this.activity.contactTel);

        Intent it = new Intent(Intent.ACTION_DIAL, data);
        this.activity.startActivity(it);
    }
}
