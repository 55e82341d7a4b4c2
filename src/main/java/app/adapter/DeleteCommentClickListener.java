/*
 * Delete-button handler for a comment row. It opens a cancelable confirmation dialog whose confirm
 * button is a DeleteCommentConfirmListener carrying this row's topic, so deletion only runs after
 * the user confirms.
 */
package app.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.entity.TopicInfo;

class DeleteCommentClickListener implements View.OnClickListener {

    private final TopicInfo topic;
    final TopicCommentAdapter owner;

    @Override
    public void onClick(View v) {
        CommonUtils.showCancelableDialog(owner.context,
                owner.context.getString(R.string.DIALOG_DELETE_COMMENT_CONTENT),
                new DeleteCommentConfirmListener(this, topic));
    }

    DeleteCommentClickListener(final TopicCommentAdapter owner, final TopicInfo topic) {
        this.owner = owner;
        this.topic = topic;
    }
}
