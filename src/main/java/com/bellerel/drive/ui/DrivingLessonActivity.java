/*
 * Shows one driving school's screen: its title, phone number, a grid of subjects and an
 * auto-turning photo banner. initViews fills in the static parts and requests the site detail by
 * siteId. SiteDetailCallback then fills the grid and, when photos exist, builds bannerUrls and
 * calls showBanner. onResume restarts the banner only once bannerUrls is set, and onPause stops
 * it. The image loader is configured in onCreate, before any view work.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.banner.ConvenientBanner;
import app.adapter.DrivingLessonAdapter;
import app.response.HomeResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * 驾校简介
 */
@EActivity(R.layout.aty_driving_lesson)
public class DrivingLessonActivity extends BaseActivity {

	@ViewById(R.id.layout_bottom)
	LinearLayout bottomLayout;
	@ViewById(R.id.layout_call)
	RelativeLayout callLayout;
	@StringRes(R.string.CLIENT_MSG)
	String clientMsg;
	@StringRes(R.string.DRIVING_SCHOOL_INTRO)
	String schoolIntro;
	/**
	 * siteId comes from the SITE_ID extra and keys both the detail request and the intro page
	 * opened from the title bar.
	 */
	@Extra("SITE_ID")
	int siteId;
	@Extra("SITE_NM")
	String siteName;
	@Extra("CONTACT_TEL")
	String contactTel;

	@ViewById(R.id.gv)
	GridView gridView;
	@ViewById(R.id.convenientBanner)
	ConvenientBanner banner;
	@ViewById(R.id.tv_phone)
	TextView phoneView;

	/**
	 * SiteDetailCallback fills this adapter, so it must exist before the detail response arrives.
	 * initViews ensures this by creating it before sending the request.
	 */
	DrivingLessonAdapter gridAdapter;
	// 轮播图列表
	ArrayList<HomeResponse.PhotoItem> bannerItems;
	/**
	 * This stays null until a response carries at least one photo, which keeps onResume from
	 * building an empty banner.
	 */
	List<String> bannerUrls;


	@Click(R.id.layout_call)
	void onCallClick() {
		// DialPhoneClickListener handles the click that confirms the dialog.
		showMessageDialog(this, clientMsg, new DialPhoneClickListener(this));
	}

	@AfterViews
	void initViews() {
		setBackButton();
		setTitleText(siteName);
		setRightText(schoolIntro, new HtmlProtocolClickListener(this));
		// 配置九宫格适配器
		gridAdapter = new DrivingLessonAdapter(this);
		gridView.setAdapter(gridAdapter);
		phoneView.setText(contactTel);
		// 加载驾校详情数据
		loadSiteDetail();
	}

	private void initImageLoader() {
		// Images with an empty URI show the light gray drawable, and loaded images are cached both
		// in memory and on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.light_gray)
		        .cacheInMemory(true).cacheOnDisk(true).build();
		// Loader threads run at NORM_PRIORITY - 2 (5 - 2 = 3). Disk cache file names are MD5
		// hashes of the image URI, only one size of each image is kept in memory, and the newest
		// queued task runs first (LIFO).
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
		        .defaultDisplayImageOptions(options).threadPriority(Thread.NORM_PRIORITY - 2)
		        .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
		        .tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(configuration);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		initImageLoader();
	}

	@Override
	protected void onPause() {
		// 停止翻页
		super.onPause();
		// The banner is stopped only when it reports itself as activated.
		if (banner.isActivated()) {
			banner.stopTurning();
		}
	}

	@Override
	protected void onResume() {
		// 开始自动翻页
		super.onResume();
		// If the detail response arrives after onResume, the callback calls showBanner, but
		// turning only starts on a later resume.
		if (bannerUrls != null) {
			showBanner();
			banner.startTurning(3000);
		}
	}

	final void showBanner() {
		// Rebuilds the pages from bannerUrls using a new BannerPageFactory, two indicator
		// drawables (normal and focused), centered indicators and the default transformer. Callers
		// must set bannerUrls first.
		banner.setPages(new BannerPageFactory(this), bannerUrls).setPageIndicator(
		        new int[] {
		                R.drawable.ic_page_indicator,
		                R.drawable.ic_page_indicator_focused })
		        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
		        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
	}

	// 加载驾校详情
	private void loadSiteDetail() {
		// 请求数据
		ApiService.getInstance().requestSubjectList(siteId, new SiteDetailCallback(this));

	}

}
