/*
 * Handles the confirm button for cancelling an exam. It closes the shared two-button dialog and
 * sends this info's examAppointId, not its examId, to cancelExam on the owner.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;

import com.bellerel.drive.entity.ExamInfo;

class ExamCancelConfirmListener implements View.OnClickListener {
    final ExamBookClickListener owner;
    private final ExamInfo info;

    ExamCancelConfirmListener(ExamBookClickListener owner, ExamInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.cancelExam(v,info.examAppointId);
    }
}
