/*
 * Shows topics of type 1 (titled from MINE_TOPIC) or type 2 (titled from MINE_COLLECT) in a
 * pull-to-refresh list, chosen by the TOPIC_TYPE extra. init sets the title, configures the list,
 * creates the adapter with a TopicLoadCallback, wires TopicPullListener and
 * TopicItemClickListener, then starts a pull refresh. The listeners call loadMyTopics or
 * loadCollectedTopics, whose per-request callbacks fill topicAdapter, advance loadOffset and call
 * onRefreshDone.
 */
package com.bellerel.drive.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import app.util.DateUtil;
import app.adapter.TopicAdapter;

/**
 * Topic list activity. Used to show mine and collected topics.
 * 
 * 
 */
@EActivity(R.layout.aty_pullrefresh_list)
public class TopicListActivity extends BaseActivity {
	@ViewById(R.id.listView)
	PullToRefreshListView refreshList;
	// topic adapter
	TopicAdapter topicAdapter;

	// topic display type extra
	@Extra("TOPIC_TYPE")
	int topicType;
	
	/**
	 * Count of topics loaded so far, used as the offset of the next pull-up page. Refreshing
	 * callbacks reset it to 0, and each page raises it by its row count.
	 */
	int loadOffset;
	
	private final int pageSize = 10;
	
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void deleteTopic(int index) {
		ApiService.getInstance().requestDeleteTopic(index, new TopicDeleteCallback(this));
	}
	
	/**
	 * Loads a page for topic type 2. CollectedTopicPageCallback clears the list first when refresh is true.
	 */
	void loadCollectedTopics(int offset, int size, boolean refresh) {
		ApiService.getInstance()
		.requestMyCollectTopics(this, offset, size, new CollectedTopicPageCallback(this, refresh, offset));
	}
	
	/**
	 * Loads a page for topic type 1. MyTopicPageCallback clears the list first when refresh is
	 * true.
	 */
	final void loadMyTopics(int offset, int size, boolean refresh) {
		ApiService.getInstance()
		.requestMyTopics(this, offset, size,
				new MyTopicPageCallback(this, refresh, offset));
	}
	
	/**
	 * Both indicators are completed because the page callbacks call this for either kind of load.
	 * The last-updated label then shows the current time.
	 */
	void onRefreshDone() {
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		updateRefreshTime();
	}
	
	private void updateRefreshTime() {
		String refreshTime = DateUtil.formatShortDateTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel(refreshTime);
	}
	
	
	private void deleteTopicAndReload(int tid){
		ApiService.getInstance().requestDeleteTopicCollect(this, tid, new TopicDeleteReloadCallback(this));
	}

	private void initTitle() {
		this.setBackButton();

		// Any other topicType leaves the title unset, and the load listeners then send no request.
		switch (this.topicType) {
		case 1:
			this.setTitleFromRes(R.string.MINE_TOPIC);
			break;
		case 2:
			this.setTitleFromRes(R.string.MINE_COLLECT);
		}
	}
	@AfterViews
	void init() {
		initTitle();
		refreshList.setPullLoadEnabled(true);
		refreshList.setScrollLoadEnabled(false);
		listView = refreshList.getRefreshableView();
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.drawable.transparent)));
		listView.setDividerHeight(20);
		// TopicLoadCallback, handed to the adapter, reloads page one for the current topicType
		// with refresh set whenever its refresh method is called.
		TopicLoadCallback refreshListener = new TopicLoadCallback(this);
		topicAdapter = new TopicAdapter(this, refreshListener, true);
		topicAdapter.setTopicType(this.topicType);
		
		listView.setAdapter(topicAdapter);
		refreshList.setOnRefreshListener(new TopicPullListener(this));
		listView.setOnItemClickListener(new TopicItemClickListener(this));
		refreshList.doPullRefreshing(true, 500);
	}
}
