/*
 * Shows comment items as rows of content plus a relative date from DateUtil.friendlyTime. setItems
 * adds each page of items to the list, and clear empties it. getView reuses a MessageHolder cached
 * in the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.response.CommentListResponse;
import app.util.DateUtil;
import com.bellerel.drive.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    class MessageHolder {
        TextView content;
        TextView date;
    }

    /**
     * Starts as an empty list, so the first setItems call takes the branch that adopts the passed
     * list.
     */
    private List<CommentListResponse.CommentItem> mList = new ArrayList<>();

    /**
     * Empties the current list object, which after the first setItems is the caller's own list. An
     * adapter that is already empty skips the redraw.
     */
    public void clear () {
        if (getCount() != 0) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void setItems(List<CommentListResponse.CommentItem> list) {
        // While the adapter is empty, it keeps the passed list itself. Later calls append to that
        // same list, e.g. pages of 10 and then 5 leave one list of 15 items, the first caller's
        // list included.
        if (mList.size() == 0) {
            mList = list;
        } else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null && mList.size() > 0 ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentListResponse.CommentItem item = mList.get(i);

        MessageHolder holder;
        if (view == null) {
            holder = new MessageHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_msg, null);
            holder.content = (TextView) view.findViewById(R.id.tv_content);
            holder.date = (TextView) view.findViewById(R.id.tv_date);
            view.setTag(holder);
        } else {
            holder = (MessageHolder) view.getTag();
        }

        holder.content.setText(item.content);
        // createDate goes through friendlyTime rather than being shown as it is.
        holder.date.setText(DateUtil.friendlyTime(item.createDate));

        return view;
    }

}
