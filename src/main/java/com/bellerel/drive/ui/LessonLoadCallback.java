/*
 * Handles the lesson list reply for one date index of LessonOrderActivity. It hides the loading
 * dialog if it is showing and reports a null result or a blank code as a network error.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.LessonListResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class LessonLoadCallback implements RequestQueue.Callback {

	final LessonOrderActivity activity;
	private final int position;

	LessonLoadCallback(LessonOrderActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			if(activity.loadingDialog.isShowing())
				activity.loadingDialog.hide();
			CommonUtils
			.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}
		if(activity.loadingDialog.isShowing())
			activity.loadingDialog.hide();
		LessonListResponse resp = (LessonListResponse) result;
		String msg = resp.getCode();
		if (StringUtils.isBlank(msg)) {
			CommonUtils.showLoadingRes(activity,
					R.string.ERR_NET);
			return;
		}
		if ("MSG00001".equals(msg)) {
			activity.lessons = resp.getLessons();
			activity.adapter.setLessons(activity.lessons);
			activity.adapter.notifyDataSetChanged();
			// selectedIndex moves to this date only on success, so a later refresh reloads the
			// last date that loaded.
			activity.selectedIndex = position;
		} else {
			// On failure the list is cleared, so the previous date's lessons are not shown under
			// the new selection.
			activity.adapter.clear();
			CommonUtils.showLoadingText(activity,
					resp.getMessage());
			
		}

	}

}
