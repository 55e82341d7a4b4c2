/*
 * Handles the reply to the topic-category request: it hides the loading dialog, then either stores
 * the categories and posts what 0 so the handler fills the section spinner, or shows an error
 * through CommonUtils.
 */
package com.bellerel.drive.ui;

import android.os.Message;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.CategoryListResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class ListResultCallback implements RequestQueue.Callback {

    final PublishTopicActivity owner;

    ListResultCallback(PublishTopicActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object response) {
        // A null reply is treated as a network failure.
        if (response == null) {
            if (owner.loadingDialog.isShowing())
                owner.loadingDialog.hide();
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            return;
        }
        if (owner.loadingDialog.isShowing())
            owner.loadingDialog.hide();

        CategoryListResponse baseResponse = (CategoryListResponse) response;
        String rc = baseResponse.getCode();
        // A reply with a blank code gets the same network-error text as a null reply.
        if (StringUtils.isBlank(rc)) {
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else if ("MSG00001".equals(rc)) {
            // MSG00001 marks success; the categories are stored before the message is sent because
            // the handler reads topicCategories.
            owner.topicCategories = baseResponse.getCategories();
            Message msg = owner.handler.obtainMessage();
            msg.what = 0;
            owner.handler.sendMessage(msg);
        } else {
            CommonUtils.showLoadingText(owner, baseResponse.getMessage());
        }
    }
}
