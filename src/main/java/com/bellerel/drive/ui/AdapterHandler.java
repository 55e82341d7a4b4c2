package com.bellerel.drive.ui;

import android.os.Handler;
import android.os.Message;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoGridAdapter;

/**
 * What 1 refreshes the owning activity's photo grid; the cast assumes holder.owner is a
 * PublishTopicActivity.
 */
class AdapterHandler extends Handler {

    final PhotoGridAdapter holder;

    AdapterHandler(PhotoGridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ((PublishTopicActivity) holder.owner).photoAdapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }
}
