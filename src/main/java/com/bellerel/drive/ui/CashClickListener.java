/*
 * Click listener that forwards every click on its view to onCashClick of the AtySignCheckCharge_
 * activity it holds.
 */
package com.bellerel.drive.ui;

import android.view.View;

class CashClickListener implements View.OnClickListener {

    final AtySignCheckCharge_ activity;

    CashClickListener(AtySignCheckCharge_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCashClick();
    }
}
