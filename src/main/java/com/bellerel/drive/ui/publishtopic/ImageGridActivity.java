package com.bellerel.drive.ui.publishtopic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.bellerel.drive.R;

import java.util.List;

import app.util.BitmapUtils;
import app.util.CommonUtils;

/**
 * The pictures of one album (extra "imagelist"). The user ticks up to 9 together with the ones the
 * topic already has; Done adds them to BitmapUtils.paths and returns result code 3, which makes
 * PublishTopicActivity load them.
 */
public class ImageGridActivity extends Activity {
	List<ImageItem> imageList;
	ImageGridAdapter adapter;
	Button doneButton;

	// What 0 is sent by ImageItemClickListener when a tap would pass 9 pictures.
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				CommonUtils.showLoadingText(ImageGridActivity.this, "最多选择9张图片");
			}
		}
	};

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		imageList = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");
		doneButton = (Button) findViewById(R.id.bt);
		adapter = new ImageGridAdapter(this, imageList, handler);
		adapter.setSelectionListener(new ImageGridAdapter.SelectionListener() {
			@Override
			public void onCountChanged(int count) {
				doneButton.setText(getString(R.string.DONE) + "(" + count + ")");
			}
		});
		((GridView) findViewById(R.id.gridview)).setAdapter(adapter);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BitmapUtils.paths.addAll(adapter.selectedPaths.values());
				setResult(3);
				finish();
			}
		});
	}
}
