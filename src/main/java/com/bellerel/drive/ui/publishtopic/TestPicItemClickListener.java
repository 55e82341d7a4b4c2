/*
 * Opens ImageGridActivity for the tapped bucket, passing its image list as the "imagelist" extra
 * and asking for a result with request code 1.
 */
package com.bellerel.drive.ui.publishtopic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class TestPicItemClickListener implements AdapterView.OnItemClickListener {
	final TestPicActivity activity;
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		// The cast needs the list object to be Serializable at runtime, or it throws
		// ClassCastException.
		intent.putExtra("imagelist", (Serializable) activity.bucketList.get(position).imageList);
		activity.startActivityForResult(intent, 1);
	}
	TestPicItemClickListener(TestPicActivity activity)
	{
		this.activity=activity;
	}

}
