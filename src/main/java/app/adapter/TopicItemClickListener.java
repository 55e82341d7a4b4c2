/*
 * Item-click handler for a topic's image grid. It passes the tapped position and the topic's image
 * list to the adapter's showTopicImages, so the position indexes into that list.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.bellerel.drive.entity.TopicInfo;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

    private final TopicInfo topic;
    final TopicAdapter owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.showTopicImages(position, topic.images);
    }

    TopicItemClickListener(final TopicAdapter owner, final TopicInfo topic) {
        this.owner = owner;
        this.topic = topic;
    }
}
