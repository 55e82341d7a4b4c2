package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.entity.TopicInfo;

class DeleteCollectConfirmListener implements View.OnClickListener {

    private final TopicInfo topic;
    final TopicOptionClickListener owner;

    @Override
    public void onClick(View v) {
        // Closes the shared two-button dialog before passing this topic's id to the owning
        // adapter's deleteCollect.
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.deleteCollect(topic.topicId);
    }

    DeleteCollectConfirmListener(final TopicOptionClickListener owner, final TopicInfo topic) {
        this.owner = owner;
        this.topic = topic;
    }
}
