/*
 * Processes a site-list reply: it always hides the loading dialog and calls onRefreshDone on every
 * path, so the pull animations end. It shows a network error for a null reply or blank code and
 * the server message for a code other than MSG00001; otherwise it hands the sites to the adapter.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.response.SiteListResponse;

class ShopResponseCallback
  implements com.bellerel.drive.net.RequestQueue.Callback
{
  final DrivingShopActivity activity;

  ShopResponseCallback(DrivingShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result) {
    if (result == null) {
      if (this.activity.loadingDialog.isShowing()) {
        this.activity.loadingDialog.hide();
      }
      CommonUtils.showLoadingRes(this.activity, R.string.ERR_NET);

      this.activity.onRefreshDone();
    }
    else
    {
      if (this.activity.loadingDialog.isShowing()) {
        this.activity.loadingDialog.hide();
      }

      SiteListResponse response = (SiteListResponse)result;
      String status = response.getCode();

      if (StringUtils.isBlank(status)) {
        CommonUtils.showLoadingRes(this.activity, R.string.ERR_NET);

        this.activity.onRefreshDone();
      }
      else if ("MSG00001".equals(status)) {
        // An empty or missing list changes nothing except ending the refresh, and offset stays as
        // it was.
        if ((response.getSites() == null) || 
          (response.getSites().size() == 0)) {
          this.activity.onRefreshDone();
        }
        else
        {
          // A page shorter than the requested 10 marks the end, e.g. 7 sites turn off further
          // loading and raise offset from 10 to 17.
          if (response.getSites().size() < 10) {
            this.activity.refreshListView.setHasMoreData(false);
          }

          this.activity.adapter.setShops(response.getSites());
          this.activity.onRefreshDone();

          this.activity.offset = this.activity.offset + response.getSites().size();
        } 
      }
      else { 
        CommonUtils.showLoadingText(this.activity.context, response.getMessage());

        this.activity.onRefreshDone();
      }
    }
  }
}
