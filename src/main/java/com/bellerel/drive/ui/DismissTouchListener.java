/*
 * Touch listener that closes the photo-select popup and restores the activity's window alpha on
 * any touch event; returning false lets the touch continue to the view's other handlers.
 */
package com.bellerel.drive.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoSelectPopup;

class DismissTouchListener implements View.OnTouchListener {

    final PhotoSelectPopup dialog;

    DismissTouchListener(PhotoSelectPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.dismiss();
        dialog.owner.resetWindowAlpha();
        return false;
    }
}
