/*
 * Closes the owning PhotoActivity when clicked and changes no other state.
 */
package com.bellerel.drive.ui.publishtopic;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {
	final PhotoActivity activity;

	PhotoBackClickListener(PhotoActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
