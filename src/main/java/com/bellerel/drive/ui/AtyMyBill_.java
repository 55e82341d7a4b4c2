/*
 * Puts the MyBillActivity screen on the library's view-change hooks, so its pull-to-refresh list
 * is bound from the layout. onCreate installs this instance's notifier and registers the activity
 * on it, then runs the parent's onCreate. It restores the prior notifier and sets
 * aty_base_pulllist. Setting the layout fires onViewChanged, which fills refreshList from
 * R.id.listView and calls initViews. The static intent methods return a MyBillIntentBuilder that
 * starts this activity from a Context, a framework Fragment or a support Fragment.
 */
package com.bellerel.drive.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bellerel.drive.R;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyMyBill_
    extends MyBillActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each activity instance has its own notifier. setContentView tells it of every content
     * change, and it forwards the change to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MyBillIntentBuilder intent(Context context) {
        return new MyBillIntentBuilder(context);
    }

    public static MyBillIntentBuilder intent(android.app.Fragment fragment) {
        return new MyBillIntentBuilder(fragment);
    }

    public static MyBillIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MyBillIntentBuilder(supportFragment);
    }

    /**
     * Registers with the currently installed notifier. This runs only inside onCreate's swap, so
     * it lands on onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is saved so it can be restored after super.onCreate, which runs
        // with this instance's notifier installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the restore. It triggers onViewChanged, which binds refreshList and runs
        // initViews.
        setContentView(R.layout.aty_base_pulllist);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast fails if R.id.listView is not a PullToRefreshListView, and refreshList is null
        // if that id is absent. initViews runs only once the field is set.
        refreshList = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies, so each new content view rebinds refreshList and reruns
        // initViews.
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
     * Wraps the library's ActivityIntentBuilder for AtyMyBill_. At most one of the two fragment
     * fields is set, chosen by the constructor.
     */
    public static class MyBillIntentBuilder
        extends ActivityIntentBuilder<MyBillIntentBuilder>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public MyBillIntentBuilder(Context context) {
            super(context, AtyMyBill_.class);
        }

        public MyBillIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyMyBill_.class);
            fragmentSupport_ = fragment;
        }

        public MyBillIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AtyMyBill_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is tried first, then the framework fragment. Whichever is used
            // receives the result in its own onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    // With no fragment, the base builder launches from the Context given at
                    // construction.
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
