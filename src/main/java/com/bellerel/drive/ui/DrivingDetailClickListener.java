/*
 * Forwards any click, whatever view it came from, to onCallClick on the held AtyDrivingDetail_
 * instance.
 */
package com.bellerel.drive.ui;

import android.view.View;

class DrivingDetailClickListener implements View.OnClickListener {
    final AtyDrivingDetail_ detail;

    DrivingDetailClickListener(AtyDrivingDetail_ detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        this.detail.onCallClick();
    }
}
