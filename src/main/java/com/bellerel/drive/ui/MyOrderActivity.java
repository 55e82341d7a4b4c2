/*
 * Shows the student's current lesson, exam and practice orders in three non-scrolling lists inside
 * a pull-to-refresh scroll view. initViews wires the history button, the pull listener and the
 * three adapters, then calls reloadData. Pulling down, or an adapter calling its Reloader, runs
 * reloadData again. The stored STU_ID identifies the student in each request.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.NoScrollListView;

import app.adapter.LessonAdapter;
import app.adapter.ExamOrderAdapter;
import app.adapter.TrainAdapter;
import app.util.UserInfoStore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的订单
 *
 */
@EActivity(R.layout.aty_my_order)
public class MyOrderActivity extends BaseActivity {

    // 重新加载回调接口
    public interface Reloader {
        /**
         * MyOrderReloadAction implements this by calling reloadData, so any holder can refetch the
         * whole screen.
         */
        void reload();
    }

    @ViewById
    TextView courseText;    // 课程
    @ViewById
    TextView examText;      // 考试
    @ViewById
    TextView trainText;     // 陪练
    @ViewById(R.id.lv_learn)
    NoScrollListView learnList;
    @ViewById(R.id.lv_exam)
    NoScrollListView examList;
    @ViewById
    NoScrollListView trainList;

    @ViewById(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView scrollContainer;

    ScrollView scrollView;

    LessonAdapter courseAdapter;                // 课程适配器
    ExamOrderAdapter examAdapter;                   // 考试适配器
    TrainAdapter trainAdapter;                  // 陪练适配器

    // 重新加载数据
    final void reloadData() {
        loadingDialog.show();
        // One request with offset 0 and limit 20 fetches every order type at once; there is no
        // paging here, and the reply goes to NetLoadCallback.
        ApiService.getInstance().requestMyAppointInfo(UserInfoStore.getString(this, "STU_ID"),
                0,
                20,
                new NetLoadCallback(this));
    }

    private void setupTitle() {
        setBackButton();
        setTitleFromRes(R.string.MY_SIGN);
        setRightText(getString(R.string.ORDER_HISTORY), new HistoryButtonListener(this));
    }

    @AfterViews
    void initViews() {
        setupTitle();

        // The same reloader goes to all three adapters, so a reload from any row refreshes every
        // list.
        MyOrderReloadAction reloader = new MyOrderReloadAction(this);
        scrollContainer.setOnRefreshListener(new MyOrderPullListener(this));
        scrollView = scrollContainer.getRefreshableView();

        courseAdapter = new LessonAdapter(this, reloader);
        learnList.setAdapter(courseAdapter);
        examAdapter = new ExamOrderAdapter(this, reloader);
        examList.setAdapter(examAdapter);

        trainAdapter = new TrainAdapter(this, reloader);
        trainList.setAdapter(trainAdapter);
        // Runs only after the adapters are attached, since the reply fills them.
        reloadData();
    }

    public MyOrderActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
