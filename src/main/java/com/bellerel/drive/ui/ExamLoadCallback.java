/*
 * Handles the exam list reply for ExamListActivity. A null result or a blank code shows the
 * network error, code MSG00001 puts the exams into the activity and refreshes its adapter, and any
 * other code shows the server's message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.ExamListResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class ExamLoadCallback implements RequestQueue.Callback {

	final ExamListActivity activity;

	ExamLoadCallback(ExamListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The loading dialog is hidden on both the null and the non-null path, so no outcome
		// leaves it on screen.
		if (result == null) {
			if(activity.loadingDialog.isShowing())
	        	activity.loadingDialog.hide();
			CommonUtils
					.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}
		if(activity.loadingDialog.isShowing())
        	activity.loadingDialog.hide();
		ExamListResponse resp = (ExamListResponse) result;
		String msg = resp.getCode();
		if (StringUtils.isBlank(msg)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}
		if ("MSG00001".equals(msg)) {
			activity.exams = resp.getExams();
			activity.adapter.setExams(activity.exams);
			activity.adapter.notifyDataSetChanged();
		} else {
			CommonUtils.showLoadingText(activity.context, resp.getMessage());
		}
	}
}
