/*
 * List adapter for community topics. getView fills a recycled row with author, time, text, counts
 * and an image grid, and wires like, image and delete taps back to likeTopic, showTopicImages,
 * deleteCollect and deleteTopic. Those in turn call ApiService with per-action callbacks.
 * addTopics and clearTopics manage paging of the backing list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.TopicRefreshListener;

import app.util.BitmapUtils;
import app.util.DateUtil;
import app.util.UserInfoStore;

import com.bellerel.drive.R;
import com.bellerel.drive.entity.TopicInfo;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.ImagePagerActivity;
import com.bellerel.drive.view.NoScrollGridView;
import com.bellerel.drive.net.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题适配器
 */
public class TopicAdapter extends BaseAdapter {
    /**
     * Package-visible so the listeners and callbacks created here can reach the context and
     * listener.
     */
    Context context;
    /**
     * When true, the delete label is shown on topics posted by the stored student; it stays false
     * unless the three-argument constructor is used.
     */
    private boolean ownerFlag;
    /**
     * Chooses the delete label text in getView: 1 and 2 set it, and other values leave it
     * unchanged.
     */
    int topicType;
    TopicRefreshListener listener;

    private List<TopicInfo> topics = new ArrayList<TopicInfo>();

    /**
     * Leaves listener null and ownerFlag false.
     */
    public TopicAdapter(Context context) {
        this.context = context;
    }

    public TopicAdapter(Context context, TopicRefreshListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TopicAdapter(Context context, TopicRefreshListener listener, boolean owner) {
        this.context = context;
        this.listener = listener;
        this.ownerFlag = owner;
    }

    class TopicViewHolder {
        ImageView avatarView;
        NoScrollGridView imageGrid;
        TextView nameText;
        TextView timeText;
        TextView contentText;
        TextView typeText;
        LinearLayout collectLayout;
        LinearLayout likeLayout;
        TextView chatText;
        TextView likeText;
        TextView deleteText;
    }

    /**
     * The reply goes to a LikeCallback given this row's like text and layout, so only that row is
     * updated.
     */
    final void likeTopic(int topicId, TextView likeText, LinearLayout likeLayout) {
        ApiService.getInstance().requestTopicPraise(topicId, new LikeCallback(this, likeText, likeLayout));
    }

    final void deleteCollect(int topicId) {
        ApiService.getInstance().requestDeleteTopicCollect(context, topicId, new DeleteCollectCallback(this));
    }

    final void deleteTopic(int topicId) {
        ApiService.getInstance().requestDeleteTopic(topicId, new DeleteTopicCallback(this));
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    /**
     * Builds full image addresses by prefixing each relative url with a fixed server base via
     * HttpUtil.url. It then opens ImagePagerActivity with the whole list and the tapped index. For
     * example, tapping the second of three images passes three urls and index 1.
     */
    protected void showTopicImages(int position, List<TopicInfo.TopicImg> images) {
        ArrayList<CharSequence> imageUrls = new ArrayList<CharSequence>();
        for (int i = 0; i < images.size(); i++) {
            imageUrls.add(HttpUtil.url("http://203.0.113.10:8080/st" + images.get(i).url));
        }
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * When empty, the given list becomes the backing list itself; otherwise its items are
     * appended. For example, two pages of 20 give 40 rows, and the first page's list object now
     * holds all 40.
     */
    public void addTopics(List topics) {
        if (this.topics.size() == 0) {
            this.topics = topics;
        } else {
            this.topics.addAll(topics);
        }
        notifyDataSetChanged();
    }

    /**
     * Skips the redraw when nothing is shown. clear empties the backing list, which may be the
     * list first passed to addTopics.
     */
    public void clearTopics() {
        if (this.getCount() != 0) {
            topics.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0 rows.
        if (null != topics && topics.size() > 0) {
            return topics.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (null != topics && topics.size() > 0) {
            return topics.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TopicInfo topic = this.topics.get(position);
        TopicViewHolder vh;
        // The row is inflated once and its holder kept as the tag, so recycled rows reuse the
        // looked-up views.
        if (null == convertView) {
            vh = new TopicViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic, null);
            convertView.setTag(vh);

            vh.avatarView = (ImageView) convertView.findViewById(R.id.img_user);
            vh.imageGrid = (NoScrollGridView) convertView.findViewById(R.id.gv);
            vh.nameText = (TextView) convertView.findViewById(R.id.tv_nm);
            vh.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            vh.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            vh.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            vh.collectLayout = (LinearLayout) convertView.findViewById(R.id.layout_collect);
            vh.likeLayout = (LinearLayout) convertView.findViewById(R.id.layout_like);
            vh.chatText = (TextView) convertView.findViewById(R.id.tv_chat);
            vh.likeText = (TextView) convertView.findViewById(R.id.tv_like);
            vh.deleteText = (TextView) convertView.findViewById(R.id.tv_delete);
        } else {
            vh = (TopicViewHolder) convertView.getTag();
        }

        BitmapUtils.display(topic.headImage, vh.avatarView, true);
        vh.nameText.setText(topic.nickName);
        vh.timeText.setText(DateUtil.friendlyTime(topic.createDate) + " " + topic.siteName);
        vh.contentText.setText(topic.content);
        vh.typeText.setText(topic.typeName);
        vh.chatText.setText(topic.readNum + "");
        vh.likeText.setText(topic.zanNum +  "");



        // The stored studentId must parse as an integer. The delete label shows only when
        // ownerFlag is set and that id equals the topic's author.
        String id = UserInfoStore.getString(context, UserInfoStore.studentId);
        if (ownerFlag && Integer.valueOf(id) == topic.studentId) {
            vh.deleteText.setVisibility(View.VISIBLE);
        } else {
            vh.deleteText.setVisibility(View.GONE);
        }

        switch (topicType) {
            case 1:
                vh.deleteText.setText("");
                break;
            case 2:
                vh.deleteText.setText("");
                break;
            default:
                break;
        }
        // A new image adapter is built for each bind, so a recycled grid never keeps the previous
        // topic's images.
        TopicImageAdapter imgAdapter = new TopicImageAdapter(context);
        imgAdapter.setImages(topic.images);
        vh.imageGrid.setAdapter(imgAdapter);

        // Listeners are replaced on every bind so each recycled row acts on the topic it now
        // shows.
        vh.likeLayout.setOnClickListener(new LikeClickListener(this, topic, vh.likeText, vh.likeLayout));
        vh.imageGrid.setOnItemClickListener(new TopicItemClickListener(this, topic));
        vh.deleteText.setOnClickListener(new TopicOptionClickListener(this, topic));
        return convertView;
    }
}
