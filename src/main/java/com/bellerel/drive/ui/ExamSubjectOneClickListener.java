/*
 * Click handler for the subject-one exam entry of ExamTypeMenuActivity, which checks the parent's
 * studyStage before opening AtyOrderLessonOne_.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

import com.bellerel.drive.R;
import app.util.CommonUtils;

/**
 * Exam subject-one clicker
 * 
 */
class ExamSubjectOneClickListener implements View.OnClickListener {

	final ExamTypeMenuActivity activity;

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	ExamSubjectOneClickListener(ExamTypeMenuActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(View v) {

		// Stages 4, 11, 12 and 14 pass, and the intent carries exam type 1 and the subject-one
		// label, started with request code 1. Any other stage gets the TOAST_UNEXAM toast and
		// nothing is opened.
		int stage = this.activity.studyStage;
		if (stage == 4
				|| stage == 11
				|| stage == 12
				|| stage == 14) {
			Intent intent = new Intent();
			intent.setClass(this.activity, AtyOrderLessonOne_.class);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE, 1);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE_DES,
					this.activity.getString(R.string.EXAM_SUBJECT_ONE));
			this.activity.startActivityForResult(intent, 1);
		} else {
			CommonUtils.showLoadingRes(this.activity, R.string.TOAST_UNEXAM);
		}
	}

}
