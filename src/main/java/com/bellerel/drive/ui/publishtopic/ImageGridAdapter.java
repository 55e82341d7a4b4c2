/*
 * Backs a grid of image thumbnails from a list of ImageItem, reusing row views through a holder
 * and loading each thumbnail through ImageLoader, with results delivered to ImageGridCallback.
 * getView tags each thumbnail view with its item's image path, which the callback checks before
 * showing a bitmap. Taps go to ImageItemClickListener, which edits the selection state kept here
 * (selectedPaths, selectedCount) and reports the new count to the optional SelectionListener. The
 * handler gets a message when a tap hits the selection cap.
 */
package com.bellerel.drive.ui.publishtopic;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerel.drive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {
	Activity activity;
	List<ImageItem> imageItems;

	/**
	 * Called with the new selection total after each select or deselect made in
	 * ImageItemClickListener.
	 */
	public interface SelectionListener {
		void onCountChanged(int count);
	}

	SelectionListener selectionListener = null;

	ImageLoader imageLoader;
	Handler handler;

	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	final String tag = getClass().getSimpleName();
	/**
	 * Selected image paths, each stored as both key and value; ImageItemClickListener keeps it in
	 * step with selectedCount.
	 */
	Map<String, String> selectedPaths = new HashMap<String, String>();
	int selectedCount = 0;

	ImageLoader.ImageLoadCallback imageCallback = new ImageGridCallback(this);

	public ImageGridAdapter(Activity activity, List<ImageItem> imageItems, Handler handler) {
		this.activity = activity;
		this.imageItems = imageItems;
		imageLoader = new ImageLoader();
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return null == imageItems ? 0 : imageItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ImageGridHolder {
		ImageView selectedIcon;
		TextView titleText;
		private ImageView thumbnail;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ImageGridHolder holder = null;
		// A recycled view already carries its holder in its tag, so findViewById runs only once
		// per inflated row.
		if (view == null) {
			holder = new ImageGridHolder();
			view = View.inflate(activity, R.layout.item_image_grid, null);
			holder.thumbnail = (ImageView) view.findViewById(R.id.image);
			holder.selectedIcon = (ImageView) view.findViewById(R.id.isselected);
			holder.titleText = (TextView) view.findViewById(R.id.item_image_grid_text);
			view.setTag(holder);
		} else
			holder = (ImageGridHolder) view.getTag();

		ImageItem imageItem = imageItems.get(position);

		// The tag lets the callback check that the loaded bitmap still belongs to this view
		holder.thumbnail.setTag(imageItem.imagePath);
		imageLoader.displayImage(holder.thumbnail, imageItem.thumbnailPath, imageItem.imagePath, imageCallback);

		// Both branches set the icon and background, because a recycled view may still show the
		// previous item's selection state.
		if (imageItem.isSelected) {
			holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
			holder.titleText.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else {
			holder.selectedIcon.setImageResource(R.drawable.transparent);
			holder.titleText.setBackgroundColor(Color.TRANSPARENT);
		}

		// A new listener is created on each bind, capturing this position, item and holder.
		holder.thumbnail.setOnClickListener(new ImageItemClickListener(this, position, imageItem, holder));

		return view;
	}

}
