/*
 * Receives LearnBookActivity's list reply, hides the loading dialog if showing and hands the
 * returned news items to the adapter's addItems. Nothing here clears the adapter or tracks an
 * offset, so every successful call adds to what is already shown.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.NewsResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

/**
 * Result handler for the LearnBookActivity list request. A success code fills owner.adapter; every
 * other outcome shows a toast.
 */
class ListDataCallback implements RequestQueue.Callback {
    final LearnBookActivity owner;

    ListDataCallback(LearnBookActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object o) {
        // Null means no parsed reply came back; only the dialog is hidden and the network error
        // shown.
        if (o == null) {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            NewsResponse response = (NewsResponse) o;
            String code = response.getCode();
            // A blank code is treated like a network failure rather than a server message.
            if (StringUtils.isBlank(code)) {
                CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(code)) {
                    // 获取列表数据
                    owner.adapter.addItems(response.getNewsList());
                } else {
                    CommonUtils.showLoadingText(owner.context, response.getMessage());
                }
            }
        }
    }
}
