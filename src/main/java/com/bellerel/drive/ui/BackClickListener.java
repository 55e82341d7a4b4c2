package com.bellerel.drive.ui;

import android.view.View;

/**
 * Each click opens the comment screen of the topic detail.
 */
class BackClickListener implements View.OnClickListener {
	final AtyTopicDetail_ topicDetail;

	BackClickListener(AtyTopicDetail_ topicDetail) {
		this.topicDetail = topicDetail;
	}

	@Override
	public void onClick(View v) {
		topicDetail.openCommentScreen();
	}

}
