/*
 * Handles a tap on an exam row's button according to the exam's status. Only status 0 with seats
 * left and status 2 open a confirmation dialog, and its confirm listener gets this listener and
 * the ExamInfo. Statuses 1 and 3 only show a notice, and unknown statuses do nothing.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.entity.ExamInfo;

/**
 * 预约模拟考试按钮点击时事件处理
 */
class ExamBookClickListener implements View.OnClickListener {
    /**
     * ExamAdapter
     */
    final ExamAdapter owner;

    /**
     * 要预约的考试信息
     */
    private final ExamInfo info;

    /**
     * 构造函数
     */
    ExamBookClickListener(ExamAdapter owner, ExamInfo info) {
        this.owner = owner;
        this.info = info;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (info.stat) {
            case 0:
                // With studentNum 0 or less, the full notice is shown instead of the booking
                // dialog, e.g. stat 0 with studentNum 0 gives TOAST_NUM_FULL.
                if (info.studentNum > 0) {
                    CommonUtils.showCancelableDialog(owner.context,
                            "是否要预约" + info.studyDate + "的" + owner.courseName + "?",
                            new ExamBookConfirmListener(this, info));
                } else {
                    CommonUtils.showLoadingRes(owner.context, R.string.TOAST_NUM_FULL);
                }
                break;
            // Rows with status 1 or 3 look dimmed in ExamAdapter but are still clickable. Their
            // clicks land here and only show a message.
            case 1:
                CommonUtils.showLoadingText(owner.context, "您的考试预约正在审核中，不能取消预约");
                break;
            case 2:
                CommonUtils.showCancelableDialog(owner.context,
                        "是否取消预约" + info.studyDate + "的" + owner.courseName + "?",
                        new ExamCancelConfirmListener(this, info));
                break;
            case 3:
                CommonUtils.showLoadingText(owner.context, "您的考试预约审核未通过，请预约其他考试");
                break;
            default:
                break;
        }
    }
}
