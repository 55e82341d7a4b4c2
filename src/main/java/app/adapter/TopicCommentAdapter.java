/*
 * List adapter for the comments under a topic. Rows show the avatar, nickname, a friendly time,
 * the text, and a delete control shown only on the current student's own comments. Tapping delete
 * goes through DeleteCommentClickListener and a confirmation dialog to deleteComment.
 * DeleteCommentCallback then handles the reply with a toast and a call to the shared
 * TopicRefreshListener. Comments arrive page by page through addComments.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.TopicRefreshListener;
import app.util.BitmapUtils;
import app.util.DateUtil;
import app.util.UserInfoStore;
import com.bellerel.drive.R;
import com.bellerel.drive.entity.TopicInfo;
import com.bellerel.drive.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class TopicCommentAdapter extends BaseAdapter {
    Context context;
    TopicRefreshListener listener;

    private List<TopicInfo> comments = new ArrayList<TopicInfo>();

    public TopicCommentAdapter(Context cxt, TopicRefreshListener listener) {
        this.context = cxt;
        this.listener = listener;
    }

    /**
     * Called from DeleteCommentConfirmListener. The reply is handled by a new
     * DeleteCommentCallback bound to this adapter.
     */
    void deleteComment(String commentId) {
        ApiService.getInstance().requestDeleteTopicComment(commentId, new DeleteCommentCallback(this));
    }

    public void clear() {
        if (getCount() != 0) {
            comments.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * The first page replaces the empty list with the caller's list itself, and later pages are
     * appended to it. As a result, the list passed in first keeps growing.
     */
    public void addComments(List comments) {
        if (this.comments.size() == 0)
            this.comments = comments;
        else
            this.comments.addAll(comments);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments == null || comments.size() <= 0 ? 0 : comments.size();
    }

    @Override
    public Object getItem(int i) {
        return  comments == null || comments.size() <= 0 ? null : comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TopicInfo comment = comments.get(i);
        TopicCommentViewHolder holder;
        if (view == null) {
            holder = new TopicCommentViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_topic_detail, null);

            holder.avatar = (ImageView) view.findViewById(R.id.img_user);
            holder.name = (TextView) view.findViewById(R.id.tv_nm);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            holder.deleteButton = (TextView) view.findViewById(R.id.tv_delete);
            holder.content = (TextView) view.findViewById(R.id.tv_content);

            view.setTag(holder);
        } else {
            holder = (TopicCommentViewHolder) view.getTag();
        }
        BitmapUtils.loadImage(comment.headImage, holder.avatar, true);
        holder.name.setText(comment.nickName);
        // createDate goes through DateUtil.friendlyTime here, while the other adapters show dates
        // as received.
        holder.time.setText(DateUtil.friendlyTime(comment.createDate));
        holder.content.setText(comment.commentContent);
        // only the author of a comment may delete it
        if (Integer.valueOf(UserInfoStore.getString(context, "STU_ID")) == comment.studentId)
            holder.deleteButton.setVisibility(View.VISIBLE);
        else
            holder.deleteButton.setVisibility(View.GONE);
        // The listener is attached even when the button is hidden, so a recycled row always points
        // at the comment it currently shows.
        holder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, comment));

        return view;
    }

    class TopicCommentViewHolder {
        ImageView avatar;
        TextView name;
        TextView time;
        TextView deleteButton;
        TextView content;
    }
}
