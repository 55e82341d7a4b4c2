/*
 * Lets the lesson adapter reload lessons for the date that last loaded successfully, held in
 * selectedIndex.
 */
package com.bellerel.drive.ui;

class LessonRefreshCallback implements LessonOrderActivity.RefreshListener {

	final LessonOrderActivity activity;

	LessonRefreshCallback(LessonOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.loadLessons(activity.selectedIndex);
	}
}
