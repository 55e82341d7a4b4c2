/*
 * Opens the detail screen for a tapped site with request code 1. The site's id, name, phone and
 * address go into extras under keys that match DrivingShopActivity's EXTRA_ constants.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import app.response.SiteListResponse;

class ShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DrivingShopActivity activity;

  ShopItemClickListener(DrivingShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Bundle extra = new Bundle();
    // position is used directly as the adapter index, so it must line up with the item order that
    // ShopAdapter holds.
    extra.putInt("SITE_ID", ((SiteListResponse.SiteItem)this.activity.adapter.getItem(position)).siteId);
    extra.putString("SITE_NM", ((SiteListResponse.SiteItem)this.activity.adapter.getItem(position)).siteName);
    extra.putString("CONTACT_TEL", ((SiteListResponse.SiteItem)this.activity.adapter.getItem(position)).contactTel);
    extra.putString("SITE_ADDRESS", ((SiteListResponse.SiteItem)this.activity.adapter.getItem(position)).address);
    
    this.activity.launchForResultWithExtra(AtyDrivingDetail_.class, null, extra, 1);
  }
}
