package com.bellerel.drive.view.photoview;

import android.widget.ImageView;

/**
 * Pinch, double-tap and drag zoom for an ImageView, and the photo-tap callback, from the PhotoView
 * library (com.github.chrisbanes.photoview:library).
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

	public PhotoViewAttacher(ImageView imageView) {
		super(imageView);
	}
}
