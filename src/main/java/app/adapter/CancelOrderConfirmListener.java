/*
 * Confirm-button handler for the cancel-booking dialog: it dismisses the shared two-button dialog,
 * then reaches through the row listener to its adapter and cancels this lesson's appointment by
 * courseAppointId.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.entity.LessonInfo;

class CancelOrderConfirmListener implements View.OnClickListener {
    final OrderButtonClickListener owner;

    private final LessonInfo lesson;

    @Override
    public void onClick(View view) {
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.cancelLesson(view, lesson.courseAppointId);
    }

    CancelOrderConfirmListener(OrderButtonClickListener owner, LessonInfo lesson) {
        this.owner = owner;
        this.lesson = lesson;

    }
}
