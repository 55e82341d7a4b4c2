/*
 * Reads the image given as the intent's data, optionally cuts the largest centred square from it,
 * shows it above Cancel and Done buttons, and on Done compresses it as JPEG at quality 90 to the
 * file path of the EXTRA_OUTPUT Uri. decode reads the stream twice: once for bounds only, then for
 * pixels at a reduced sample size. A failed decode cancels before any view is built, and a failed
 * write also returns RESULT_CANCELED.
 */
package com.bellerel.drive.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellerel.drive.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crop screen started by CropImageBuilder. It shows the cropped image, a square from the middle or
 * the whole image when the shape is free, with Cancel and Done. Done writes it as JPEG to the
 * output Uri's file and returns that Uri; Cancel returns nothing.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

	// Images are decoded at the smallest power-of-two reduction that keeps the longer side within this.
	private static final int MAX_SIDE = 1024;

	private Bitmap cropped;
	private Button doneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null bitmap, from an unreadable stream or data that is not an image, ends the screen
		// at once with RESULT_CANCELED.
		Bitmap source = decode(getIntent().getData());
		if (source == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		if (getIntent().getBooleanExtra(CropImageBuilder.EXTRA_ASPECT, false)) {
			int side = Math.min(source.getWidth(), source.getHeight());
			// Centre square: for an 800x600 image side is 600 and the crop starts at x=100, y=0.
			cropped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
					(source.getHeight() - side) / 2, side, side);
		} else {
			cropped = source;
		}

		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setImageBitmap(cropped);
		Button cancelButton = new Button(this);
		cancelButton.setText(R.string.CANCEL);
		cancelButton.setOnClickListener(this);
		doneButton = new Button(this);
		doneButton.setText(R.string.DONE);
		doneButton.setOnClickListener(this);

		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(doneButton, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(imageView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(buttons, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	private Bitmap decode(Uri uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			// Doubles the sample size until the longer side fits, using integer division: for
			// 3000x2000, 3000/1=3000 and 3000/2=1500 are too big, 3000/4=750 fits, so inSampleSize
			// ends at 4.
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
				options.inSampleSize *= 2;
			}
			in = getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		// Done saves first and save sets the result itself; either way the screen then finishes.
		if (v == doneButton) {
			save();
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	private void save() {
		Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try {
			FileOutputStream out = new FileOutputStream(output.getPath());
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			// The caller reads the same output Uri back from this result intent.
			setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
		}
	}
}
