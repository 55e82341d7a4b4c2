/*
 * Opens the detail screen for a tapped topic. The TopicInfo at the clicked position in the
 * activity's adapter goes into a Bundle under the key TOPIC_TYPE and is passed to AtyTopicDetail_
 * with request code 1.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bellerel.drive.entity.TopicInfo;

/**
 * TopicActivity item click listener
 * 
 */
class TopicItemClickListener implements AdapterView.OnItemClickListener {
	// parent activity
	final TopicListActivity activity;

	TopicItemClickListener(TopicListActivity context) {
		this.activity = context;
	}

	@Override
	public void onItemClick(AdapterView<?> view, View v, int position, long id) {
		Bundle extState = new Bundle();
		TopicInfo topicInfo = (TopicInfo) activity.topicAdapter
				.getItem(position);
		extState.putSerializable("TOPIC_TYPE", topicInfo);
		activity.launchForResultWithExtra(AtyTopicDetail_.class, null, extState, 1);
	} 
	

	
}
