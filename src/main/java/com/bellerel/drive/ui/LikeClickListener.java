/*
 * Forwards a click to AtyTopicDetail_.onLikeClick, ignoring which view was clicked.
 */
package com.bellerel.drive.ui;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
	final AtyTopicDetail_ topicDetail;

	LikeClickListener(AtyTopicDetail_ topicDetail) {
		this.topicDetail = topicDetail;
	}

	@Override
	public void onClick(View v) {
		// 点赞
		topicDetail.onLikeClick();
	}

}
