/*
 * Puts the MyProcessActivity screen on the library's view-change hooks, so its views are bound
 * from the layout. onCreate swaps in this instance's notifier, registers the activity, runs the
 * parent's onCreate and restores the old notifier. It then sets aty_base_noscroll_list. The
 * resulting notification reaches onViewChanged, which fills list from R.id.lv as a
 * NoScrollListView and calls initViews. The static intent methods return a
 * LearnProcessIntentBuilder that starts this activity from a Context, a framework Fragment or a
 * support Fragment.
 */
package com.bellerel.drive.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bellerel.drive.R;
import com.bellerel.drive.view.NoScrollListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyLearnProcess_
    extends MyProcessActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate. Each setContentView override tells it, and
     * it in turn calls onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static LearnProcessIntentBuilder intent(Context context) {
        return new LearnProcessIntentBuilder(context);
    }

    public static LearnProcessIntentBuilder intent(android.app.Fragment fragment) {
        return new LearnProcessIntentBuilder(fragment);
    }

    public static LearnProcessIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new LearnProcessIntentBuilder(supportFragment);
    }

    /**
     * The registration goes to the notifier installed at call time, which onCreate has just made
     * onViewChangedNotifier_. savedInstanceState is not read here.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is kept so it can be put back right after super.onCreate. Any
        // listener registered during the parent's onCreate also lands on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back limits the time this activity's notifier is installed
        // to the call to super.onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the previous notifier is back. Setting it is what fills
        // list and calls initViews.
        setContentView(R.layout.aty_base_noscroll_list);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast fails if R.id.lv is not a NoScrollListView, and list is null if the layout has
        // no such id. initViews runs only after list is bound.
        list = ((NoScrollListView) hasViews.findViewById(R.id.lv));
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies, so replacing the content view rebinds list and repeats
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
     * Wraps the library's ActivityIntentBuilder for AtyLearnProcess_. Which constructor is used
     * decides which of the two fragment fields is set; the other stays null.
     */
    public static class LearnProcessIntentBuilder
        extends ActivityIntentBuilder<LearnProcessIntentBuilder>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public LearnProcessIntentBuilder(Context context) {
            super(context, AtyLearnProcess_.class);
        }

        public LearnProcessIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyLearnProcess_.class);
            fragmentSupport_ = fragment;
        }

        public LearnProcessIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AtyLearnProcess_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is checked first, then the framework fragment. With a fragment,
            // the result is delivered to that fragment's onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    // With neither fragment given, the base builder starts the activity from the
                    // Context passed to the constructor.
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
