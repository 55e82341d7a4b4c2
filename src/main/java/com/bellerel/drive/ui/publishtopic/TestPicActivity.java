/*
 * Builds the album list from MediaStore once in onCreate, shows it in a grid and loads each
 * album's cover through ImageLoader. loadBuckets joins two queries: first the thumbnails keyed by
 * image id, then the images newest first, grouped by bucket id. When an album screen returns any
 * result other than cancel, onActivityResult passes it on unchanged and finishes.
 */
package com.bellerel.drive.ui.publishtopic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerel.drive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Album list for the pictures of a new topic: one cell per MediaStore bucket. A tap opens the
 * album in ImageGridActivity (request code 1), and the pictures picked there close this list too.
 */
public class TestPicActivity extends Activity {
	List<ImageBucket> bucketList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		// This runs on the UI thread before the adapter is set, because BucketAdapter reads
		// bucketList directly and needs it assigned first.
		bucketList = loadBuckets();
		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(new BucketAdapter());
		gridView.setOnItemClickListener(new TestPicItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Back from an album keeps the list open for another album.
		if (requestCode == 1 && resultCode != RESULT_CANCELED) {
			// Passes up the album screen's code and data unchanged, for example 3 from its Done
			// button.
			setResult(resultCode, data);
			finish();
		}
	}

	/**
	 * Every picture in MediaStore, newest first, grouped by album in the order the albums first
	 * appear, each with its thumbnail file when MediaStore has one.
	 */
	List<ImageBucket> loadBuckets() {
		// Maps an image id, as text, to its thumbnail file path. An image with no entry gets a
		// null thumbnail and its cover is decoded from the picture itself.
		Map<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA },
				null, null, null);
		// With a null cursor the map stays empty, so every cover falls back to the full picture.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				thumbnails.put(cursor.getString(0), cursor.getString(1));
			}
			cursor.close();
		}
		// LinkedHashMap keeps albums in the order their newest picture appears, because the image
		// query is sorted by DATE_ADDED descending.
		Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 2 is BUCKET_ID. The first row of a bucket creates its entry and names it
				// from column 3.
				ImageBucket bucket = buckets.get(cursor.getString(2));
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cursor.getString(3);
					buckets.put(cursor.getString(2), bucket);
				}
				ImageItem item = new ImageItem();
				item.imagePath = cursor.getString(1);
				item.thumbnailPath = thumbnails.get(cursor.getString(0));
				bucket.imageList.add(item);
			}
			cursor.close();
		}
		// A bucket is created only together with its first item, so each bucket returned has at
		// least one picture.
		return new ArrayList<ImageBucket>(buckets.values());
	}

	// 相册网格适配器：封面（第一张图片）、相册名和图片数
	class BucketAdapter extends BaseAdapter implements ImageLoader.ImageLoadCallback {
		final ImageLoader imageLoader = new ImageLoader();

		@Override
		public int getCount() {
			return bucketList.size();
		}

		@Override
		public Object getItem(int position) {
			return bucketList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = View.inflate(TestPicActivity.this, R.layout.item_image_bucket, null);
			}
			ImageBucket bucket = bucketList.get(position);
			// The cover is the album's newest picture. The code relies on each bucket being
			// non-empty.
			ImageItem cover = bucket.imageList.get(0);
			ImageView imageView = (ImageView) view.findViewById(R.id.image);
			// The tag records which picture this cell asked for, and onImageLoaded compares it
			// with params[0] before drawing.
			imageView.setTag(cover.imagePath);
			imageLoader.displayImage(imageView, cover.thumbnailPath, cover.imagePath, this);
			((TextView) view.findViewById(R.id.name)).setText(bucket.bucketName);
			((TextView) view.findViewById(R.id.count)).setText(String.valueOf(bucket.imageList.size()));
			return view;
		}

		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
			// A recycled cell may show another album by now.
			if (bitmap != null && params[0].equals(imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
