package com.bellerel.drive.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Image banner: a pager of pages made by a BannerFactory, a row of indicator dots over its bottom
 * edge, and turning to the next page every so often while started. It is activated while turning.
 */
public class ConvenientBanner<T> extends RelativeLayout implements Runnable,
		ViewPager.OnPageChangeListener {

	public enum PageIndicatorAlign {
		ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
	}

	public enum Transformer {
		DefaultTransformer
	}

	private final ViewPager viewPager;
	private final LinearLayout indicatorLayout;
	private List<T> datas;
	private int[] indicatorIds;
	private long turningTime;

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(this);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorLayout = new LinearLayout(context);
		addView(indicatorLayout);
		setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
	}

	/**
	 * Replaces the pages: one per item, made by the factory.
	 */
	public ConvenientBanner<T> setPages(BannerFactory factory, List<T> datas) {
		this.datas = datas;
		viewPager.setAdapter(new BannerPagerAdapter(factory, datas));
		return this;
	}

	/**
	 * 设置指示点: ids[0] marks the other pages, ids[1] the page shown.
	 */
	public ConvenientBanner<T> setPageIndicator(int[] ids) {
		indicatorIds = ids;
		indicatorLayout.removeAllViews();
		int padding = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < datas.size(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(padding, padding, padding, padding);
			indicatorLayout.addView(dot);
		}
		onPageSelected(viewPager.getCurrentItem());
		return this;
	}

	public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		switch (align) {
		case ALIGN_PARENT_LEFT:
			params.addRule(ALIGN_PARENT_LEFT);
			break;
		case ALIGN_PARENT_RIGHT:
			params.addRule(ALIGN_PARENT_RIGHT);
			break;
		default:
			params.addRule(CENTER_HORIZONTAL);
			break;
		}
		indicatorLayout.setLayoutParams(params);
		return this;
	}

	/**
	 * DefaultTransformer is the pager's own sideways slide, so there is nothing to set.
	 */
	public ConvenientBanner<T> setPageTransformer(Transformer transformer) {
		return this;
	}

	/**
	 * 开始自动翻页
	 */
	public ConvenientBanner<T> startTurning(long turningTime) {
		removeCallbacks(this);
		this.turningTime = turningTime;
		setActivated(true);
		postDelayed(this, turningTime);
		return this;
	}

	/**
	 * 停止翻页
	 */
	public void stopTurning() {
		setActivated(false);
		removeCallbacks(this);
	}

	/**
	 * Turns to the next page, from the last back to the first, and waits for the next turn.
	 */
	@Override
	public void run() {
		viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size(), true);
		postDelayed(this, turningTime);
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
			dot.setImageResource(indicatorIds[i == position ? 1 : 0]);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
