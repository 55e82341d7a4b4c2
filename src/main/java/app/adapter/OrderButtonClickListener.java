/*
 * Click handler for the button on a lesson row. It picks a confirmation dialog from the lesson's
 * stat, and that dialog's confirm listener later calls bookLesson or cancelLesson on the owning
 * adapter.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.entity.LessonInfo;

class OrderButtonClickListener implements View.OnClickListener {
    private final LessonInfo lesson;
    final OrderLessonAdapter owner;

    @Override
    public void onClick(View v) {
        // With stat 0, a booking dialog opens only while studentNum is above zero; otherwise
        // TOAST_NUM_FULL shows. For example, stat 0 with studentNum 0 gives the toast. Any nonzero
        // stat opens the cancel dialog.
        switch (lesson.stat) {
            case 0:
                if (lesson.studentNum > 0)
                    CommonUtils.showCancelableDialog(owner.context,
                            "是否要预约"+lesson.studyDate+"的"+owner.subjectName+"?",
                            new OrderConfirmListener(this, lesson));
                else
                    CommonUtils.showLoadingRes(owner.context, R.string.TOAST_NUM_FULL);
                break;
            default:
                CommonUtils.showCancelableDialog(owner.context,
                        "是否取消预约"+lesson.studyDate+"的"+owner.subjectName+"?",
                        new CancelOrderConfirmListener(this, lesson));
                break;
        }
    }

    OrderButtonClickListener(OrderLessonAdapter owner, LessonInfo lesson) {
        this.owner = owner;
        this.lesson = lesson;
    }
}
