/*
 * Comment adapter callback that shares its simple name with the interface it implements. It
 * reloads the topic's comments using the activity's page size of 50.
 */
package com.bellerel.drive.ui;

class TopicRefreshListener implements app.callback.TopicRefreshListener {

	final TopicDetailActivity topicActivity;

	TopicRefreshListener(TopicDetailActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public void refresh() {
		// Reloads from page 0.
		this.topicActivity.loadComments(this.topicActivity.topicInfo.topicId, 0,
				this.topicActivity.pageSize);
	}
}
