/*
 * Shows a topic's detail screen. After aty_topic_detail is set, onViewChanged binds thirteen
 * views, among them the author, time, content, counts, avatar, image grid and comment list. It
 * then attaches separate click listeners to the favorite, like and comment bars at the bottom and
 * calls initAfterViews. TopicDetailBuilder launches the activity from a Context or from either
 * kind of Fragment.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.view.NoScrollGridView;
import com.bellerel.drive.view.NoScrollListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyTopicDetail_
    extends TopicDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; every setContentView overload notifies it, which runs
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public static AtyTopicDetail_.TopicDetailBuilder intent(Context context) {
        return new AtyTopicDetail_.TopicDetailBuilder(context);
    }

    public static AtyTopicDetail_.TopicDetailBuilder intent(Fragment fragment) {
        return new AtyTopicDetail_.TopicDetailBuilder(fragment);
    }

    public static AtyTopicDetail_.TopicDetailBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AtyTopicDetail_.TopicDetailBuilder(supportFragment);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration lands on notifier_ only while it is current. The previous notifier is
        // restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent's onCreate has finished, so binding, listeners and initAfterViews
        // follow the parent's setup.
        setContentView(R.layout.aty_topic_detail);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Because each overload notifies, any replacement of the content re-binds all thirteen
        // fields, attaches fresh listeners and reruns initAfterViews.
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups yield null for ids missing from the layout. Every field is assigned before any
        // listener or initAfterViews, so those steps see the full set.
        typeView = (TextView) hasViews.findViewById(R.id.tv_type);
        favoriteLayout = (LinearLayout) hasViews.findViewById(R.id.layout_bottom_collect);
        likeCountView = (TextView) hasViews.findViewById(R.id.tv_like);
        avatarView = (ImageView) hasViews.findViewById(R.id.img_user);
        favoriteTextView = (TextView) hasViews.findViewById(R.id.tv_collect);
        imageGrid = (NoScrollGridView) hasViews.findViewById(R.id.gv);
        timeView = (TextView) hasViews.findViewById(R.id.tv_time);
        contentView = (TextView) hasViews.findViewById(R.id.tv_content);
        commentList = (NoScrollListView) hasViews.findViewById(R.id.listView);
        readCountView = (TextView) hasViews.findViewById(R.id.tv_chat);
        authorView = (TextView) hasViews.findViewById(R.id.tv_nm);
        likeLayout = (LinearLayout) hasViews.findViewById(R.id.layout_bottom_praise);
        commentLayout = (LinearLayout) hasViews.findViewById(R.id.layout_bottom_comment);
        // Each bottom bar gets its own listener type, and a bar absent from the layout is skipped
        // without affecting the other two.
        if (favoriteLayout!= null) {
            favoriteLayout.setOnClickListener(new FavoriteClickListener(this));
        }
        if (likeLayout!= null) {
            likeLayout.setOnClickListener(new LikeClickListener(this));
        }
        if (commentLayout!= null) {
            commentLayout.setOnClickListener(new CommentClickListener(this));
        }
        initAfterViews();
    }

    public static class TopicDetailBuilder
        extends ActivityIntentBuilder<AtyTopicDetail_.TopicDetailBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public TopicDetailBuilder(Context context) {
            super(context, AtyTopicDetail_.class);
        }

        public TopicDetailBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), AtyTopicDetail_.class);
            fragment_ = fragment;
        }

        public TopicDetailBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyTopicDetail_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is tried first, then the platform one, so the result returns to
            // the fragment that launched. The base builder covers the case with no fragment.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ == null) {
                    super.startForResult(requestCode);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            }
        }

    }

}
