/*
 * Shows the logged-in student's bill history in a pull-to-refresh list. initViews builds a
 * SimpleAdapter over items, whose map keys match the row layout's view ids, then requests the
 * first page. BillRefreshListener turns pulls into loadPage calls, and BillListCallback fills
 * items, moves offset and calls refreshComplete. The student id comes from the STU_ID value stored
 * at login.
 */
package com.bellerel.drive.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import app.util.DateUtil;
import app.util.UserInfoStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的账单
 *
 */
@EActivity(R.layout.aty_base_pulllist)
public class MyBillActivity extends BaseActivity {
    /**
     * Sent as the page limit; BillListCallback's less-than-10 end check assumes this value.
     */
    private final int pageSize = 10;

    @ViewById(R.id.listView)
    PullToRefreshListView refreshList;

    private ListView listView;
    /**
     * Rows already loaded; reset by BillListCallback and used as the next pull-up's start.
     */
    int offset;

    SimpleAdapter adapter;
    /**
     * Backing list for adapter; BillListCallback adds maps to it and then calls
     * notifyDataSetChanged.
     */
    List<Map<String, String>> items;

    /**
     * Shows the loading dialog that the callback hides; reset true makes the callback clear items
     * and offset, but only once the reply succeeds.
     */
    void loadPage(int offset, boolean reset) {
        loadingDialog.show();
        String studentId = UserInfoStore.getString(this, "STU_ID");
        ApiService.getInstance().requestBillInfo(studentId,
                String.valueOf(offset), String.valueOf(pageSize), new BillListCallback(this, reset));
    }

    /**
     * Both animations are ended whichever direction was pulled; the time label changes only when
     * data came back.
     */
    void refreshComplete(boolean dataRefresh){
        refreshList.onPullDownRefreshComplete();
        refreshList.onPullUpRefreshComplete();
        if (dataRefresh) {
            updateRefreshTime();
        }
    }

    private void setupTitle() {
        setTitleFromRes(R.string.MINE_BILL);
        setBackButton();
    }

    private void updateRefreshTime() {
        String updateTime = DateUtil.formatShortDateTime(System.currentTimeMillis());
        refreshList.setLastUpdatedLabel(updateTime);
    }

    @AfterViews
    void initViews() {
        setupTitle();
        // Pull-up loads more while scroll-to-bottom loading is off, so further pages come only
        // from an explicit pull.
        refreshList.setPullLoadEnabled(true);
        refreshList.setScrollLoadEnabled(false);
        listView = refreshList.getRefreshableView();
        listView.setDivider(new ColorDrawable(getResources().getColor(R.drawable.transparent))); // 取消ListView分割线
        items = new ArrayList<Map<String, String>>();
        adapter = new SimpleAdapter(this, items, R.layout.item_my_bill,
                new String[] { "tv_remark", "tv_money", "tv_date", "tv_account", },
                new int[] { R.id.tv_remark, R.id.tv_money, R.id.tv_date, R.id.tv_account });
        listView.setAdapter(adapter);
        loadPage(0, true);
        refreshList.setOnRefreshListener(new BillRefreshListener(this));
    }

    public MyBillActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
