/*
 * Click listener that forwards any tap to enterMain on the generated guide activity it holds.
 */
package com.bellerel.drive.ui;

import android.view.View;

class GuideClickListener implements View.OnClickListener {

	final AtyStartGuide_ guideActivity;

	GuideClickListener(AtyStartGuide_ guideActivity) {
		this.guideActivity = guideActivity;
	}

	@Override
	public void onClick(View view) {
		guideActivity.enterMain();
	}
}
