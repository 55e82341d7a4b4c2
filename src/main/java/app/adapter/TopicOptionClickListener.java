/*
 * Option-button handler for a topic row that picks a confirmation dialog from the adapter's
 * topicType. Type 1 shows the delete-topic prompt, leading to deleteTopic, and type 2 shows the
 * delete-collect prompt, leading to deleteCollect.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.entity.TopicInfo;

class TopicOptionClickListener implements View.OnClickListener {

    private final TopicInfo topic;
    final TopicAdapter owner;

    @Override
    public void onClick(View v) {
        switch (owner.topicType) {
            case 1:
                CommonUtils.showCancelableDialog(owner.context,
                        owner.context.getString(R.string.DIALOG_DELETE_TOPIC_CONTENT),
                        new DeleteTopicConfirmListener(this, topic));
                break;
            case 2:
                CommonUtils.showCancelableDialog(owner.context,
                        owner.context.getString(R.string.DIALOG_DELETE_COLLECT_TOPIC_CONTENT),
                        new DeleteCollectConfirmListener(this, topic));
                break;
            // Any other topicType makes the click do nothing.
            default: break;
        }
    }

    TopicOptionClickListener(final TopicAdapter owner, final TopicInfo topic) {
        this.owner = owner;
        this.topic = topic;
    }
}
