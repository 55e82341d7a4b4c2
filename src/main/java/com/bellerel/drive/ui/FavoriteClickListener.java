/*
 * Forwards a click to AtyTopicDetail_.onFavoriteClick, ignoring which view was clicked.
 */
package com.bellerel.drive.ui;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	final AtyTopicDetail_ topicDetail;

	FavoriteClickListener(AtyTopicDetail_ topicDetail) {
		this.topicDetail = topicDetail;
	}

	@Override
	public void onClick(View v) {
		// 收藏
		topicDetail.onFavoriteClick();
	}

}
