/*
 * Subclass of MyOrderActivity that binds the aty_my_order layout to its inherited view fields and
 * provides an intent builder for starting it. onCreate registers the instance on its own view
 * notifier, runs the parent's onCreate, then sets the layout. Each setContentView overload fires
 * that notifier, which calls onViewChanged to look up three lists, three labels and the
 * pull-to-refresh scroll container, and then calls initViews. The nested builder targets this
 * class and sends startForResult through whichever caller it was built from.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bellerel.drive.R;
import com.bellerel.drive.view.NoScrollListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyMyOrderList_ extends MyOrderActivity implements HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance; the setContentView overrides signal it directly, so it still
     * reaches this listener after onCreate restores the static current notifier.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static AtyMyOrderList_.IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
        return new AtyMyOrderList_.IntentBuilder(supportFragment);
    }

    public static AtyMyOrderList_.IntentBuilder builder(Fragment fragment) {
        return new AtyMyOrderList_.IntentBuilder(fragment);
    }

    public static AtyMyOrderList_.IntentBuilder builder(Context context) {
        return new AtyMyOrderList_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in registerViewListener lands on it; the
        // previous one is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so no view field is assigned while the
        // parent's onCreate runs, unless the parent sets a content view itself.
        setContentView(R.layout.aty_my_order);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Each lookup returns null if the id is not in the current layout; the fields are
        // inherited, and initViews runs only after all seven are assigned.
        learnList = ((NoScrollListView) hasViews.findViewById(R.id.lv_learn));
        trainList = ((NoScrollListView) hasViews.findViewById(R.id.lv_train));
        courseText = ((TextView) hasViews.findViewById(R.id.tv_learn));
        scrollContainer = ((PullToRefreshScrollView) hasViews.findViewById(R.id.pull_refresh_scrollview));
        trainText = ((TextView) hasViews.findViewById(R.id.tv_train));
        examList = ((NoScrollListView) hasViews.findViewById(R.id.lv_exam));
        examText = ((TextView) hasViews.findViewById(R.id.tv_exam));
        initViews();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<AtyMyOrderList_.IntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            // The fragment must be attached, because the activity returned by getActivity()
            // becomes the intent's context.
            super(fragment.getActivity(), AtyMyOrderList_.class);
            supportFragment = fragment;
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AtyMyOrderList_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(Context context) {
            super(context, AtyMyOrderList_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, so the result reaches
            // that fragment's onActivityResult; a builder made from a Context uses the base start.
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
