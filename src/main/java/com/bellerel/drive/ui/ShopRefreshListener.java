/*
 * Turns both pull directions into the same site request, built from the stored latitude and
 * longitude, the activity's areaCode and its current offset. The page size of 10 matches the size
 * check in ShopResponseCallback.
 */
package com.bellerel.drive.ui;

import android.widget.ListView;

import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshBase;
import app.util.CommonUtils;

class ShopRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final DrivingShopActivity activity;

  ShopRefreshListener(DrivingShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    this.activity.requestSites(String.valueOf(CommonUtils.latitude), 
      String.valueOf(CommonUtils.longitude), this.activity.areaCode, this.activity.offset, 10);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pull-up reaches the next page only because earlier replies have already advanced offset.
    this.activity.requestSites(String.valueOf(CommonUtils.latitude), 
      String.valueOf(CommonUtils.longitude), this.activity.areaCode, this.activity.offset, 10);
  }
}
