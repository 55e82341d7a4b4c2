/*
 * Routes list item clicks by position to a matching array of click listeners and passes the tapped
 * row view on.
 */
package com.bellerel.drive.ui;

import android.view.View;
import android.widget.AdapterView;

class ItemClickDispatcher implements AdapterView.OnItemClickListener {

	final BaseMenuListActivity activity;
	private final View.OnClickListener[] clickListeners;

	ItemClickDispatcher(BaseMenuListActivity activity, View.OnClickListener[] listeners) {
		this.activity = activity;
		this.clickListeners = listeners;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the array directly, so the array needs one listener per row. A
		// position past its end throws ArrayIndexOutOfBoundsException.
		this.clickListeners[position].onClick(view);
	}
}
