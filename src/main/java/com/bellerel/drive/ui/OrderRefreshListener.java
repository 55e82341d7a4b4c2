/*
 * Routes OrderHistoryActivity's pull gestures by the checked type. Pulling down reloads that type
 * from offset 0 with reset, and pulling up requests the next page starting at that type's own
 * offset.
 */
package com.bellerel.drive.ui;

import android.widget.ListView;

import com.bellerel.drive.R;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final OrderHistoryActivity owner;

    OrderRefreshListener(OrderHistoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the three type ids have a case; with any other checked id, including -1 when none
        // is checked, nothing is requested.
        switch (owner.typeGroup.getCheckedRadioButtonId()) {            // 类型选择
            case R.id.rb_course:        // 课程类型
                owner.loadCourses(0, true);
                break;
            case R.id.rb_exam:          // 考试类型
                owner.loadExams(0, true);
                break;
            case R.id.rb_train:         // 陪练类型
                owner.loadTrains(0, true);
                break;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Each type's offset is independent, for example exams at 20 and lessons at 10 after two
        // and one full pages.
        switch (owner.typeGroup.getCheckedRadioButtonId()) {           // 类型选择
            case R.id.rb_course: // 课程类型
                owner.loadCourses(owner.courseOffset, false);
                break;
            case R.id.rb_exam:   // 考试类型
                owner.loadExams(owner.examOffset, false);
                break;
            case R.id.rb_train:  //  陪练类型
                owner.loadTrains(owner.trainOffset, false);
                break;
        }

    }
}
