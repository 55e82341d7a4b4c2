package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.NewsResponse;
import util.StringUtils;
import com.bellerel.drive.ui.ToastUtils;

/**
 * Result handler for the BaseMenuActivity list request. A success code fills owner.adapter; every
 * other outcome shows a toast.
 */
class ListDataCallback implements RequestQueue.Callback {
    final BaseMenuActivity owner;

    ListDataCallback(BaseMenuActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object o) {
        // A null result counts as a network failure. Both branches hide the loading dialog, so it
        // never stays on screen.
        if (o == null) {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            ToastUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            NewsResponse response = (NewsResponse) o;
            String code = response.getMessage();
            // A blank message code gets the same network-error toast as a null response.
            if (StringUtils.isBlank(code)) {
                ToastUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(code)) {
                    // 获取列表数据
                    owner.adapter.setItems(response.getNewsList());
                } else {
                    // Any other non-blank code shows the server's status text.
                    ToastUtils.showLoadingText(owner.context, response.getStatus());
                }
            }
        }
    }
}
