/*
 * Confirm-button handler for the booking dialog: it dismisses the shared two-button dialog, then
 * asks the adapter to book by lesson.courseId, which arrives as bookLesson's studyId.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.entity.LessonInfo;

class OrderConfirmListener implements View.OnClickListener {
    final OrderButtonClickListener owner;

    private final LessonInfo lesson;

    @Override
    public void onClick(View view) {
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.bookLesson(view, lesson.courseId);
    }

    OrderConfirmListener(OrderButtonClickListener owner, LessonInfo lesson) {
        this.owner = owner;
        this.lesson = lesson;
    }
}
