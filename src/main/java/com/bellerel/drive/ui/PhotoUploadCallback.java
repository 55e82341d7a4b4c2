package com.bellerel.drive.ui;

import android.os.Message;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.UploadResponse;
import app.util.BitmapUtils;
import app.util.StringUtils;
import app.util.CommonUtils;

/**
 * Handles the reply for the picture at position; on success it records that picture's file and
 * thumbnail URLs.
 */
class PhotoUploadCallback implements RequestQueue.Callback {

    final PublishTopicActivity owner;
    private final int position;

    PhotoUploadCallback(PublishTopicActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResult(Object response) {
        // A null response still counts as an answer, so the topic is published once every picture
        // has answered, with whatever URLs were collected.
        if (response == null) {
            owner.failedUploads++;
            if (owner.fileUrls.size() + owner.failedUploads == BitmapUtils.bitmaps.size()) {
                Message msg = owner.handler.obtainMessage();
                msg.what = 1;
                owner.handler.sendMessage(msg);
            }
            return;
        }
        UploadResponse baseResponse = (UploadResponse) response;
        String rc = baseResponse.getCode();
        if (StringUtils.isBlank(rc)) {
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else if ("MSG00001".equals(rc)) {
            owner.fileUrls.add(baseResponse.getFileUrl());
            owner.thumbnailUrls.add(baseResponse.getThumbnailUrl());
            // Only the reply that completes the set posts what 1: each picture is sent from its own
            // thread, so the last index may be answered before the others.
            if (owner.fileUrls.size() + owner.failedUploads == BitmapUtils.bitmaps.size()) {
                Message msg = owner.handler.obtainMessage();
                msg.what = 1;
                owner.handler.sendMessage(msg);
            }
        } else {
            CommonUtils.showLoadingText(owner, baseResponse.getMessage());
        }
    }
}
