/*
 * Shows a list of image URLs from the launching intent in a swipeable pager, one fragment per URL,
 * starting at a requested index. onCreate builds the adapter from the "image_urls" list and writes
 * the first indicator text itself. Only after that does it attach the page-change listener and
 * move to the start page, so the move to that page also reaches the listener.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bellerel.drive.R;

import java.util.List;

import app.drive.ui.ImageDetailFragment;

/**
 * Full-screen pager over a topic's pictures (extra "image_urls"), opened at "image_index", with an
 * "n/total" indicator that ImagePageChangeListener keeps up to date.
 */
public class ImagePagerActivity extends FragmentActivity {

	ViewPager viewPager;
	TextView indicatorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		List<String> urls = getIntent().getStringArrayListExtra("image_urls");
		// Defaults to 0, the first picture, when the extra is absent.
		int index = getIntent().getIntExtra("image_index", 0);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), urls));
		indicatorView = (TextView) findViewById(R.id.indicator);
		// The indicator counts from 1: with index 2 and 5 URLs the format receives 3 and 5.
		indicatorView.setText(getString(R.string.viewpager_indicator, index + 1, urls.size()));
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		viewPager.setCurrentItem(index);
	}

	// 每页一个 ImageDetailFragment
	class ImagePagerAdapter extends FragmentStatePagerAdapter {
		final List<String> urls;

		ImagePagerAdapter(FragmentManager fm, List<String> urls) {
			super(fm);
			this.urls = urls;
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Pages are created only when the pager asks for them, and FragmentStatePagerAdapter
			// may destroy pages that are out of view and keep their saved state.
			return ImageDetailFragment.newInstance(urls.get(position));
		}
	}
}
