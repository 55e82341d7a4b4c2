/*
 * Handles the reply to OrderHistoryActivity's practice-history page request. It hides the loading
 * dialog, passes the returned trainings to trainAdapter and adds their count to trainOffset. With
 * reset set, the adapter and offset are cleared first so the list starts over. Failures end the
 * pull animations without updating the time label and show the network-error string or the
 * server's message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.TrainInfoResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class TrainListCallback implements RequestQueue.Callback {
    final OrderHistoryActivity owner;
    private final boolean reset;

    TrainListCallback(OrderHistoryActivity owner, boolean reset) {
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
            TrainInfoResponse response = (TrainInfoResponse) o;
            String code = response.getCode();
            if (StringUtils.isBlank(code)) {
                owner.refreshComplete(false);
                CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(code)) {
                    // The clear waits for a successful reply, so a failed pull-down leaves the
                    // current practice rows in place.
                    if (reset) {
                        owner.trainAdapter.clear();
                        owner.trainOffset = 0;
                    }
                    // 获取列表数据
                    if (response.getTrainList() == null || response.getTrainList().size() == 0) {
                        owner.refreshComplete(true);
                        return;
                    }
                    // 10 matches pageSize, so a page of, say, 3 sessions is the last one and
                    // pull-up loading stops until the type changes.
                    if (response.getTrainList().size() < 10) {
                        owner.refreshList.setHasMoreData(false);
                    }
                    owner.trainAdapter.setTrainings(response.getTrainList());
                    owner.trainAdapter.setState(1);
                    owner.refreshComplete(true);
                    // The next pull-up starts here: one full page then a page of 3 leaves
                    // trainOffset at 13.
                    owner.trainOffset += response.getTrainList().size();
                } else {
                    owner.refreshComplete(false);
                    CommonUtils.showLoadingText(owner.context, response.getMessage());
                }
            }
        }
    }
}
