/*
 * Click handler for the physical exam entry of ExamTypeMenuActivity: it reads the parent's
 * studyStage and either opens AtyOrderLessonOne_ or shows the TOAST_UNEXAM message.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

import com.bellerel.drive.R;
import app.util.CommonUtils;

/**
 * Physical exam clicker
 * 
 */
class ExamPhysicalClickListener implements View.OnClickListener {

	final ExamTypeMenuActivity activity;

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	ExamPhysicalClickListener(ExamTypeMenuActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(View v) {
		int stage = this.activity.studyStage;
		// Only stages 1, 2 and 3 open the screen, with exam type 9 and the physical label as
		// extras and request code 1 so the parent gets the result.
		if (stage == 1
				|| stage == 2
				|| stage == 3) {
			Intent intent = new Intent();
			intent.setClass(this.activity, AtyOrderLessonOne_.class);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE, 9);
			intent.putExtra(ExamTypeMenuActivity.EXAM_TYPE_DES,
					this.activity.getString(R.string.EXAM_PHYSICAL));
			this.activity.startActivityForResult(intent, 1);
		} else {
			CommonUtils.showLoadingRes(this.activity, R.string.TOAST_UNEXAM);
		}

	}
}
