package com.bellerel.drive.ui;

import android.graphics.Bitmap;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import java.util.ArrayList;

import response.BaseResponse;
import util.BitmapUtils;
import util.StringUtils;
import com.bellerel.drive.ui.ToastUtils;

/**
 * On "MSG00001" it clears the shared picture state and ends the activity with result code 2; other
 * replies only toast.
 */
class LogoutResultCallback implements RequestQueue.Callback {

    final PublishTopicActivity owner;

    LogoutResultCallback(PublishTopicActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object response) {
        if (response == null) {
            if (owner.loadingDialog.isShowing())
                owner.loadingDialog.hide();
            ToastUtils.showLoadingRes(owner, R.string.ERR_NET);
            return;
        }
        if (owner.loadingDialog.isShowing())
            owner.loadingDialog.hide();

        BaseResponse baseResponse = (BaseResponse) response;
        String status = baseResponse.getMessage();
        if (StringUtils.isBlank(status)) {
            ToastUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else if ("MSG00001".equals(status)) {
            // All three lists are replaced together so their indexes stay aligned for the next
            // screen that uses BitmapUtils.
            BitmapUtils.bitmaps = new ArrayList<Bitmap>();
            BitmapUtils.sourcePaths = new ArrayList<String>();
            BitmapUtils.savedPaths = new ArrayList<String>();
            owner.setResult(2);
            owner.finish();
        } else {
            ToastUtils.showLoadingText(owner, baseResponse.getStatus());
        }
    }
}
