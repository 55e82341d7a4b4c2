/*
 * Links the list's pull gestures to TopicFragment.loadTopics. Pulling down refreshes from offset 0
 * and replaces the rows. Pulling up adds rows from the fragment's current offset.
 */
package app.drive.ui;

import android.widget.ListView;

import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshBase;

/**
 * Both directions load the selected tab's category, a page of TopicFragment.pageSize at a time.
 */
class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TopicFragment topicFragment;

    TopicRefreshListener(TopicFragment topicFragment) {
        this.topicFragment = topicFragment;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // selectedId is read when the pull happens, so the latest tab choice decides which
        // category is loaded.
        topicFragment.loadTopics(topicFragment.selectedId, 0, topicFragment.pageSize, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        topicFragment.loadTopics(topicFragment.selectedId, topicFragment.offset, topicFragment.pageSize,
                false);
    }
}
