package com.bellerel.drive.ui.publishtopic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads album pictures for the picker grids off the UI thread: the thumbnail file when there is
 * one, else the picture itself scaled down. Bitmaps are kept in a soft cache, and the callback runs
 * on the UI thread with the source path as params[0].
 */
public class ImageLoader {

	public interface ImageLoadCallback {
		void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
	}

	private final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void displayImage(final ImageView imageView, String thumbPath, final String sourcePath,
			final ImageLoadCallback callback) {
		final String path = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
		SoftReference<Bitmap> cached = cache.get(path);
		if (cached != null && cached.get() != null) {
			callback.onImageLoaded(imageView, cached.get(), sourcePath);
			return;
		}
		// A recycled view shows nothing until its own picture arrives.
		imageView.setImageBitmap(null);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = path == null ? null : decode(path);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							cache.put(path, new SoftReference<Bitmap>(bitmap));
						}
						callback.onImageLoaded(imageView, bitmap, sourcePath);
					}
				});
			}
		}).start();
	}

	/**
	 * Decodes a picture, halving its size until the longer side is at most 256 pixels.
	 */
	static Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / sampleSize > 256) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
