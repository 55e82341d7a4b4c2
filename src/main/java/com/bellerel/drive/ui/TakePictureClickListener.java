/*
 * Camera option of the photo-select popup: it asks the owning activity to open the camera, then
 * restores its window alpha and dismisses the popup.
 */
package com.bellerel.drive.ui;

import android.view.View;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoSelectPopup;

class TakePictureClickListener implements View.OnClickListener {

    final PhotoSelectPopup dialog;

    TakePictureClickListener(PhotoSelectPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.owner.openCamera();
        dialog.owner.resetWindowAlpha();
        dialog.dismiss();
    }
}
