/*
 * Click handler for the subject-three exam entry of ExamTypeMenuActivity, which checks the
 * parent's studyStage before opening AtyOrderLessonOne_.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

import com.bellerel.drive.R;
import app.util.CommonUtils;

/**
 * Exam subject-three clicker
 * 
 */
class ExamSubjectThreeClickListener implements View.OnClickListener {

	final ExamTypeMenuActivity activity;

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	ExamSubjectThreeClickListener(ExamTypeMenuActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(View v) {
		// Stages 23, 31, 32 and 34 pass, and the intent carries exam type 3 and the subject-three
		// label, started with request code 1. Any other stage gets the TOAST_UNEXAM toast and
		// nothing is opened.
		int stage = this.activity.studyStage;
		if (stage == 23
				|| stage == 31
				|| stage == 32
				|| stage == 34) {
			Intent intent = new Intent();
			intent.setClass(this.activity, AtyOrderLessonOne_.class);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE, 3);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE_DES,
					this.activity.getString(R.string.EXAM_SUBJECT_THREE));
			this.activity.startActivityForResult(intent, 1);
		} else {
			CommonUtils.showLoadingRes(this.activity, R.string.TOAST_UNEXAM);
		}
	}
}
