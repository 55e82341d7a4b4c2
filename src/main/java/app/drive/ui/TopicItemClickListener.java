/*
 * Opens the detail screen for a tapped topic when the user is logged in. It passes the adapter's
 * TopicInfo at that position under MineFragment.TOPIC_TYPE_KEY, with request code 1. When logged
 * out it shows a cancelable login prompt instead, and TopicItemLoginListener handles its confirm
 * button.
 */
package app.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.CommonUtils;
import com.bellerel.drive.entity.TopicInfo;
import com.bellerel.drive.ui.AtyTopicDetail_;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final TopicFragment topicFragment;

    TopicItemClickListener(TopicFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (topicFragment.loggedIn) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(MineFragment.TOPIC_TYPE_KEY, (TopicInfo) topicFragment.topicAdapter.getItem(position));
            topicFragment.startActivityForResultWithParams(AtyTopicDetail_.class, null, bundle, 1);
        } else {
            CommonUtils.showCancelableDialog(topicFragment.context, "您还未登录，请先登录", new TopicItemLoginListener(this));
        }
    }
}
