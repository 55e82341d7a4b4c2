/*
 * Lists learning books. Once the annotated views are bound, initViews sets up the title bar,
 * attaches a LearnBookAdapter and a BookItemClickListener to listView, then shows the loading
 * dialog and requests the book list, passing ListDataCallback this activity.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.ListView;

import app.adapter.LearnBookAdapter;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_base_menu)
public class LearnBookActivity extends BaseActivity {
	/**
	 * Bound by id from the aty_base_menu layout before initViews runs.
	 */
	@ViewById
	ListView listView;

	LearnBookAdapter adapter;

	private void setupTitle() {
		this.setBackButton();
		this.setTitleFromRes(R.string.DRIVING_BOOK);
	}
	@AfterViews
	void initViews() {
		setupTitle();
		adapter = new LearnBookAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BookItemClickListener(this));
		loadData();
	}

	private void loadData() {
		// Shown before the request goes out, so the dialog is up while the list is awaited; it
		// exists because BaseActivity.onCreate built it before the views were bound.
		loadingDialog.show();
		ApiService.getInstance().requestLookLearnBook(new ListDataCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
