/*
 * Confirm-button handler for comment deletion: it dismisses the shared two-button dialog, then
 * reaches through the click listener to its adapter and requests deletion by the row's
 * topicCommentId.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.entity.TopicInfo;

class DeleteCommentConfirmListener implements View.OnClickListener {

    private final TopicInfo topic;
    final DeleteCommentClickListener owner;

    @Override
    public void onClick(View v) {
        CommonUtils.twoButtonDialog.dismiss();
        owner.owner.deleteComment(topic.topicCommentId);
    }

    DeleteCommentConfirmListener(final DeleteCommentClickListener owner, final TopicInfo topic) {
        this.owner = owner;
        this.topic = topic;
    }
}
