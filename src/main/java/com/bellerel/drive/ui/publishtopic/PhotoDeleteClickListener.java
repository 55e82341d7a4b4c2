/*
 * Deletes the page shown in PhotoActivity's pager. With one page left, it clears all BitmapUtils
 * state and temp files and closes the activity; otherwise it removes the current entry from the
 * activity's lists and rebuilds the pager.
 */
package com.bellerel.drive.ui.publishtopic;

import android.view.View;

import app.util.BitmapUtils;
import app.util.TempFileManager;

class PhotoDeleteClickListener implements View.OnClickListener {
	final PhotoActivity activity;
	@Override
	public void onClick(View arg0) {
		if(activity.views.size()== 1)
		{
			BitmapUtils.bitmaps.clear();
			BitmapUtils.paths.clear();
			BitmapUtils.index = 0;
			TempFileManager.clearAll();
			activity.finish();
		}
		else
		{
		// File name without directory and extension
		String name = activity.paths.get(activity.currentPosition).substring(activity.paths.get(activity.currentPosition).lastIndexOf("/") + 1,
				activity.paths.get(activity.currentPosition).lastIndexOf("."));
		// For example, "/a/b/img3.JPEG" gives "img3". The name is only queued here; its file is
		// deleted by PhotoConfirmClickListener, which appends ".JPEG" again.
		activity.bitmaps.remove(activity.currentPosition);
		activity.paths.remove(activity.currentPosition);
		activity.deletedNames.add(name);
		activity.count--;
		// The pager's views are cleared before the adapter gets the shortened list and refreshes.
		activity.pager.removeAllViews();
		activity.views.remove(activity.currentPosition);
		activity.pagerAdapter.setViews(activity.views);
		activity.pagerAdapter.refresh();
		}

	}
	PhotoDeleteClickListener(PhotoActivity activity)
	{
		this.activity=activity;
	}

}
