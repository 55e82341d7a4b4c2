/*
 * List adapter that shows news items as rows holding a title and a creation date. Callers empty it
 * with clear or append pages through addItems, and each change notifies the attached list so it
 * redraws. getView keeps the looked-up text views in a holder in each row's tag, so findViewById
 * runs only when a row is first inflated.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.response.NewsResponse;
import com.bellerel.drive.R;

import java.util.ArrayList;
import java.util.List;

public class LearnBookAdapter extends BaseAdapter {
    private Context context;

    private List<NewsResponse.NewsItem> items = new ArrayList<NewsResponse.NewsItem>();

    public LearnBookAdapter(Context cxt) {
        this.context = cxt;
    }

    public void clear() {
        if (getCount() != 0) {
            items.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * When the adapter is empty, the passed list replaces the current one without being copied, so
     * later appends and clear act on the caller's list. Otherwise the new items are appended after
     * the existing ones.
     */
    public void addItems(List items) {
        if (this.items.size() == 0)
            this.items = items;
        else
            this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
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
        NewsResponse.NewsItem newsItem = items.get(i);
        LearnBookViewHolder holder;
        if (view == null) {
            holder = new LearnBookViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_learn_book, null);

            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.time = (TextView) view.findViewById(R.id.tv_time);

            view.setTag(holder);
        } else {
            holder = (LearnBookViewHolder) view.getTag();
        }
        holder.title.setText(newsItem.title);
        holder.time.setText(newsItem.createDate);

        return view;
    }

    class LearnBookViewHolder {
        TextView title;
        TextView time;
    }
}
