/*
 * Handles a tap on a lesson's cancel button by asking for confirmation in a cancelable dialog. The
 * dialog text is built from the lesson's date and type, and its confirm listener gets this
 * listener, the button and the lesson.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;

import app.util.CommonUtils;
import com.bellerel.drive.entity.AppointLessonInfo;

class LessonCancelClickListener implements View.OnClickListener {
    final LessonAdapter owner;

    /**
     * 订单
     */
    private final AppointLessonInfo info;

    private final Button button;

    /**
     * Each instance is bound to one row's lesson when getView runs.
     */
    LessonCancelClickListener(LessonAdapter owner, AppointLessonInfo info, Button button) {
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
                "是否取消预约" + info.studyDate + "的" + info.studyTypeVal + "学习?",
                new LessonCancelConfirmListener(this, button, info));
    }
}
