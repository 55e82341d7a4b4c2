/*
 * Forwards a tap on a topic's like area to TopicAdapter.likeTopic. It passes the topic id with
 * that row's like count text and layout, so the reply handler can update the same row.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellerel.drive.entity.TopicInfo;

/**
 * 点赞监听
 */
class LikeClickListener implements View.OnClickListener {
    final TopicAdapter owner;
    private final TopicInfo topic;
    private final TextView likeText;
    private final LinearLayout likeLayout;

    LikeClickListener(TopicAdapter owner, TopicInfo topic,  TextView likeText, LinearLayout likeLayout) {
        this.owner = owner;
        this.topic = topic;
        this.likeText = likeText;
        this.likeLayout = likeLayout;
    }

    @Override
    public void onClick(View v) {
        owner.likeTopic(topic.topicId, likeText, likeLayout);
    }
}
