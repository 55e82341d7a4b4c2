/*
 * Gallery option of the photo-select popup: it starts TestPicActivity for a result under request
 * code 1 from the owning activity, then restores the window alpha and dismisses the popup.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoSelectPopup;
import com.bellerel.drive.ui.publishtopic.TestPicActivity;

class PickPictureClickListener implements View.OnClickListener {

    final PhotoSelectPopup dialog;

    PickPictureClickListener(PhotoSelectPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.owner, TestPicActivity.class);
        dialog.owner.startActivityForResult(intent, 1);
        dialog.owner.resetWindowAlpha();
        dialog.dismiss();
    }
}
