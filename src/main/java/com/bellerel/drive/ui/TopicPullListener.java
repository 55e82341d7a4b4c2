/*
 * Maps pull gestures on the topic list to page loads for the activity's topicType. Pull-down
 * reloads from offset 0 with refresh set, and pull-up appends the next 10 topics starting at
 * loadOffset.
 */
package com.bellerel.drive.ui;

import android.widget.ListView;

import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshBase;

/**
 * Topic list pull refresh listener
 * 
 */
class TopicPullListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	// parent activity
	final TopicListActivity activity;

	TopicPullListener(TopicListActivity context) {
		this.activity = context;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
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
	

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		switch (activity.topicType) {
		case 1:
			// loadOffset is the number of rows already loaded, for example 20 after two full
			// pages. This requests rows from 20 onward without clearing the list.
			activity.loadMyTopics(activity.loadOffset, 10, false);
			break;
		case 2:
			activity.loadCollectedTopics(activity.loadOffset, 10, false);
			break;
		default:
			break;
		}
	}

}
