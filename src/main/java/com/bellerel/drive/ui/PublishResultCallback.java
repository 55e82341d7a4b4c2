/*
 * Handles the reply to the publish request. After the loading dialog is hidden, success clears the
 * shared picture state in BitmapUtils and closes the publish screen with result 2, while failures
 * are reported and leave the screen open for another try.
 */
package com.bellerel.drive.ui;

import android.graphics.Bitmap;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import java.util.ArrayList;

import app.response.BaseResponse;
import app.util.BitmapUtils;
import app.util.StringUtils;
import app.util.CommonUtils;

class PublishResultCallback implements RequestQueue.Callback {

    final PublishTopicActivity owner;

    PublishResultCallback(PublishTopicActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object response) {
        if (response == null) {
            if (owner.loadingDialog.isShowing())
                owner.loadingDialog.hide();
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            return;
        }
        if (owner.loadingDialog.isShowing())
            owner.loadingDialog.hide();

        BaseResponse baseResponse = (BaseResponse) response;
        String status = baseResponse.getCode();
        // A blank code is reported with the same network-error text as a null reply.
        if (StringUtils.isBlank(status)) {
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else if ("MSG00001".equals(status)) {
            // The static lists are replaced and index is reset to 0 so the next publish screen
            // starts with no pictures; otherwise old entries would show there.
            BitmapUtils.bitmaps = new ArrayList<Bitmap>();
            BitmapUtils.paths = new ArrayList<String>();
            BitmapUtils.savedPaths = new ArrayList<String>();
            BitmapUtils.index = 0;
            // Result code 2 tells the caller the topic was published.
            owner.setResult(2);
            owner.finish();
        } else {
            CommonUtils.showLoadingText(owner, baseResponse.getMessage());
        }
    }
}
