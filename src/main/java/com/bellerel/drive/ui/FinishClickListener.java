/*
 * Click handler that finishes the activity it was built with whenever the view it is attached to
 * is clicked.
 */
package com.bellerel.drive.ui;

import android.view.View;

/**
 * Close activity
 * 
 */
class FinishClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	FinishClickListener(BaseActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
