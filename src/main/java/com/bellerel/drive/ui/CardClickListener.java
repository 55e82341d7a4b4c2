/*
 * Click listener that forwards every click on its view to onCardClick of the AtySignCheckCharge_
 * activity it holds.
 */
package com.bellerel.drive.ui;

import android.view.View;

class CardClickListener implements View.OnClickListener {

    final AtySignCheckCharge_ activity;

    CardClickListener(AtySignCheckCharge_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCardClick();
    }
}
