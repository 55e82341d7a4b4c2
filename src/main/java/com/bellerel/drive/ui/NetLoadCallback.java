/*
 * Applies the reply to the order-list request of MyOrderActivity. It hides the loading dialog, and
 * on code MSG00001 fills the course, exam and training adapters, showing each section heading only
 * when its list has entries. Every path stops the scroll container's refresh indicator. Null
 * results and blank codes show the network error string, and other codes show the server message.
 */
package com.bellerel.drive.ui;

import android.view.View;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import app.response.MyCourseResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

/**
 * Callback for loading the order lists
 * 
 */
class NetLoadCallback implements RequestQueue.Callback {
	
	final MyOrderActivity page;
	
	/**
	 * Constructor with parent reference
	 * @param parent
	 */
	NetLoadCallback(MyOrderActivity parent) {
		this.page = parent;
	}

	@Override
	public void onResult(Object resp) {
		// fail handle of the net request
		if (resp == null) {
			if (page.loadingDialog.isShowing()) {
				page.loadingDialog.hide();
			}
			page.scrollContainer.onRefreshComplete();
			CommonUtils.showLoadingRes(page,
					R.string.ERR_NET);
			return;
		}

		if (page.loadingDialog.isShowing()) {
			page.loadingDialog.hide();
		}

		MyCourseResponse result = 
				(MyCourseResponse) resp;
		String status = result.getCode();
		if (StringUtils.isBlank(status)) {
			page.scrollContainer.onRefreshComplete();
			CommonUtils.showLoadingRes(page,
					R.string.ERR_NET);
			return;
		}

		if ("MSG00001".equals(status)) {
			// Each heading is toggled from the size of its own list before that list goes to its
			// adapter. For example, an empty exam list hides examText while the lessons still
			// show.
			if(result.getLessonList().size()>0){
				page.courseText.setVisibility(View.VISIBLE);
			}else{
				page.courseText.setVisibility(View.GONE);
			}
			page.courseAdapter.setLessons(result.getLessonList());
			if(result.getExamList().size()>0){
				page.examText.setVisibility(View.VISIBLE);
			}else{
				page.examText.setVisibility(View.GONE);
			}
			page.examAdapter.setOrders(result.getExamList());
			if(result.getTrainList().size()>0){
				page.trainText.setVisibility(View.VISIBLE);
			}else{
				page.trainText.setVisibility(View.GONE);
			}
			page.trainAdapter.setTrainings(result.getTrainList());
			page.scrollContainer.onRefreshComplete();
		} else {
			page.scrollContainer.onRefreshComplete();
			CommonUtils.showLoadingText(page, result.getMessage());
		}
	
		
	}
}
