/*
 * Forwards a click to AtyUpdateUsrNick_.onSaveClick, ignoring which view was clicked.
 */
package com.bellerel.drive.ui;

import android.view.View;

class NickSaveClickListener implements View.OnClickListener {

	final AtyUpdateUsrNick_ activity;

	NickSaveClickListener(AtyUpdateUsrNick_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSaveClick();
	}
}
