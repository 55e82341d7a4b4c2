/*
 * Shows the student's appointment history in one pull-to-refresh list, with a radio group choosing
 * between lessons, exams and practice sessions. Each type has its own adapter, offset and load
 * method, and switching type swaps the list's adapter and reloads that type from 0.
 * OrderRefreshListener routes pulls to the checked type's load method. The three list callbacks
 * fill the adapters, advance the matching offset and call refreshComplete.
 */
package com.bellerel.drive.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import app.adapter.LessonAdapter;
import app.adapter.ExamOrderAdapter;
import app.adapter.TrainAdapter;
import app.util.DateUtil;
import app.util.UserInfoStore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 订单历史
 *
 */
@EActivity(R.layout.aty_my_order_history)
public class OrderHistoryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Sent as the limit on every history request; the callbacks' less-than-10 end check relies on
     * this value.
     */
    private final int pageSize = 10;

    @ViewById(R.id.mPullLv)
    PullToRefreshListView refreshList;
    @ViewById
    RadioGroup typeGroup;               // 类型选择
    @ViewById
    RadioButton courseRadio;            // 课程
    @ViewById
    RadioButton examRadio;              // 考试
    @ViewById
    RadioButton trainRadio;             // 陪练

    private ListView listView;          // 主列表

    ExamOrderAdapter examAdapter;                   // 考试适配器
    LessonAdapter courseAdapter;                // 课程适配器
    TrainAdapter trainAdapter;                  // 陪练适配器

    private int pageNum;                // 当前页

    /**
     * Kept separately per type: each is zeroed by its callback on a successful reset and grown by
     * each page's size, and OrderRefreshListener sends it on pull-up.
     */
    int courseOffset, examOffset, trainOffset;            // 三个不同类型的条目列表偏移量
    private String studentId;           // 学生ID

    /**
     * All three load methods show the loading dialog and send the shared studentId, which
     * initViews must set first; reset true asks the callback to clear that type's adapter and
     * offset.
     */
    void loadCourses(int offset, boolean reset) {
        loadingDialog.show();
        ApiService.getInstance().requestCourseAppointHistory(studentId, offset, pageSize,
                new CourseListCallback(this, reset));
    }

    void loadExams(int offset, boolean reset) {
        loadingDialog.show();
        ApiService.getInstance().requestExamAppointHistory(studentId, offset, pageSize,
                new ExamListCallback(this, reset));
    }

    final void loadTrains(int offset, boolean reset) {
        loadingDialog.show();
        ApiService.getInstance().requestTrainAppointHistory(studentId, offset, pageSize,
                new TrainListCallback(this, reset));
    }

    /**
     * Both pull animations are ended whatever the direction; the time label changes only when data
     * came back.
     */
    void refreshComplete(boolean dataRefresh){
        refreshList.onPullDownRefreshComplete();
        refreshList.onPullUpRefreshComplete();
        if (dataRefresh) {
            updateRefreshTime();
        }
    }

    private void updateRefreshTime() {
        String updateTime = DateUtil.formatShortDateTime(System.currentTimeMillis());
        refreshList.setLastUpdatedLabel(updateTime);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The previous type may have reached its last page; turning loading back on lets pull-up
        // work for the new type until its own short page turns it off.
        refreshList.setHasMoreData(true);
        switch (checkedId) {
            case R.id.rb_course:            // 课程
                listView.setAdapter(courseAdapter);
                loadCourses(0, true);
                break;
            case R.id.rb_exam:              // 考试
                listView.setAdapter(examAdapter);
                loadExams(0, true);
                break;
            case R.id.rb_train:             // 陪练
                listView.setAdapter(trainAdapter);
                loadTrains(0, true);
                break;
            // Any id other than the three buttons falls back to lessons.
            default:
                listView.setAdapter(courseAdapter);
                loadCourses(0, true);
        }
    }

    private void setupTitle() {
        setBackButton();
        setTitleFromRes(R.string.ORDER_HISTORY);
    }

    @AfterViews
    void initViews() {
        setupTitle();
        examAdapter = new ExamOrderAdapter(this);
        trainAdapter = new TrainAdapter(this);
         // Read before any load call below, since the load methods send this field.
         studentId = UserInfoStore.getString(this, "STU_ID");
        //设置事件监听
        typeGroup.setOnCheckedChangeListener(this);

        // 设置刷新列表参数
        refreshList.setPullLoadEnabled(true);
        refreshList.setScrollLoadEnabled(false);
        listView = refreshList.getRefreshableView();
        listView.setDivider(new ColorDrawable(getResources().getColor(R.drawable.transparent))); // 取消ListView分割线
        // The divider is transparent, so this height only spaces the rows 20 pixels apart.
        listView.setDividerHeight(20);

        // Setting the listener does not fire it, so lessons are attached and loaded directly here.
        courseAdapter = new LessonAdapter(this);
        listView.setAdapter(courseAdapter);
        loadCourses(0, true);
        refreshList.setOnRefreshListener(new OrderRefreshListener(this));
    }

    public OrderHistoryActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
