package com.bellerel.drive.ui;

import android.view.View;

/**
 * History button
 * 
 */
class HistoryButtonListener implements View.OnClickListener {
	
	final MyOrderActivity page;
	
	/**
	 * Constructor with parent reference
	 * @param parent
	 */
	HistoryButtonListener(MyOrderActivity parent) {
		this.page = parent;
	}

	/**
	 * Starts the order history list from the parent page.
	 */
	@Override
	public void onClick(View v) {
		MyOrderActivity.launch(page, AtyMyOrderHistoryList_.class);
	}
}
