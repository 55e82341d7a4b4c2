package com.bellerel.drive.view.banner;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bellerel.drive.ui.HtmlProtocolActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One banner page: an image loaded from its URL. When links are set, a tap opens the link at the
 * page's position in the advert web page.
 */
public class BannerPage implements View.OnClickListener {

	private List<String> links;
	private ImageView imageView;
	private Context context;
	private int position;

	public BannerPage() {
	}

	public void setLinks(List<String> links) {
		this.links = links;
	}

	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

	public void UpdateUI(Context context, int position, String url) {
		this.context = context;
		this.position = position;
		ImageLoader.getInstance().displayImage(url, imageView);
		if (links != null) {
			imageView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// TO_HTML 5 is the advert page, which loads link_url.
		Intent intent = new Intent(context, HtmlProtocolActivity.class);
		intent.putExtra("TO_HTML", 5);
		intent.putExtra("link_url", links.get(position));
		context.startActivity(intent);
	}
}
