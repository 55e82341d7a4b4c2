/*
 * Turns what-1 messages into a redraw of the photo grid held by the adapter's owning activity, so
 * the redraw runs on this handler's looper thread rather than on the thread that sent the message.
 */
package com.bellerel.drive.ui;

import android.os.Handler;
import android.os.Message;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoGridAdapter;

/**
 * What 1 refreshes the owning activity's photo grid.
 */
class AdapterHandler extends Handler {

    final PhotoGridAdapter adapter;

    AdapterHandler(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The call goes through adapter.owner, so the activity's current photoAdapter is
                // the one notified.
                adapter.owner.photoAdapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }
}
