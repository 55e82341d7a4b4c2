/*
 * List adapter for the user's training appointments. getView binds each StudyRecord to a recycled
 * row and attaches an OrderActionListener to its button. Confirmed actions come back to
 * requestAppoint or requestDelete, whose callbacks read context and listener from here to show
 * results and trigger refresh.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.response.StudyRecordResponse;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.UserProtocolActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {
    /**
     * Package-visible so the callbacks can show dialogs on it; it must be a BaseActivity for those
     * casts to succeed.
     */
    Context context;
    UserProtocolActivity.RefreshListener listener;

    /**
     * Starts empty rather than null, so getCount is 0 before setOrders is first called.
     */
    private List<StudyRecordResponse.StudyRecord> orders = new ArrayList<StudyRecordResponse.StudyRecord>();

    public OrderAdapter(Context context, UserProtocolActivity.RefreshListener listener) {
        this.context = context;
        this.listener = listener;
    }



    /**
     * Turns the numeric id into the string form the API call takes; AppointCallback handles the
     * reply on this adapter's behalf.
     */
    final void requestAppoint(View v, int typeId) {
        String trainId;
        trainId = String.valueOf(typeId);
        ApiService.getInstance().requestTrainAppoint(context, trainId,
                new AppointCallback(this));
    }

    /**
     * Writes the status description and button label for a row; status 0 and every other value
     * currently take the same path.
     */
    private void bindStatus(Button actionButton, TextView descText, int status) {
        switch (status) {
            case 0:
                descText.setText("");
                actionButton.setText("");
                break;
            default:
                descText.setText("");
                actionButton.setText("");
                break;
        }
    }

    final void requestDelete(View v, int typeId) {
        String trainId;
        trainId = String.valueOf(typeId);
        ApiService.getInstance().requestDeleteTrainAppoint(context, trainId,
                new DeleteAppointCallback(this));
    }

    /**
     * Stores the given list itself without copying, then redraws. A null list makes getCount
     * return 0.
     */
    public void setOrders(List orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty lists both yield 0, so the list view draws no rows in either case.
        if (null != orders && orders.size() > 0) {
            return orders.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty or null list instead of indexing into it.
        if (null != orders && orders.size() > 0) {
            return orders.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class OrderViewHolder {
        Button actionButton;
        TextView dateText;
        TextView titleText;
        TextView contentText;
        TextView statusText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StudyRecordResponse.StudyRecord order = this.orders.get(position);
        OrderViewHolder vh;
        // A new row is inflated once and its holder stored as the tag, so recycled rows skip the
        // findViewById lookups.
        if (null == convertView) {
            vh = new OrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_train, null);
            convertView.setTag(vh);

            vh.actionButton = (Button) convertView.findViewById(R.id.btn_order);
            vh.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            vh.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            vh.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            vh.statusText = (TextView) convertView.findViewById(R.id.tv_stat);
        } else {
            vh = (OrderViewHolder) convertView.getTag();
        }

        vh.dateText.setText(order.studyDate);
        vh.titleText.setText(order.title+"  "+order.studyTypeVal);
        vh.contentText.setText(order.remark);
        bindStatus(vh.actionButton, vh.statusText, order.stat);

        // A fresh listener is set on every bind, replacing the one from the row's previous use, so
        // a recycled button acts on the order now shown.
        vh.actionButton.setOnClickListener(new OrderActionListener(this, order));

        return convertView;
    }
}
