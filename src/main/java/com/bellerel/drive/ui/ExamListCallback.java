/*
 * Handles the reply to OrderHistoryActivity's exam-history page request. It hides the loading
 * dialog, passes the page's exams to examAdapter and adds their count to examOffset. With reset
 * set, the adapter is cleared and the offset zeroed first, so pull-down and tab switches start
 * from the top. Failures end the pull animations without updating the time label and show either
 * the network-error string or the server's message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.AppointExamListResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class ExamListCallback implements RequestQueue.Callback {
    final OrderHistoryActivity owner;
    private final boolean reset;

    ExamListCallback(OrderHistoryActivity owner, boolean reset) {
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
            AppointExamListResponse response = (AppointExamListResponse) o;
            String code = response.getCode();
            if (StringUtils.isBlank(code)) {
                owner.refreshComplete(false);
                CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(code)) {
                    // The clear happens only on success, so an exam list already shown survives a
                    // failed reload.
                    if (reset) {
                        owner.examAdapter.clear();
                        owner.examOffset = 0;
                    }
                    // 获取列表数据
                    if (response.getExams() == null || response.getExams().size() == 0) {
                        owner.refreshComplete(true);
                        return;
                    }
                    // Pages hold at most 10 rows, matching pageSize, so fewer than 10 means the
                    // last page and pull-up loading stops for this type.
                    if (response.getExams().size() < 10) {
                        owner.refreshList.setHasMoreData(false);
                    }
                    owner.examAdapter.setOrders(response.getExams());
                    owner.examAdapter.setState(1);
                    owner.refreshComplete(true);
                    // The next pull-up starts here: after full pages of 10 and 10, examOffset is
                    // 20.
                    owner.examOffset += response.getExams().size();
                } else {
                    owner.refreshComplete(false);
                    CommonUtils.showLoadingText(owner.context, response.getMessage());
                }
            }
        }
    }
}
