/*
 * Opens the image viewer at the tapped grid position and passes the topic's full image list so the
 * viewer can page between images.
 */
package com.bellerel.drive.ui;

import android.view.View;
import android.widget.AdapterView;

class TopicImageItemClickListener implements AdapterView.OnItemClickListener {

	final TopicDetailActivity topicActivity;

	TopicImageItemClickListener(TopicDetailActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.topicActivity.openImageViewer(position, this.topicActivity.topicInfo.images);
	}
}
