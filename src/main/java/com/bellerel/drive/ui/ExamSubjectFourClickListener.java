package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

import com.bellerel.drive.R;
import app.util.CommonUtils;

/**
 * Exam subject-four clicker
 * 
 */
class ExamSubjectFourClickListener implements View.OnClickListener {

	final ExamTypeMenuActivity activity;

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	ExamSubjectFourClickListener(ExamTypeMenuActivity parent) {
		this.activity = parent;
	}

	/**
	 * Only study stages 33, 41, 42 and 44 may book subject four, which opens with exam type 4.
	 * Other stages get a toast.
	 */
	@Override
	public void onClick(View v) {
		int stage = this.activity.studyStage;
		if (stage == 33
				|| stage == 41
				|| stage == 42
				|| stage == 44) {
			Intent intent = new Intent();
			intent.setClass(this.activity, AtyOrderLessonOne_.class);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE, 4);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE_DES,
					this.activity.getString(R.string.EXAM_SUBJECT_FOR));
			this.activity.startActivityForResult(intent, 1);
		} else {
			CommonUtils.showLoadingRes(this.activity, R.string.TOAST_UNEXAM);
		}
	}
}
