/*
 * Shows the start guide. onCreate installs this instance's notifier and sets the aty_guide layout.
 * The resulting notification runs onViewChanged, which binds four page layouts, a SlidingControl
 * and the enter button, hooks GuideClickListener to the button and calls initAfterViews.
 * StartGuideBuilder launches the activity from a Context or from either kind of Fragment.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bellerel.drive.R;
import com.bellerel.drive.view.SlidingControl;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 引导页面
 */
public final class AtyStartGuide_
    extends GuideActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; all three setContentView overloads notify it, which runs
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public static AtyStartGuide_.StartGuideBuilder intent(Context context) {
        return new AtyStartGuide_.StartGuideBuilder(context);
    }

    public static AtyStartGuide_.StartGuideBuilder intent(Fragment fragment) {
        return new AtyStartGuide_.StartGuideBuilder(fragment);
    }

    public static AtyStartGuide_.StartGuideBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AtyStartGuide_.StartGuideBuilder(supportFragment);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration must happen while notifier_ is current, or this listener would be
        // attached to another notifier. The previous notifier is restored right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the parent's onCreate, so binding and initAfterViews follow the parent's
        // setup.
        setContentView(R.layout.aty_guide);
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
        // Notifying on every overload means any replacement of the content re-binds all fields and
        // reruns initAfterViews.
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the current layout. All fields are bound before
        // the listener and initAfterViews, in whatever order.
        guidePage2Layout = (RelativeLayout) hasViews.findViewById(R.id.guide_2);
        guidePage1Layout = (RelativeLayout) hasViews.findViewById(R.id.guide_1);
        guidePage3Layout = (RelativeLayout) hasViews.findViewById(R.id.guide_3);
        enterButton = (Button) hasViews.findViewById(R.id.startBtn);
        guidePage4Layout = (RelativeLayout) hasViews.findViewById(R.id.guide_4);
        guideSlider = (SlidingControl) hasViews.findViewById(R.id.scrollLayout);
        // Without a startBtn in the layout, no click listener is attached.
        if (enterButton!= null) {
            enterButton.setOnClickListener(new GuideClickListener(this));
        }
        initAfterViews();
    }

    public static class StartGuideBuilder
        extends ActivityIntentBuilder<AtyStartGuide_.StartGuideBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public StartGuideBuilder(Context context) {
            super(context, AtyStartGuide_.class);
        }

        public StartGuideBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), AtyStartGuide_.class);
            fragment_ = fragment;
        }

        public StartGuideBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyStartGuide_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Results go back to the launching fragment: the support fragment first, then the
            // platform one. The base builder handles the case where neither was given.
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
