/*
 * Screen for composing text with pictures and sending it through requestIssueTopic. After the
 * views bind, it creates a Temp folder on external storage, requests the topic categories, and
 * sets up a grid whose cells come from the shared BitmapUtils lists plus one trailing add cell.
 * Pictures come in through onActivityResult, either from the camera or from any result with code
 * 3, and the grid is then reloaded on a background thread. Uploads and the final publish go
 * through ApiService, and their callbacks share fileUrls, thumbnailUrls and failedUploads with
 * this activity.
 */
package com.bellerel.drive.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.NoScrollGridView;

import app.response.CategoryListResponse;
import app.util.BitmapUtils;
import app.util.DeviceUtil;
import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_publish_topic)
public class PublishTopicActivity extends BaseActivity {

	/**
	 * Request code sent with the camera intent and checked again in onActivityResult.
	 */
	private static final int REQUEST_CAMERA = 0;

	@ViewById
	ImageView topicImage;

	@ViewById
	Spinner sectionSpinner;
	
	@ViewById
	RelativeLayout rootLayout;

	@ViewById
	EditText contentEdit;
	
	@ViewById
	NoScrollGridView photoGrid;

	PhotoGridAdapter photoAdapter;
	ArrayList<CategoryListResponse.CategoryItem> topicCategories;

	private File tempDir;
	/**
	 * Path of the file the camera was told to write, kept so onActivityResult can add it once the
	 * photo is taken.
	 */
	private String cameraPath = "";
	
	/**
	 * fileUrls and thumbnailUrls are passed unchanged to the publish request.
	 */
	ArrayList<String> fileUrls = new ArrayList<String>();
	ArrayList<String> thumbnailUrls = new ArrayList<String>();
	/**
	 * Uploads answered with no response; with fileUrls they count the pictures answered.
	 */
	int failedUploads;

	@AfterViews
	void initViews() {
		initTitle();
		// The folder must exist before openCamera names a file inside it for the camera to write
		// to.
		tempDir = new File(Environment.getExternalStorageDirectory(), "Temp");
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}
		loadCategories();
		// A transparent selector stops the grid from drawing its own highlight on tapped cells.
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new PhotoGridAdapter(this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new ItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void initTitle() {
		setTitleFromRes(R.string.PUBLISH_TOPIC);
		setLeftText("取消", new CloseClickListener(this));
		setRightText("发布", new UploadClickListener(this));
	}

	Handler handler = new SpinnerHandler(this);

	private void loadCategories() {
		loadingDialog.show();
		ApiService.getInstance().requestTopicTypes(
				new ListResultCallback(this));
	}

	void publishTopic(String title, String typeId, String studentId) {
		ApiService
				.getInstance()
				.requestIssueTopic(title, typeId, studentId,
						fileUrls,thumbnailUrls,new PublishResultCallback(this));
	}
	/**
	 * index is passed on to the upload callback along with the reply.
	 */
	void uploadPhoto(int index,String path, String fileName,String extension) {
		ApiService
				.getInstance()
				.requestUploadFile(path, fileName,extension,
						new PhotoUploadCallback(this,index));
	}

	// 已选图片的网格适配器，末尾一格为添加按钮
	@SuppressLint("HandlerLeak")
	public class PhotoGridAdapter extends BaseAdapter {
		final PublishTopicActivity owner = PublishTopicActivity.this;
		/**
		 * Starts at -1, which lies outside every cell position.
		 */
		private int selectedIndex = -1;
		Handler handler = new AdapterHandler(this);
		private boolean busy;
		private LayoutInflater inflater; // 视图容器

		public PhotoGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void setSelectedIndex(int i) {
			selectedIndex = i;
		}

		public void setBusy(boolean busy) {
			this.busy = busy;
		}

		public boolean isBusy() {
			return busy;
		}

		public void reload() {
			loadImages();
		}

		public int getSelectedIndex() {
			return selectedIndex;
		}

		public void loadImages() {
			// Each call starts a fresh thread, so loading stays off the main thread and two quick
			// reloads run two loads.
			new Thread(new LoadImagesRunnable(this)).start();
		}

		@Override
		public int getCount() {
			// One cell more than the pictures, for the add button: with 3 pictures the count is 4
			// and position 3 is the add cell.
			return BitmapUtils.bitmaps.size() + 1;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PhotoViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_published_grida, parent, false);
				holder = new PhotoViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.item_grida_image);
				holder.deleteView = (ImageView) convertView
						.findViewById(R.id.img_delete);
				convertView.setTag(holder);
			} else {
				holder = (PhotoViewHolder) convertView.getTag();
			}
			// A recycled cell may have had its image hidden as the ninth add button.
			holder.imageView.setVisibility(View.VISIBLE);
			// The cell at index bitmaps.size() is the add button and has no delete icon; earlier
			// cells show a picture together with its delete icon.
			if(position == BitmapUtils.bitmaps.size()){
				holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_addpic_unfocused));
				holder.deleteView.setVisibility(View.GONE);
				//已有9张图片时，隐藏添加图标
				if(position == 9){
					holder.imageView.setVisibility(View.GONE);
				}
			}else{
				holder.imageView.setImageBitmap(BitmapUtils.bitmaps.get(position));
				holder.deleteView.setVisibility(View.VISIBLE);
			}
			// A new listener is set on every bind, so a recycled delete icon removes the picture
			// at its current position rather than the one it first showed.
			holder.deleteView.setOnClickListener(new RemoveClickListener(this,position));
			ViewUtils.measureView(holder.imageView);
			ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
			DeviceUtil.screenWidth = DeviceUtil.getScreenWidth(PublishTopicActivity.this);
			// Cells are a third of the screen width less 60 px; for example, a 1080 px screen
			// gives (1080-60)/3 = 340 px.
			lp.height = (DeviceUtil.screenWidth-60)/3;
			holder.imageView.setLayoutParams(lp);
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			return convertView;
		}

		public class PhotoViewHolder {
			public ImageView imageView;
			public ImageView deleteView;
		}
	}

	/**
	 * Full-screen popup that shows itself from its constructor, dims the activity window to alpha
	 * 0.7, and routes its take, select and cancel texts and its outside touches to listeners that
	 * hold this popup.
	 */
	public class PhotoSelectPopup extends PopupWindow {
		final PublishTopicActivity owner = PublishTopicActivity.this;

		public PhotoSelectPopup(Context context, View parent) {
			super();
			View view = View.inflate(context,
					R.layout.popwindow_picture_select, null);
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

			// The alpha is set on the activity's window, not the popup's, so the screen stays
			// dimmed until resetWindowAlpha restores 1.0.
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.7f;
			getWindow().setAttributes(params);
			this.setContentView(view);
			this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();
			TextView tv_take = (TextView) view.findViewById(R.id.tv_take);
			TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
			TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

			tv_take.setOnClickListener(new TakePictureClickListener(this));
			tv_select.setOnClickListener(new PickPictureClickListener(this));
			tv_cancel.setOnClickListener(new CancelClickListener(this));
			view.setOnTouchListener(new DismissTouchListener(this));
		}
	}

	/**
	 * Undoes the 0.7 dimming applied when PhotoSelectPopup opens.
	 */
	final void resetWindowAlpha() {
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 1.0f;
		this.getWindow().setAttributes(params);
	}

	/**
	 * 调用相机拍照，照片保存到临时目录
	 */
	public void openCamera() {
		// 激活相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The millisecond timestamp gives each capture its own file name, so earlier photos are
		// not overwritten.
		String fileName = "Temp_camera" + String.valueOf(System.currentTimeMillis()) + ".jpg";
		File file = new File(tempDir, fileName);
		cameraPath = file.getPath();
		Uri u = Uri.fromFile(file);
		// With EXTRA_OUTPUT the camera writes the picture to this file, which is why cameraPath is
		// kept.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, u);

		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK and code 3 are handled; cancelled or other results leave the grid as it
		// was.
		switch (resultCode) {
		case RESULT_OK:
			// A path is added only for the camera request; other successful requests only trigger
			// a reload.
			if (requestCode == REQUEST_CAMERA) {
				BitmapUtils.paths.add(cameraPath);
			}
			photoAdapter.reload();
			// The adapter is set again so that the grid rebuilds its cells.
			photoGrid.setAdapter(photoAdapter);
			break;
		case 3:
			photoAdapter.reload();
			photoGrid.setAdapter(photoAdapter);
			break;
		}

	}
}
