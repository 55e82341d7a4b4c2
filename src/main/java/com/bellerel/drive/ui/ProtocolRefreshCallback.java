/*
 * Lets the record adapter ask UserProtocolActivity to run loadProtocols again.
 */
package com.bellerel.drive.ui;

class ProtocolRefreshCallback implements UserProtocolActivity.RefreshListener {

	final UserProtocolActivity activity;

	ProtocolRefreshCallback(UserProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.loadProtocols();
	}
}
