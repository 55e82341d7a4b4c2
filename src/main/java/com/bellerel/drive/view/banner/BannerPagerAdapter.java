/*
 * Feeds the banner's ViewPager one page per list item, building each page on demand and removing
 * it when the pager drops it; the page's own view serves as the key object.
 */
package com.bellerel.drive.view.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Gives the banner's pager one page per URL, each made by the factory.
 */
class BannerPagerAdapter extends PagerAdapter {

	private final BannerFactory factory;
	private final List<?> urls;

	BannerPagerAdapter(BannerFactory factory, List<?> urls) {
		this.factory = factory;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		BannerPage page = factory.createHolder();
		View view = page.createView(container.getContext());
		// UpdateUI needs the view from createView first; each item is cast to String and used as
		// the image URL.
		page.UpdateUI(container.getContext(), position, (String) urls.get(position));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
