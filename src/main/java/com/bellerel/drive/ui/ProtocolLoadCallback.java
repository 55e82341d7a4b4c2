/*
 * Handles the train list reply for UserProtocolActivity. A null result or a blank code shows the
 * network error, code MSG00001 stores the records and refreshes the adapter, and any other code
 * shows the server message.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.StudyRecordResponse;
import app.util.StringUtils;
import app.util.CommonUtils;

class ProtocolLoadCallback implements RequestQueue.Callback {

	final UserProtocolActivity activity;

	ProtocolLoadCallback(UserProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			// The isShowing check keeps the hide call harmless when the dialog was never shown,
			// because loadProtocols does not show it.
			if(activity.loadingDialog.isShowing())
	        	activity.loadingDialog.hide();
			CommonUtils
					.showLoadingRes(activity, R.string.ERR_NET);
			return;
		}
		if(activity.loadingDialog.isShowing())
        	activity.loadingDialog.hide();
		StudyRecordResponse resp = (StudyRecordResponse) result;
		String msg = resp.getCode();
		if (StringUtils.isBlank(msg)) {
			CommonUtils.showLoadingRes(activity,
					R.string.ERR_NET);
			return;
		}
		if ("MSG00001".equals(msg)) {
			activity.protocols = resp.getItems();
			activity.adapter.setOrders(activity.protocols);
			activity.adapter.notifyDataSetChanged();
		} else {
			CommonUtils.showLoadingText(activity.context, resp.getMessage());
		}

	}
}
