/*
 * Forwards a click to AtyTopicDetail_.openCommentScreen, ignoring which view was clicked.
 */
package com.bellerel.drive.ui;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
	final AtyTopicDetail_ topicDetail;

	CommentClickListener(AtyTopicDetail_ topicDetail) {
		this.topicDetail = topicDetail;
	}

	@Override
	public void onClick(View v) {
		topicDetail.openCommentScreen();
	}

}
