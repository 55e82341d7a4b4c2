/*
 * Opens HtmlProtocolActivity with TO_HTML set to 2 and the current site_id, started for a result
 * with request code 1.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

// 打开驾校简介页面
class HtmlProtocolClickListener implements View.OnClickListener {

	final DrivingLessonActivity activity;

	HtmlProtocolClickListener(DrivingLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HtmlProtocolActivity.class);
		intent.putExtra("TO_HTML", 2);
		intent.putExtra("site_id", activity.siteId);
		activity.startActivityForResult(intent, 1);
	}
}
