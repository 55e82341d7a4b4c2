/*
 * Lets the exam adapter ask ExamListActivity to reload its list through loadExams.
 */
package com.bellerel.drive.ui;

class ExamRefreshCallback implements ExamListActivity.RefreshListener {

	final ExamListActivity activity;

	ExamRefreshCallback(ExamListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.loadExams();
	}
}
