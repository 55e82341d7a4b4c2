/*
 * Forwards any click, whatever view it came from, to onSignUpClick on the held
 * AtyDrivingPrinceDetail_ instance.
 */
package com.bellerel.drive.ui;

import android.view.View;

class PrinceDetailClickListener implements View.OnClickListener {
    final AtyDrivingPrinceDetail_ detail;

    PrinceDetailClickListener(AtyDrivingPrinceDetail_ detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        this.detail.onSignUpClick();
    }
}
