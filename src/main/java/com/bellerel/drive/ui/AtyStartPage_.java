/*
 * Shows the start page from the aty_start layout. It binds no views, so its view-change callback
 * only runs initAfterViews once the layout is set. StartPageBuilder launches it from a Context or
 * from either kind of Fragment.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 开始页
 */
public final class AtyStartPage_
    extends StartActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; each setContentView overload notifies it, which calls
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public static AtyStartPage_.StartPageBuilder intent(Context context) {
        return new AtyStartPage_.StartPageBuilder(context);
    }

    public static AtyStartPage_.StartPageBuilder intent(Fragment fragment) {
        return new AtyStartPage_.StartPageBuilder(fragment);
    }

    public static AtyStartPage_.StartPageBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AtyStartPage_.StartPageBuilder(supportFragment);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration lands on notifier_ only while it is the current notifier. The
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent's onCreate has finished, through the override below, so
        // initAfterViews runs after the parent's setup.
        setContentView(R.layout.aty_start);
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
        // Every overload notifies, so initAfterViews runs again whenever the content is replaced.
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No fields or listeners are set up here, so calling initAfterViews is the whole reaction
        // to a content change.
        initAfterViews();
    }

    public static class StartPageBuilder
        extends ActivityIntentBuilder<AtyStartPage_.StartPageBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public StartPageBuilder(Context context) {
            super(context, AtyStartPage_.class);
        }

        public StartPageBuilder(Fragment fragment) {
            // Uses the fragment's host activity as context, so the fragment must be attached.
            super(fragment.getActivity(), AtyStartPage_.class);
            fragment_ = fragment;
        }

        public StartPageBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyStartPage_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is checked before the platform fragment so the result reaches
            // the fragment that launched. With neither set, the base builder starts the activity.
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
