/*
 * Shows the student's learning progress in a non-scrolling list. initViews sets the title,
 * attaches a LearnProcessAdapter and requests progress for the stored STU_ID. MyProcessCallback
 * then hands the returned list to the adapter's setItems.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.NoScrollListView;

import app.adapter.LearnProcessAdapter;
import app.util.UserInfoStore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_base_noscroll_list)
public class MyProcessActivity extends BaseActivity {

    @ViewById
    NoScrollListView list;

    LearnProcessAdapter adapter;

    /**
     * 加载学习进度信息
     */
    private void loadData() {
        String studentId = UserInfoStore.getString(this, "STU_ID");
        ApiService.getInstance().requestLearningProcess(studentId, new MyProcessCallback(this));
    }

    @AfterViews
    void initViews() {
        setTitleFromRes(R.string.MY_PROCESS);
        setBackButton();
        adapter = new LearnProcessAdapter(this);
        list.setAdapter(adapter);
        // The adapter must exist before this call, since the callback writes into it.
        loadData();
    }

    public MyProcessActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
