/*
 * Handles the reply to OrderHistoryActivity's lesson-history page request. It hides the loading
 * dialog, passes the page's lessons to courseAdapter and advances courseOffset by their count.
 * With reset set, the adapter is cleared and the offset zeroed first, so a pull-down or tab switch
 * starts over. Null replies, blank codes and other codes end the refresh animations without
 * touching the time label and show an error.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.AppointLessonListResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class CourseListCallback implements RequestQueue.Callback {
    final OrderHistoryActivity owner;
    private final boolean reset;

    CourseListCallback(OrderHistoryActivity owner, boolean reset) {
        this.owner = owner;
        this.reset = reset;
    }

    @Override
    public void onResult(Object o) {
        if (o == null) {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            owner.refreshComplete(false);
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            AppointLessonListResponse response = (AppointLessonListResponse) o;
            String code = response.getCode();
            if (StringUtils.isBlank(code)) {
                owner.refreshComplete(false);
                CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(code)) {
                    // The clear runs only after a successful reply, so a failed pull-down keeps
                    // the lessons already shown.
                    if (reset) {
                        owner.courseAdapter.clear();
                        owner.courseOffset = 0;
                    }
                    // 获取列表数据
                    if (response.getLessons() == null || response.getLessons().size() == 0) {
                        owner.refreshComplete(true);
                        return;
                    }
                    // 10 equals OrderHistoryActivity's pageSize; a short page such as 4 lessons
                    // marks the end, and onCheckedChanged turns loading back on when the type
                    // changes.
                    if (response.getLessons().size() < 10) {
                        owner.refreshList.setHasMoreData(false);
                    }
                    owner.courseAdapter.setLessons(response.getLessons());
                    owner.courseAdapter.setState(1);
                    owner.refreshComplete(true);
                    // courseOffset is what the next pull-up sends: 10 after one full page, 14
                    // after a further page of 4.
                    owner.courseOffset += response.getLessons().size();
                } else {
                    owner.refreshComplete(false);
                    CommonUtils.showLoadingText(owner.context, response.getMessage());
                }
            }
        }
    }
}
