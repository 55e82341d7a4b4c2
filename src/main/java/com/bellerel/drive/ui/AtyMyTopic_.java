/*
 * Subclass of TopicListActivity that reads a topic type from the launching intent, binds the
 * pull-to-refresh list of the aty_pullrefresh_list layout, and provides an intent builder that can
 * set that extra. Before the parent's onCreate runs, it registers itself with its own view
 * notifier and copies the extra into topicType. After that it sets the layout, and the
 * setContentView override triggers onViewChanged, which assigns refreshList and calls init. A
 * later setIntent reads the extra again from the new intent.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bellerel.drive.R;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyMyTopic_ extends TopicListActivity implements HasViews, OnViewChangedListener {

    /**
     * Shared by the builder's topicType() and by injectExtras_(). Intents not built with the
     * builder must use this exact key.
     */
    public static final String topicTypeExtraKey = "TOPIC_TYPE";
    /**
     * The setContentView overrides signal this instance field directly, so notification does not
     * depend on which notifier is statically current.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while the listener is registered and the parent's onCreate
        // runs; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.aty_pullrefresh_list);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so topicType is already filled in when the parent's onCreate
        // executes.
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras or the key is missing, topicType keeps its current value; an
        // intent carrying TOPIC_TYPE = 3 sets it to 3.
        if ((extras_!= null)&&extras_ .containsKey(topicTypeExtraKey)) {
            topicType = extras_.getInt(topicTypeExtraKey);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the field is refreshed; the list is not rebuilt here, so code that depends on the
        // new type must read topicType again itself.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout has no R.id.listView; init is called either way.
        refreshList = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        init();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyMyTopic_.class);
            supportFragment = fragment;
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AtyMyTopic_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(Context context) {
            super(context, AtyMyTopic_.class);
        }

        public IntentBuilder topicType(int topicType) {
            // Stored as an int, which matches the getInt read in injectExtras_.
            return super.extra(topicTypeExtraKey, topicType);
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            }  else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
