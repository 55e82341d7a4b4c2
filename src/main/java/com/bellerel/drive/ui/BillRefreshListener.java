/*
 * Routes MyBillActivity's pull gestures to loadPage: pulling down reloads from offset 0 with
 * reset, and pulling up asks for the next page at the current offset and appends it.
 */
package com.bellerel.drive.ui;

import android.widget.ListView;

import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshBase;

class BillRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyBillActivity owner;

    BillRefreshListener(MyBillActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadPage(0, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadPage(owner.offset, false);
    }
}
