/*
 * Handles a tap on an exam order's cancel button by asking for confirmation in a cancelable
 * dialog. The dialog text is built from the order's date and type, and its confirm listener gets
 * this listener, the button and the order.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;

import app.util.CommonUtils;
import com.bellerel.drive.entity.AppointExamInfo;

class OrderCancelClickListener implements View.OnClickListener {
    final ExamOrderAdapter owner;

    /**
     * 订单
     */
    private final AppointExamInfo info;

    private final Button button;

    /**
     * Each instance is bound to one row's order when getView runs.
     */
    OrderCancelClickListener(ExamOrderAdapter owner, AppointExamInfo info, Button button) {
        this.owner = owner;
        this.info = info;
        this.button = button;
    }

    /**
     * 点击取消
     */
    @Override
    public void onClick(View v) {
        CommonUtils.showCancelableDialog(owner.context,
                "是否取消预约" + info.studyDate + "的" + info.studyTypeVal + "考试?",
                new OrderCancelConfirmListener(this, button, info));
    }
}
