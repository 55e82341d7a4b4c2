/*
 * Links the pull gestures of the list to MessageFragment.loadPage. Pulling down reloads from
 * offset 0 and replaces the list. Pulling up asks for the next page at the fragment's current
 * offset and adds it.
 */
package app.drive.ui;

import android.widget.ListView;

import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshBase;

class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageFragment messageFragment;

    MessageRefreshListener(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        messageFragment.loadPage(0, true);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        messageFragment.loadPage(messageFragment.offset, false);
    }
}
