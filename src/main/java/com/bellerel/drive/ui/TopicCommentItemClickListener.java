/*
 * Tapping a comment row opens the comment screen as a reply. It passes the topic id and the tapped
 * comment's student id as strings, under request code 1, so a successful comment returning result
 * 2 makes the detail screen reload its comments.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bellerel.drive.entity.TopicInfo;

class TopicCommentItemClickListener implements AdapterView.OnItemClickListener {

	final TopicDetailActivity topicActivity;

	TopicCommentItemClickListener(TopicDetailActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle extras = new Bundle();
		extras.putString("TOPIC_ID",
				String.valueOf(this.topicActivity.topicInfo.topicId));
		extras.putString("BE_STU_ID",
				String.valueOf(((TopicInfo) this.topicActivity.commentAdapter
						.getItem(position)).studentId));
		this.topicActivity.launchForResultWithExtra(
				AtyTopicComment_.class, null, extras, 1);
	}
}
