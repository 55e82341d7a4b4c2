/*
 * Runs when the lesson cancel dialog is confirmed. It closes the shared two-button dialog held in
 * CommonUtils, then asks the LessonAdapter, reached through the click listener's owner, to cancel
 * by courseAppointId.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;

import app.util.CommonUtils;
import com.bellerel.drive.entity.AppointLessonInfo;

class LessonCancelConfirmListener implements View.OnClickListener {
    final LessonCancelClickListener owner;

    /**
     * 按钮
     */
    private final Button button;

    /**
     * 订单信息
     */
    private final AppointLessonInfo info;

    LessonCancelConfirmListener(LessonCancelClickListener owner, Button button, AppointLessonInfo info) {
        this.owner = owner;
        this.button = button;
        this.info = info;
    }

    /**
     * 取消订单
     */
    @Override
    public void onClick(View v) {
        // The dialog is closed before the cancel request is sent.
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.cancelLesson(button, info.courseAppointId);
    }
}
