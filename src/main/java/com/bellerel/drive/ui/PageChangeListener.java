package com.bellerel.drive.ui;

/**
 * Told the index of the page a SlidingControl has moved to.
 */
public interface PageChangeListener {

	void onPosition(int position);
}
