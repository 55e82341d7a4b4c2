/*
 * Click handler for an order row's action button. It picks a confirmation dialog by the order's
 * stat and gives the dialog a listener holding a reference back to this object, so the confirmed
 * action can reach OrderAdapter through owner.
 */
package app.adapter;

import android.view.View;

import app.response.StudyRecordResponse;

import app.util.CommonUtils;

class OrderActionListener implements View.OnClickListener {
    final OrderAdapter owner;
    private final StudyRecordResponse.StudyRecord order;

    OrderActionListener(OrderAdapter owner, StudyRecordResponse.StudyRecord order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // stat 0 opens a dialog with AppointConfirmListener, and 1, 2 and 3 open one with
        // DeleteOrderListener; any other stat ignores the click.
        switch (order.stat) {
            case 0:
                CommonUtils.showCancelableDialog(owner.context, ""
                        + order.studyDate + "",
                        new AppointConfirmListener(this, order));
                break;
            case 1:
            case 2:
            case 3:
                CommonUtils.showCancelableDialog(owner.context, "\u662f\u5426\u53d6\u6d88\u9884\u7ea6"
                        + order.studyDate + "", new DeleteOrderListener(this, order));
                break;
            default:
                break;
        }
    }
}
