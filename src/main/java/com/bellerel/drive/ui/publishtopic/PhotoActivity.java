package com.bellerel.drive.ui.publishtopic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellerel.drive.R;

import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

/**
 * Pages through the topic's chosen pictures. Delete drops the page shown, OK makes what is left the
 * topic's pictures, and back leaves them as they were: the screen works on copies of the lists.
 */
public class PhotoActivity extends Activity {
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	List<String> paths = new ArrayList<String>();
	int count;
	/**
	 * File names (no folder, no extension) of the deleted pictures; their temp files go on OK.
	 */
	List<String> deletedNames = new ArrayList<String>();
	List<View> views = new ArrayList<View>();
	int currentPosition = 0;
	ViewPager pager;
	PhotoPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		bitmaps.addAll(BitmapUtils.bitmaps);
		paths.addAll(BitmapUtils.paths);
		count = BitmapUtils.index;
		for (Bitmap bitmap : bitmaps) {
			ImageView imageView = new ImageView(this);
			imageView.setImageBitmap(bitmap);
			views.add(imageView);
		}
		pager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new PhotoPagerAdapter(views);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new PhotoPageChangeListener(this));
		findViewById(R.id.photo_bt_exit).setOnClickListener(new PhotoBackClickListener(this));
		findViewById(R.id.photo_bt_del).setOnClickListener(new PhotoDeleteClickListener(this));
		findViewById(R.id.photo_bt_enter).setOnClickListener(new PhotoConfirmClickListener(this));
	}

	// 图片预览的分页适配器，删除后重建全部页面
	class PhotoPagerAdapter extends PagerAdapter {
		private List<View> views;

		PhotoPagerAdapter(List<View> views) {
			this.views = views;
		}

		void setViews(List<View> views) {
			this.views = views;
		}

		void refresh() {
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
