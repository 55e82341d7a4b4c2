/*
 * Binds a list of subject items to rows showing name, driving type, price range and enrollment
 * count, and gives each row's button a ToDrivingPrinceDetailListener for that row's item. setItems
 * replaces the list and notifies the view. getCount and getItem treat a null or empty list as no
 * rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.response.HomeResponse;

import com.bellerel.drive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页课程类型适配器
 */
public class DrivingLessonAdapter extends BaseAdapter {
    Context context;

    public static final String EXTRA_SUBJECT_ID = "SUBJECT_ID";
    public static final String EXTRA_SUBJECT_NM = "SUBJECT_NM";

    private List<HomeResponse.SubjectItem> items = new ArrayList<HomeResponse.SubjectItem>();

    public DrivingLessonAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is adopted as given, not copied, and a null list reads as empty in getCount.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null != items && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (null != items && items.size() > 0) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class ViewHolder {
        TextView nameText;
        TextView timeText;
        TextView priceText;
        TextView numText;
        Button actionButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HomeResponse.SubjectItem item = this.items.get(position);
        ViewHolder vh;
        if (null == convertView) {
            vh = new ViewHolder();
            // Each new row is inflated and its children are looked up once. Recycled rows reuse
            // the holder stored in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_driving_lesson, null);
            convertView.setTag(vh);

            vh.nameText = (TextView) convertView.findViewById(R.id.tv_brand);
            vh.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            vh.priceText = (TextView) convertView.findViewById(R.id.tv_prince);
            vh.actionButton = (Button) convertView.findViewById(R.id.btn_look);
            vh.numText = (TextView) convertView.findViewById(R.id.tv_num);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.nameText.setText(item.subjectName);
        vh.timeText.setText(item.drivingType);
        // Shows onePrice and oldPrice joined by a dash, so 120 and 150 give "120-150".
        vh.priceText.setText(String.valueOf(item.onePrice)+"-"+String.valueOf(item.oldPrice));
        vh.numText.setText(String.valueOf(item.enrollNum));

        // A new listener is set on each bind, so a recycled row's button acts on the current item
        // and not the one the row showed before.
        vh.actionButton.setOnClickListener(new ToDrivingPrinceDetailListener(this, item));

        return convertView;
    }
}
