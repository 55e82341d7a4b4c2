/*
 * Shows a paged list of sites, requested with the stored latitude and longitude, in a
 * pull-to-refresh list. Each resume starts the shared location client and triggers a refresh.
 * ShopRefreshListener then calls requestSites, and ShopResponseCallback fills the adapter,
 * advances offset and calls onRefreshDone. ShopItemClickListener opens the tapped entry, and the
 * location client is stopped again on pause.
 */
package com.bellerel.drive.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;

import com.bellerel.drive.R;
import com.bellerel.drive.japplication.JApplication;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import app.adapter.ShopAdapter;
import app.util.DateUtil;

@EActivity(R.layout.aty_pullrefresh_list)
public class DrivingShopActivity extends BaseActivity {
    @ViewById(R.id.listView)
    PullToRefreshListView refreshListView;

    private ListView shopList;

    /**
     * Number of sites received so far: ShopResponseCallback adds each page's size and
     * ShopRefreshListener sends it as the next request offset, e.g. 10 and then 17 after pages of
     * 10 and 7.
     */
    int offset;

    ShopAdapter adapter;

    private com.baidu.location.LocationClient locationClient;

    public static final String EXTRA_SITE_ID = "SITE_ID";
    public static final String EXTRA_SITE_NM = "SITE_NM";
    public static final String EXTRA_SITE_ADDRESS = "SITE_ADDRESS";
    public static final String EXTRA_CONTACT_TEL = "CONTACT_TEL";
    private final int pageSize = 10;

    String areaCode = "";

    void requestSites(String latitude, String longitude,
                              String areaCode, int offset, int rownum) {
        ApiService.getInstance().requestSiteList(latitude,
                longitude, areaCode, offset, rownum,
                new ShopResponseCallback(this));
    }

    /**
     * Ends both the pull-down and pull-up animations, since either direction may have started the
     * request, then stamps the refresh time.
     */
    final void onRefreshDone() {
        this.refreshListView.onPullDownRefreshComplete();
        this.refreshListView.onPullUpRefreshComplete();

        updateRefreshTime();
    }

    private void updateRefreshTime() {
        String formattedDate = DateUtil
                .formatShortDateTime(System.currentTimeMillis());

        this.refreshListView.setLastUpdatedLabel(formattedDate);
    }

    /**
     * Runs after the injected views exist, so refreshListView is non-null here; it also fetches
     * the shared location client that onResume and onPause rely on.
     */
    @AfterViews
    void initList() {
        // 获取Application的定位实例
        this.locationClient = ((JApplication) this.getApplication()).locationClient;
        setBackButton();
        setTitleFromRes(R.string.DRIVING_SHOP);
        this.refreshListView.setPullLoadEnabled(true);
        this.refreshListView.setScrollLoadEnabled(false);

        this.shopList = ((ListView) this.refreshListView.getRefreshableView());
        this.shopList.setDivider(new ColorDrawable(
                getResources().getColor(R.drawable.transparent)));
        this.shopList.setDividerHeight(20);
        this.adapter = new ShopAdapter(this);
        this.shopList.setAdapter(this.adapter);
        this.refreshListView.setOnRefreshListener(new ShopRefreshListener(this));
        this.shopList.setOnItemClickListener(new ShopItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        this.locationClient.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The client is started and asked for a location first; doPullRefreshing then runs the
        // refresh after a 500 ms delay, which leads to ShopRefreshListener.
        this.locationClient.start();
        this.locationClient.requestLocation();
        this.refreshListView.doPullRefreshing(true, 500L);
    }
}
