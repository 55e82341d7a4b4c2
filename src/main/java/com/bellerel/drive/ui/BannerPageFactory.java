/*
 * Supplies the banner in DrivingLessonActivity with its page objects through the BannerFactory
 * interface.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.view.banner.BannerFactory;
import com.bellerel.drive.view.banner.BannerPage;

// 为轮播图创建页面
class BannerPageFactory implements BannerFactory {

	final DrivingLessonActivity activity;

	BannerPageFactory(DrivingLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public BannerPage createHolder() {
		// A new BannerPage is returned on every call, so no page instance is reused.
		return new BannerPage();
	}
}
