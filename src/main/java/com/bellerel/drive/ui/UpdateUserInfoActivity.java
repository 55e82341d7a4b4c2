/*
 * Lets the user change the avatar, open the nickname screen or log out. A new avatar passes
 * through a chain: the popup starts the camera or the gallery, and onActivityResult sends either
 * result to the cropper. The cropped file is then saved and uploaded, HeadUploadCallback passes
 * the returned URL to submitPortrait, and HeadUpdateCallback shows the image. The popup dims the
 * window to 0.7 alpha, and the cancel, outside-touch, camera and gallery listeners each call
 * restoreWindowAlpha. initViews must run first because it sets tempDir, which the camera and crop
 * steps write into.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.crop.CropImageBuilder;

import java.io.File;
import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import app.util.StringUtils;
import app.util.BitmapUtils;
import app.util.UserInfoStore;
import app.util.TempFileManager;

@EActivity(R.layout.aty_update_usrinfo)
public class UpdateUserInfoActivity extends BaseActivity {

	// 选择图片窗口
	PopupWindow pickerPopup;
	// 图片选择器
	private View popupView;

	/**
	 * The request codes must differ from each other and from the crop code, because
	 * onActivityResult tests them in the order gallery, crop, camera.
	 */
	private final int requestPick = 0;
	private final int requestCapture = 1;
	/**
	 * An external-storage folder named Temp, which holds the camera and crop output; initViews
	 * sets it.
	 */
	private File tempDir;
	/**
	 * Kept in the saved instance state, so the path survives if the activity is recreated while
	 * the camera app is in front.
	 */
	@InstanceState
	String photoPath;

	@ViewById
	RelativeLayout photoLayout;
	@ViewById
	RelativeLayout nickLayout;
	@ViewById
	Button logoutButton;
	@ViewById
	ImageView avatarView;

	/**
	 * The existing avatar address from the HEAD_PORTRAIT extra, shown only when it is not blank.
	 */
	@Extra("HEAD_PORTRAIT")
	String headPortrait;

	@AfterViews
	void initViews() {
		setupTitle();
		// The folder is created only if it is absent.
		tempDir = new File(Environment.getExternalStorageDirectory(), "Temp");
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}
		if (StringUtils.isNotBlank(headPortrait)) {
			BitmapUtils.display(headPortrait, avatarView, true);
		}
	}

	/**
	 * Logging out clears the stored prefs via clear and returns result code 2 with no data before
	 * finishing.
	 */
	@Click(R.id.btn_logout)
	void onLogoutClick() {
		UserInfoStore.clear(this);
		setResult(2, null);
		finish();
	}

	@Click(R.id.aty_update_usrinfo_avatar)
	void onAvatarClick() {
		showPickPopup();
	}

	@Click(R.id.aty_update_usrinfo_nick)
	void onNickClick() {
		// Passes this screen's own extras to the nickname screen with request code 1. That screen
		// returns result code 2, which is not RESULT_OK, so onActivityResult takes no action on
		// it.
		launchForResultWithExtra(AtyUpdateUsrNick_.class, null,
		        getIntent().getExtras(), 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK are ignored, and so are request codes that match none of
		// the branches.
		if (resultCode == RESULT_OK) {
			if (requestCode == requestPick) {
				// 返回从相册选取的照片
				cropPhoto(data.getData());// 裁剪图片
			} else if (requestCode == CropImageBuilder.REQUEST_CROP) {
				// 返回裁剪后的照片
				final String path = CropImageBuilder.getOutput(data).getPath();
				// The crop output's file name without its extension is reused. A crop output of
				// .../Temp/Temp_123.jpg gives Temp_123, which is saved through TempFileManager and
				// uploaded as cachePath + Temp_123.JPEG.
				try {
					// 生成新的头像文件
					Bitmap bm = BitmapUtils.decodeFile(path);
					String fileName = path.substring(
					        path.lastIndexOf("/") + 1, path.lastIndexOf("."));
					TempFileManager.saveBitmap(bm, "" + fileName);
					System.out.println(TempFileManager.cachePath + fileName);
					String filePath = TempFileManager.cachePath + fileName + ".JPEG";
					// The name and the type are cut at the last slash and the last dot of
					// filePath, giving Temp_123 and JPEG.
					String imageName = StringUtils.isBlank(filePath) ? ""
					        : filePath.substring(filePath.lastIndexOf("/") + 1,
					                filePath.lastIndexOf("."));
					String imageType = StringUtils.isBlank(filePath) ? ""
					        : filePath.substring(filePath.lastIndexOf(".") + 1);
					// 调用上传头像接口
					uploadPortrait(filePath, imageName, imageType);
				} catch (IOException e) {
					// An IOException from decoding or saving stops the upload, and only the stack
					// trace is printed.
					e.printStackTrace();
				}
			} else if (requestCode == requestCapture) {
				// 拍照返回
				if (photoPath != null) {
					// 返回从相机拍摄的照片
					File imageFile = new File(photoPath);
					// takePhoto set photoPath before the camera started, and the captured file is
					// cropped the same way as a gallery pick.
					cropPhoto(Uri.fromFile(imageFile));// 裁剪图片
				}
			}
		}
	}

	// 设置标题还有能否返回主页
	private void setupTitle() {
		setTitleFromRes(R.string.UPDATE_HEADPORTRAIT);
		setBackButton();
	}

	// 上传头像
	private void uploadPortrait(String bmp, String imageName, String imageType) {
		// 调用上传头像接口
		ApiService.getInstance().requestUploadFile(bmp, imageName,
		        imageType, new HeadUploadCallback(this));
	}

	/**
	 * Saves an uploaded avatar URL on the profile of the stored STU_ID, passing null for the
	 * nickname argument and the one after it. HeadUpdateCallback then displays imagePath.
	 */
	void submitPortrait(final String imagePath) {
		ApiService.getInstance()
		        .requestUserPerfect(
		                UserInfoStore.getString(this, "STU_ID"), null,
		                null, imagePath, new HeadUpdateCallback(this, imagePath));// 提交头像地址
	}

	// 弹出选择图片窗口事件
	private void showPickPopup() {
		// 利用layoutInflater获得View
		popupView = getLayoutInflater().inflate(R.layout.popwindow_picture_select, null);
		// The popup view is inflated fresh on each call, so the listeners below are attached to a
		// new view each time.
		TextView cancelTv = (TextView) popupView.findViewById(R.id.tv_cancel);
		TextView takePhoto = (TextView) popupView.findViewById(R.id.tv_take);
		TextView pickPhoto = (TextView) popupView.findViewById(R.id.tv_select);

		// 创建PopupWindow对象，指定宽度和高度
		pickerPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// 窗口变暗
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the activity window behind the popup; restoreWindowAlpha sets it back to 1.0.
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
		// 点击窗口其它区域时关闭
		popupView.setOnTouchListener(new PopupTouchListener(this));
		// The popup is full-screen and focusable, and it is shown anchored to the bottom of the
		// window.
		pickerPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

		// 取消按钮
		cancelTv.setOnClickListener(new PopupCancelListener(this));

		// 按下拍照按钮
		takePhoto.setOnClickListener(new TakePhotoClickListener(this));

		// 按下照片选择按钮
		pickPhoto.setOnClickListener(new PickPhotoClickListener(this));
	}

	// 选择图片框从相册选取图片的事件
	final void pickFromGallery() {
		// 打开本地相册
		Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT)
		        .setType("image/*");
		// The picked image comes back under requestPick and is passed to cropPhoto.
		startActivityForResult(pickImageIntent, requestPick);
	}

	// 选择图片框从拍照获取图片的事件
	final void takePhoto() {
		// 调用相机拍摄
		Intent takePictureIntent = new Intent(
		        MediaStore.ACTION_IMAGE_CAPTURE);
		// 设置拍照intent的输出文件
		String fileName = "Temp_camera" + String.valueOf(System.currentTimeMillis()) + ".jpg";
		// 生成拍摄照片文件
		File out = new File(tempDir, fileName);
		// The camera writes to a file in tempDir named Temp_camera, then the current millisecond
		// time, then .jpg. Its path is kept in photoPath for onActivityResult.
		Uri uri = Uri.fromFile(out);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		photoPath = uri.getPath();
		Log.i(className, "mCurrentPhotoPath = " + photoPath);
		// 启动带有照片返回功能的Intent
		startActivityForResult(takePictureIntent, requestCapture);
	}

	// 恢复窗口透明度
	final void restoreWindowAlpha() {
		// Undoes the 0.7 dimming applied by showPickPopup.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
	}

	/**
	 * Each crop writes to a new Temp_ file in tempDir named by the current millisecond time.
	 * onActivityResult reads the crop result back under CropImageBuilder.REQUEST_CROP.
	 */
	private void cropPhoto(Uri uri) {
		String fileName = "Temp_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
		Uri outputUri = Uri.fromFile(new File(tempDir, fileName));
		CropImageBuilder imageBuilder = new CropImageBuilder(uri);
		imageBuilder.output(outputUri).aspect(false).start(this);// 裁剪开始
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
