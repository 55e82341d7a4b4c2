package com.bellerel.drive.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts CropImageActivity on an image. The cropped image is written to the output Uri, and the
 * result (request code 6709) carries that Uri, read back with getOutput.
 */
public class CropImageBuilder {

	static final String EXTRA_ASPECT = "aspect";
	public static final int REQUEST_CROP = 6709;

	private final Intent cropIntent;

	public CropImageBuilder(Uri source) {
		cropIntent = new Intent();
		cropIntent.setData(source);
	}

	public CropImageBuilder output(Uri output) {
		cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		return this;
	}

	/**
	 * True crops a square from the middle of the image; false keeps the image's own shape.
	 */
	public CropImageBuilder aspect(boolean square) {
		cropIntent.putExtra(EXTRA_ASPECT, square);
		return this;
	}

	public void start(Activity activity) {
		cropIntent.setClass(activity, CropImageActivity.class);
		activity.startActivityForResult(cropIntent, REQUEST_CROP);
	}

	public static Uri getOutput(Intent result) {
		return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}
}
