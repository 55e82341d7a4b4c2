/*
 * Refresh listener given to TopicAdapter. It reloads the first 10 topics of the activity's
 * topicType with refresh set, so existing rows are replaced; other types do nothing.
 */
package com.bellerel.drive.ui;

/**
 * Topic load listener
 * 
 */
class TopicLoadCallback implements app.callback.TopicRefreshListener {
	// parent activity
	final TopicListActivity activity;

	TopicLoadCallback(TopicListActivity parent) {
		this.activity = parent;
	}

	@Override
	public void refresh() {
		switch (activity.topicType) {
		case 1:
			activity.loadMyTopics(0, 10, true);
			break;
		case 2:
			activity.loadCollectedTopics(0, 10, true);
			break;
		default:
			break;
		}

	}

}
