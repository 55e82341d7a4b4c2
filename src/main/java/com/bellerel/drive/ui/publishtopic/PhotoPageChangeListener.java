/*
 * Keeps PhotoActivity.currentPosition equal to the selected pager page, which
 * PhotoDeleteClickListener uses as the index to remove; scroll callbacks are ignored.
 */
package com.bellerel.drive.ui.publishtopic;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final PhotoActivity activity;
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
	}
	PhotoPageChangeListener(PhotoActivity activity)
	{
		this.activity=activity;
	}
}
