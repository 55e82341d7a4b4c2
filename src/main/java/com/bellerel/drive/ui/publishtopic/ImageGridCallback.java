/*
 * Shows a loaded bitmap only if its ImageView still carries the path the load was started for;
 * null or stale results are logged and dropped.
 */
package com.bellerel.drive.ui.publishtopic;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class ImageGridCallback implements ImageLoader.ImageLoadCallback {
    final ImageGridAdapter adapter;

    @Override
	public void onImageLoaded(ImageView imageView, Bitmap bmp, Object... params) {
        if (imageView == null || bmp == null) {
            Log.e(adapter.tag, "callback, bmp null");
            return;
        }

        // params[0] is the image path passed to displayImage, and it is compared with the tag set
        // in getView.
        String path = (String) params[0];
        if (null == path || (!path.equals((String) imageView.getTag()))) {
            Log.e(adapter.tag, "callback, bmp not match");
            return;
        }

        imageView.setImageBitmap(bmp);
    }

	ImageGridCallback(ImageGridAdapter adapter)
	{
		this.adapter=adapter;
	}
}
