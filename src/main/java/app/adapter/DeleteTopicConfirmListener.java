/*
 * Confirm-button handler for topic deletion: it closes the shared two-button dialog, then asks the
 * owning TopicAdapter to delete this row's topic by topicId.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.entity.TopicInfo;

class DeleteTopicConfirmListener implements View.OnClickListener {

    private final TopicInfo topic;
    final TopicOptionClickListener owner;

    @Override
    public void onClick(View v) {
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.deleteTopic(topic.topicId);
    }

    DeleteTopicConfirmListener(final TopicOptionClickListener owner, final TopicInfo topic) {
        this.owner = owner;
        this.topic = topic;
    }
}
