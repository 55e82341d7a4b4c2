/*
 * Handles a tap on one of LessonOrderActivity's date buttons: every button is reset to gray text
 * on a transparent background, the tapped one becomes white on gray, and lessons for that date
 * index are requested.
 */
package com.bellerel.drive.ui;

import android.graphics.Color;
import android.view.View;

import com.bellerel.drive.R;

class DateClickListener implements View.OnClickListener {

	private final int position;
	final LessonOrderActivity activity;

	DateClickListener(LessonOrderActivity activity, int position) {
		this.position = position;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.dateLabels.length; i++) {
			activity.dateButtons[i]
					.setBackgroundResource(R.drawable.transparent);
			activity.dateButtons[i]
					.setTextColor(Color.GRAY);
		}
		activity.dateButtons[position]
				.setBackgroundResource(R.drawable.shape_gray);
		activity.dateButtons[position]
				.setTextColor(Color.WHITE);
		activity.loadLessons(position);
	}
}
