/*
 * Adapter for a topic's thumbnail images. Each cell loads thumbnailUrl and gets a height of one
 * third of the screen width minus 90 pixels, with the image cropped to fill that height. Cells are
 * reused through a holder stored in each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.util.BitmapUtils;
import app.util.DeviceUtil;
import app.util.ViewUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.entity.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class TopicImageAdapter extends BaseAdapter {
    private Context context;

    private List<TopicInfo.TopicImg> images = new ArrayList<TopicInfo.TopicImg>();

    /**
     * Holds the cell most recently bound. getView reassigns it on every call before using it.
     */
    ImageViewHolder holder = null;

    public TopicImageAdapter(Context cxt) {
        this.context = cxt;
    }

    public void setImages(List images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null || images.size() <= 0 ? 0 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return  images == null || images.size() <= 0 ? null : images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TopicInfo.TopicImg img = images.get(i);
        if (view == null) {
            holder = new ImageViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_topic_img, null);
            holder.image = (ImageView) view.findViewById(R.id.img);

            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        BitmapUtils.loadImage(img.thumbnailUrl, holder.image);
        ViewUtils.measureView(holder.image);
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        DeviceUtil.screenWidth = DeviceUtil.getScreenWidth(context);
        // Recomputed on each bind from the current screen width, which is also written back into
        // DeviceUtil.screenWidth. For example, a width of 1080 gives (1080 - 90) / 3 = 330 pixels.
        layoutParams.height = (DeviceUtil.screenWidth - 90) / 3;
        holder.image.setLayoutParams(layoutParams);
        // CENTER_CROP fills the fixed height without distortion, cutting off the edges of images
        // whose aspect ratio differs.
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    class ImageViewHolder {
        ImageView image;
    }
}
