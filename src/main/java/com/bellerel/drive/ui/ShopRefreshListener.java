package com.bellerel.drive.ui;

import android.widget.ListView;

import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshBase;

class ShopRefreshListener implements PullToRefreshBase.a_2<ListView>
{
  final DrivingShopActivity activity;

  ShopRefreshListener(DrivingShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void a(PullToRefreshBase<ListView> refreshView) {
    this.activity.requestSites(String.valueOf(AppUtils.ToastUtils.latitude), 
      String.valueOf(AppUtils.ToastUtils.longitude), this.activity.areaCode, this.activity.offset, 10);
  }

  @Override
  public void b(PullToRefreshBase<ListView> refreshView) {
    this.activity.requestSites(String.valueOf(AppUtils.ToastUtils.latitude), 
      String.valueOf(AppUtils.ToastUtils.longitude), this.activity.areaCode, this.activity.offset, 10);
  }
}
