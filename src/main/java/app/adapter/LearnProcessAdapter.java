/*
 * List adapter that shows comment items as rows with their content text and creation date.
 * setItems replaces the whole list and redraws, while clear empties it in place. Rows are reused
 * through a holder stored in each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.response.CommentResponse;
import com.bellerel.drive.R;

import java.util.ArrayList;
import java.util.List;

public class LearnProcessAdapter extends BaseAdapter {
    private Context context;

    private List<CommentResponse.CommentItem> items = new ArrayList<CommentResponse.CommentItem>();

    public LearnProcessAdapter(Context cxt) {
        this.context = cxt;
    }

    public List<CommentResponse.CommentItem> getItems() {
        return items;
    }

    /**
     * The given list itself is kept, not copied, so the caller's list and this adapter share the
     * same contents.
     */
    public void setItems(List<CommentResponse.CommentItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void clear() {
        // The notify is skipped when there is nothing to remove. Because the list may be the one
        // passed to setItems, clearing also empties that caller's list.
        if (getCount() != 0) {
            items.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null || items.size() <= 0 ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return  items == null || items.size() <= 0 ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The item is read before any view work, so i must be below getCount().
        CommentResponse.CommentItem commentItem = items.get(i);
        LearnProcessViewHolder holder;
        // A null view means there is no row to recycle, so the layout is inflated and its child
        // views are looked up once.
        if (view == null) {
            holder = new LearnProcessViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_learn_process, null);

            holder.image = (ImageView) view.findViewById(R.id.img);
            holder.content = (TextView) view.findViewById(R.id.tv_content);
            holder.time = (TextView) view.findViewById(R.id.tv_time);

            view.setTag(holder);
        } else {
            holder = (LearnProcessViewHolder) view.getTag();
        }

        holder.content.setText(commentItem.content);
        holder.time.setText(commentItem.createDate);

        return view;
    }

    class LearnProcessViewHolder {
        ImageView image;
        TextView content;
        TextView time;
    }
}
