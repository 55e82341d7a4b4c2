/*
 * Click handler for the subject-two lesson entry of LessonTypeMenuActivity; it opens
 * AtyOrderLesson_ without any stage check.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

import com.bellerel.drive.R;

/**
 * Lesson subject-two clicker
 * 
 */
class LessonSubjectTwoClickListener implements View.OnClickListener {

	final LessonTypeMenuActivity activity;

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	LessonSubjectTwoClickListener(LessonTypeMenuActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, AtyOrderLesson_.class);
		intent.putExtra(LessonTypeMenuActivity.LESSON_TYPE, 2);
		// The label is the subject-two string plus the parent's learnSymbol, matching the menu
		// text from initLessonItems, and is sent with lesson type 2 under request code 1.
		intent.putExtra(
				LessonTypeMenuActivity.LESSON_TYPE_DES,
				this.activity.getString(R.string.LEARN_SUBJECT_TWO)
						+ this.activity.learnSymbol);

		this.activity.startActivityForResult(intent, 1);
	}
}
