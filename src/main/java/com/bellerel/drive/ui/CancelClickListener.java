/*
 * Cancel button of the photo-select popup: it restores the owning activity's window alpha, then
 * dismisses the popup without choosing a picture.
 */
package com.bellerel.drive.ui;

import android.view.View;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoSelectPopup;

class CancelClickListener implements View.OnClickListener {

    final PhotoSelectPopup dialog;

    CancelClickListener(PhotoSelectPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.owner.resetWindowAlpha();
        dialog.dismiss();
    }
}
