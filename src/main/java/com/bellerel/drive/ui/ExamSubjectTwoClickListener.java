/*
 * Click handler for the subject-two exam entry of ExamTypeMenuActivity, which checks the parent's
 * studyStage before opening AtyOrderLessonOne_.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

import com.bellerel.drive.R;
import app.util.CommonUtils;

/**
 * Exam subject-two clicker
 * 
 */
class ExamSubjectTwoClickListener implements View.OnClickListener {

	final ExamTypeMenuActivity activity;

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	ExamSubjectTwoClickListener(ExamTypeMenuActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(View v) {
		// Stages 13, 21, 22 and 24 pass, and the intent carries exam type 2 and the subject-two
		// label, started with request code 1. Any other stage gets the TOAST_UNEXAM toast and
		// nothing is opened.
		int stage = this.activity.studyStage;
		if (stage == 13
				|| stage == 21
				|| stage == 22
				|| stage == 24) {
			Intent intent = new Intent();
			intent.setClass(this.activity, AtyOrderLessonOne_.class);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE, 2);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE_DES,
					this.activity.getString(R.string.EXAM_SUBJECT_TWO));
			this.activity.startActivityForResult(intent, 1);
		} else {
			CommonUtils.showLoadingRes(this.activity, R.string.TOAST_UNEXAM);
		}
	}
}
