package com.bellerel.drive.ui;

import com.bellerel.drive.ui.RefreshListener;

class TopicRefreshListener implements RefreshListener {

	final TopicDetailActivity topicActivity;

	TopicRefreshListener(TopicDetailActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public void onRefresh() {
		// Reloads from page 0. The 50 matches TopicDetailActivity's pageSize.
		this.topicActivity.loadComments(this.topicActivity.topicInfo.topicId, 0,
				50);
	}
}
