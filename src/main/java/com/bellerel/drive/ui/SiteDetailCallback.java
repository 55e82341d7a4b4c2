/*
 * Applies the site detail response to DrivingLessonActivity. It hides the loading dialog, puts the
 * subject list into the grid adapter, and stores the photo list, turning it into the banner URLs
 * that showBanner displays.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import com.bellerel.drive.net.HttpUtil;

import java.util.ArrayList;
import app.response.HomeResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

//http请求返回数据时会调用该内部类获取其中的轮播图片
class SiteDetailCallback implements RequestQueue.Callback {

	final DrivingLessonActivity activity;

	SiteDetailCallback(DrivingLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj) {
		if (obj == null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hide();
			}
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.hide();
		}
		HomeResponse response = (HomeResponse) obj;
		String msgCode = response.getCode();
		if (StringUtils.isBlank(msgCode)) {
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}

		if ("MSG00001".equals(msgCode)) {
			// 获得轮播图列表
			activity.bannerItems = response.getPhotos();
			// 获得科目信息列表
			activity.gridAdapter.setItems(response.getSubjects());
			// 判断轮播图是否存在
			if (activity.bannerItems != null && activity.bannerItems.size() > 0) {
				// This list is built only when at least one photo came back, and it is a new list
				// for each response. With no photos, bannerUrls keeps its earlier value, which is
				// null on a first load, so no banner is built.
				activity.bannerUrls = new ArrayList<String>();
				// 解析轮播图url
				for (HomeResponse.PhotoItem item : activity.bannerItems) {
					// Each photo path is appended to the server base to form the full image
					// URL.
					activity.bannerUrls.add(HttpUtil.url("http://203.0.113.10:8080/st" + item.photo));
				}
				// 轮播图展示
				activity.showBanner();
			}
		} else {
			CommonUtils.showLoadingText(activity, response.getMessage());
		}
	}
}
