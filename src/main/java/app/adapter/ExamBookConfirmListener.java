/*
 * Handles the confirm button for booking an exam. It closes the shared two-button dialog and
 * passes this info's examId to bookExam on the click listener's owner.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;

import com.bellerel.drive.entity.ExamInfo;

class ExamBookConfirmListener implements View.OnClickListener {
    final ExamBookClickListener owner;
    private final ExamInfo info;

    ExamBookConfirmListener(ExamBookClickListener owner,ExamInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.bookExam(v,info.examId);
    }
}
