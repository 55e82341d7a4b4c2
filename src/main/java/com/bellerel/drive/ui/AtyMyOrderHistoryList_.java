/*
 * Puts the OrderHistoryActivity screen on the library's view-change hooks, so its radio tabs and
 * pull-to-refresh list are bound from the layout. onCreate installs this instance's notifier,
 * registers the activity on it and runs the parent's onCreate. It restores the prior notifier and
 * sets aty_my_order_history. The notification from setContentView reaches onViewChanged, which
 * binds a RadioGroup, three RadioButtons and refreshList, then runs initViews. The static intent
 * methods return a MyOrderHistoryIntentBuilder that starts this activity from a Context, a
 * framework Fragment or a support Fragment.
 */
package com.bellerel.drive.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bellerel.drive.R;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyMyOrderHistoryList_
    extends OrderHistoryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It calls back this activity because init_ registers it while this
     * notifier is installed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MyOrderHistoryIntentBuilder intent(Context context) {
        return new MyOrderHistoryIntentBuilder(context);
    }

    public static MyOrderHistoryIntentBuilder intent(android.app.Fragment fragment) {
        return new MyOrderHistoryIntentBuilder(fragment);
    }

    public static MyOrderHistoryIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MyOrderHistoryIntentBuilder(supportFragment);
    }

    /**
     * Adds the activity to the currently installed notifier, which at this point in onCreate is
     * onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is saved here and restored just after super.onCreate, so this
        // instance's notifier is installed only for that call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the restore triggers onViewChanged, which fills the radio
        // fields and refreshList before initViews.
        setContentView(R.layout.aty_my_order_history);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast fails if the view at that id has a different type, and any field is null if
        // aty_my_order_history lacks its id.
        typeGroup = ((RadioGroup) hasViews.findViewById(R.id.radiogroup));
        examRadio = ((RadioButton) hasViews.findViewById(R.id.rb_exam));
        trainRadio = ((RadioButton) hasViews.findViewById(R.id.rb_train));
        courseRadio = ((RadioButton) hasViews.findViewById(R.id.rb_course));
        refreshList = ((PullToRefreshListView) hasViews.findViewById(R.id.mPullLv));
        // initViews runs only after the group, all three buttons and refreshList are assigned, so
        // it can use any of them.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // super must run first so the lookups in onViewChanged find the new views. Replacing the
        // content view later rebinds all five fields and repeats initViews.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Wraps the library's ActivityIntentBuilder for AtyMyOrderHistoryList_ and keeps the fragment,
     * if any, that asked for the launch.
     */
    public static class MyOrderHistoryIntentBuilder
        extends ActivityIntentBuilder<MyOrderHistoryIntentBuilder>
    {

        /**
         * Only the field matching the constructor used is set; the other stays null, and
         * startForResult tests for that.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public MyOrderHistoryIntentBuilder(Context context) {
            super(context, AtyMyOrderHistoryList_.class);
        }

        public MyOrderHistoryIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyMyOrderHistoryList_.class);
            fragmentSupport_ = fragment;
        }

        public MyOrderHistoryIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AtyMyOrderHistoryList_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Order of choice: support fragment, then framework fragment, then the base builder's
            // Context. With a fragment, that fragment's onActivityResult gets the result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
