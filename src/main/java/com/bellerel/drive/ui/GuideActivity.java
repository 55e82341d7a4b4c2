/*
 * Shows a four-page sliding guide and leads on to the main screen. After views are bound, each
 * page layout gets a sampled bitmap as its background, and this activity registers itself as the
 * slider's page listener, although it does nothing with page changes. Tapping the guide button
 * starts the main screen without finishing this one. The back key finishes it.
 */
package com.bellerel.drive.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bellerel.drive.R;
import com.bellerel.drive.view.SlidingControl;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import com.bellerel.drive.ui.PageChangeListener;
import app.util.BitmapUtils;
import app.util.BitmapLoader;
import app.util.ViewUtils;

@EActivity(R.layout.aty_guide)
public class GuideActivity extends BaseActivity implements PageChangeListener {

	@ViewById
	SlidingControl guideSlider;
	@ViewById
	Button enterButton;
	@ViewById
	RelativeLayout guidePage1Layout;
	@ViewById
	RelativeLayout guidePage2Layout;
	@ViewById
	RelativeLayout guidePage3Layout;
	@ViewById
	RelativeLayout guidePage4Layout;

	@SuppressLint("NewApi")
	private void loadGuideImages() {
		ViewUtils.setBackgroundCompat(guidePage1Layout,
				BitmapUtils.bitmapToDrawable(BitmapLoader.decodeSampledBitmap(
						this, R.drawable.guide_1)));
		ViewUtils.setBackgroundCompat(guidePage2Layout,
				BitmapUtils.bitmapToDrawable(BitmapLoader.decodeSampledBitmap(
						this, R.drawable.guide_2)));
		ViewUtils.setBackgroundCompat(guidePage3Layout,
				BitmapUtils.bitmapToDrawable(BitmapLoader.decodeSampledBitmap(
						this, R.drawable.guide_3)));
		ViewUtils.setBackgroundCompat(guidePage4Layout,
				BitmapUtils.bitmapToDrawable(BitmapLoader.decodeSampledBitmap(
						this, R.drawable.guide_4)));
	}

	@Override
	public void onPosition(int position) {
	}

	@AfterViews
	void initAfterViews() {
		loadGuideImages();
		this.guideSlider.setPageChangeListener(this);
	}

	@Click({ R.id.guide_btn })
	void enterMain() {
		// This only starts the main screen. The guide is not finished here, so it stays below the
		// main screen in the back stack.
		startActivity(new Intent(this, AtyMain.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the guide, and the event still goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
