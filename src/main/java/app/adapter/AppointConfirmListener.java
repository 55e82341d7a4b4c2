/*
 * Handles the confirm button of an appointment dialog. It closes the shared two-button dialog,
 * then asks the OrderActionListener's owner to request an appointment for this order's trainId.
 */
package app.adapter;

import android.view.View;

import app.response.StudyRecordResponse;

import app.util.CommonUtils;

class AppointConfirmListener implements View.OnClickListener {
    final OrderActionListener owner;
    private final StudyRecordResponse.StudyRecord order;

    AppointConfirmListener(OrderActionListener owner, StudyRecordResponse.StudyRecord order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.requestAppoint(v,order.trainId);
    }
}
