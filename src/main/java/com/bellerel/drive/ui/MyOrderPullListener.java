/*
 * Makes a pull on MyOrderActivity's scroll container refetch all appointment data through
 * reloadData, which shows the loading dialog again.
 */
package com.bellerel.drive.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyOrderPullListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MyOrderActivity owner;

    MyOrderPullListener(MyOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        owner.reloadData();
    }
}
