/*
 * Keeps the page indicator text in ImagePagerActivity in step with the selected page; scroll
 * callbacks are ignored.
 */
package com.bellerel.drive.ui;

import android.support.v4.view.ViewPager;

import com.bellerel.drive.R;

//图片滑动时修改下标指示器显示的内容事件
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

	final ImagePagerActivity activity;

	ImagePageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// position is zero-based, so it is shown plus one. Page 0 of an adapter with 5 items
		// passes 1 and 5 to the viewpager_indicator format.
		CharSequence text = activity.getString(R.string.viewpager_indicator, (position + 1), (activity.viewPager
				.getAdapter()).getCount());
		activity.indicatorView.setText(text);
	}
}
