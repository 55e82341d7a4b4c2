/*
 * Shows the topic comment screen, whose comment input is bound from aty_topic_comment. The
 * builder's setTopicId and setBeStuId store two strings as extras. initTitleBar copies them into
 * topicId and beStudentId before the parent's onCreate, and again whenever setIntent replaces the
 * intent. After the layout is set, onViewChanged binds commentInput and calls initAfterViews.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyTopicComment_
    extends TopicCommentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and initTitleBar; both sides must use the same string for
     * a value to arrive.
     */
    public static final String EXTRA_TOPIC_ID = "TOPIC_ID";
    public static final String EXTRA_BE_STU_ID = "BE_STU_ID";
    /**
     * Notifier owned by this instance; setContentView overloads notify it, which runs
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public static AtyTopicComment_.TopicCommentBuilder intent(Context context) {
        return new AtyTopicComment_.TopicCommentBuilder(context);
    }

    public static AtyTopicComment_.TopicCommentBuilder intent(Fragment fragment) {
        return new AtyTopicComment_.TopicCommentBuilder(fragment);
    }

    public static AtyTopicComment_.TopicCommentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AtyTopicComment_.TopicCommentBuilder(supportFragment);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the parent's onCreate already has topicId and beStudentId
        // from the starting intent.
        initTitleBar();
    }

    private void initTitleBar() {
        // No extras means getExtras() is null, and both fields keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A field is overwritten only when its key is present. For example, an intent carrying
            // only TOPIC_ID updates topicId and leaves beStudentId as it was.
            if (extras_.containsKey(EXTRA_TOPIC_ID)) {
                topicId = extras_.getString(EXTRA_TOPIC_ID);
            }
            if (extras_.containsKey(EXTRA_BE_STU_ID)) {
                beStudentId = extras_.getString(EXTRA_BE_STU_ID);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // notifier_ is made current so the registration lands on it, then the previous notifier is
        // restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent's onCreate, through the override, so binding and initAfterViews
        // come last.
        setContentView(R.layout.aty_topic_comment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying from every overload re-binds commentInput and reruns initAfterViews on any
        // content change.
        notifier_.notifyViewChanged(this);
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // After super.setIntent, getIntent() returns the new intent, so its extras overwrite the
        // matching fields; missing keys keep the old values.
        initTitleBar();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout has no edt_content. It is bound before initAfterViews, which can use
        // it.
        commentInput = (EditText) hasViews.findViewById(R.id.edt_content);
        initAfterViews();
    }

    public static class TopicCommentBuilder
        extends ActivityIntentBuilder<AtyTopicComment_.TopicCommentBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public TopicCommentBuilder(Context context) {
            super(context, AtyTopicComment_.class);
        }

        public TopicCommentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as context, so the fragment must be attached.
            super(fragment.getActivity(), AtyTopicComment_.class);
            fragment_ = fragment;
        }

        public TopicCommentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyTopicComment_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The result returns to the launching fragment, with the support fragment tried first.
            // With no fragment set, the base builder starts the activity.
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

        public AtyTopicComment_.TopicCommentBuilder setTopicId(String topicId) {
            // Stored as String extras, which initTitleBar reads back with getString. Each setter
            // returns the builder for chaining.
            return super.extra(EXTRA_TOPIC_ID, topicId);
        }

        public AtyTopicComment_.TopicCommentBuilder setBeStuId(String beStuId) {
            return super.extra(EXTRA_BE_STU_ID, beStuId);
        }

    }

}
