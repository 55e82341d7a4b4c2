/*
 * Handles the edit button on TopicFragment's title bar. A logged-in user gets the publish screen,
 * opened for a result with request code 1. Otherwise a cancelable login prompt appears, and its
 * confirm button is handled by LoginDialogClickListener.
 */
package app.drive.ui;

import android.view.View;

import com.bellerel.drive.ui.AtyPublishTopic_;
import app.util.CommonUtils;

class PublishClickListener implements View.OnClickListener {
    final TopicFragment topicFragment;

    PublishClickListener(TopicFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public void onClick(View v) {
        if (topicFragment.loggedIn) {
            AtyPublishTopic_.intentBuilder(topicFragment.context).startForResult(1);
        } else {
            CommonUtils.showCancelableDialog(topicFragment.context, "您还未登录，请先登录", new LoginDialogClickListener(this));
        }
    }
}
