/*
 * Publishes PhotoActivity's edited bitmaps, paths and count to the static BitmapUtils fields,
 * deletes the temp file for each name collected by deletes, then closes the activity.
 */
package com.bellerel.drive.ui.publishtopic;

import android.view.View;

import app.util.BitmapUtils;
import app.util.TempFileManager;

class PhotoConfirmClickListener implements View.OnClickListener {
	final PhotoActivity activity;
	@Override
	public void onClick(View arg0) {
		// The lists are assigned by reference, so BitmapUtils then shares them with the activity.
		BitmapUtils.bitmaps = activity.bitmaps;
		BitmapUtils.paths = activity.paths;
		BitmapUtils.index = activity.count;
		for (int i = 0; i < activity.deletedNames.size(); i++) {
			// Rebuilds the file name from the name collected on delete plus ".JPEG".
			TempFileManager.deleteFile(activity.deletedNames.get(i) + ".JPEG");
		}
		activity.finish();
	}
	PhotoConfirmClickListener(PhotoActivity activity)
	{
		this.activity=activity;
	}

}
