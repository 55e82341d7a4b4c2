/*
 * Applies the reply to one page request for the user's own topics to TopicListActivity. It hides
 * the loading dialog, then either shows an error or updates topicAdapter, loadOffset and the
 * pull-to-refresh list. loadMyTopics creates one instance per request, holding that request's
 * refresh flag and offset. Each branch finishes with onRefreshDone so both pull indicators stop.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.response.TopicRecentResponse;

/**
 * data load callback for network access
 * 
 */
class MyTopicPageCallback implements RequestQueue.Callback {
	// parent activity
	final TopicListActivity activity;
	// refresh mode
	private final boolean refresh;
	// refresh offset
	private final int offset;

	/**
	 * Constructor with refresh flag
	 * @param parent
	 * @param refresh
	 * @param offset 
	 */
	MyTopicPageCallback(TopicListActivity parent,
			boolean refresh, int offset) {
		this.activity = parent;
		this.refresh = refresh;
		this.offset = offset;
	}

	@Override
	public void onResult(Object result) {
		// fail handle of the net request
		if (result == null) {
			if(activity.loadingDialog.isShowing()){
				activity.loadingDialog.hide();
			}

			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			this.activity.onRefreshDone();
			return;
		}
		
		
		if(activity.loadingDialog.isShowing()){
			activity.loadingDialog.hide();
		}

		TopicRecentResponse list = (TopicRecentResponse)result;
		String status = list.getCode();
		if(StringUtils.isBlank(status)){
			CommonUtils.showLoadingRes(activity, R.string.ERR_NET);
			this.activity.onRefreshDone();
			return;
		}
		
		if ("MSG00001".equals(status)) {
			// A refresh replaces the list: rows are cleared and loadOffset returns to 0 before the
			// new page is added, so offsets do not keep growing across refreshes.
			if (refresh) {
				activity.topicAdapter.clearTopics();
				this.activity.loadOffset = 0;
			}
			if(list.getTopics() !=null && list.getTopics().size() != 0 ){
				// A short page, meaning fewer than 10 rows, turns off further loading. For
				// example, 4 rows after a refresh leave loadOffset at 4 and the list marked as
				// having no more data.
				if(list.getTopics().size()<10){
					this.activity.refreshList.setHasMoreData(false);
				}
				this.activity.topicAdapter.addTopics(list.getTopics());
				this.activity.onRefreshDone();
				this.activity.loadOffset += list.getTopics().size();
			}else{
				this.activity.onRefreshDone();
			} 
		}else if("MSG00202".equals(status)){
			// no topics: reset the list when loading from the start
			if(offset == 0) {
				this.activity.topicAdapter.clearTopics();
				this.activity.loadOffset = offset;
			}
			this.activity.onRefreshDone();
		}else{
			CommonUtils.showLoadingText(activity, list.getMessage());
			this.activity.onRefreshDone();
		}
		
	}

}
