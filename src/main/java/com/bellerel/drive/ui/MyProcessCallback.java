/*
 * Handles the learning-progress reply for MyProcessActivity. It hides the loading dialog if
 * showing and, on the success code, passes the response's comment list to the adapter via
 * setItems. A null reply or a blank code shows the network-error string; any other code shows the
 * server's message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.CommentResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class MyProcessCallback implements RequestQueue.Callback {
    final MyProcessActivity owner;

    MyProcessCallback(MyProcessActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object o) {
        if (o == null) {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            CommentResponse response = (CommentResponse) o;
            String code = response.getCode();
            if (StringUtils.isBlank(code)) {
                CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(code)) {
                    // The whole list comes in one reply; there is no paging or offset here.
                    owner.adapter.setItems(response.getCommentList());
                } else {
                    CommonUtils.showLoadingText(owner.context, response.getMessage());
                }
            }
        }
    }
}
