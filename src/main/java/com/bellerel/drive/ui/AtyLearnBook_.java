/*
 * Puts the LearnBookActivity screen on the library's view-change hooks, so its views are bound
 * from the layout rather than by hand. onCreate installs this instance's OnViewChangedNotifier and
 * registers the activity on it. It then runs the parent's onCreate, puts the previous notifier
 * back and sets aty_base_menu. Every setContentView overload then notifies, and onViewChanged
 * fills listView from R.id.lv and runs initViews. The static intent methods return a
 * LearnBookIntentBuilder, whose startForResult launches through a support Fragment, then a
 * framework Fragment, then the plain Context.
 */
package com.bellerel.drive.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyLearnBook_
    extends LearnBookActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance. It reaches this activity only because init_ registers it
     * while this notifier is the installed one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static LearnBookIntentBuilder intent(Context context) {
        return new LearnBookIntentBuilder(context);
    }

    public static LearnBookIntentBuilder intent(android.app.Fragment fragment) {
        return new LearnBookIntentBuilder(fragment);
    }

    public static LearnBookIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new LearnBookIntentBuilder(supportFragment);
    }

    /**
     * registerOnViewChangedListener adds this activity to whichever notifier is installed at the
     * time. onCreate calls this only while onViewChangedNotifier_ is installed.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced. It is kept so the slot can be
        // restored once super.onCreate has run with this instance's notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.aty_base_menu);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast fails if R.id.lv is not a ListView, and listView is null if the layout lacks
        // that id. initViews runs right after, so it always sees the freshly bound field.
        listView = ((ListView) hasViews.findViewById(R.id.lv));
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The parent's content view must be in place before notifying, or onViewChanged would look
        // up views that do not exist yet.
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

    public static class LearnBookIntentBuilder
        extends ActivityIntentBuilder<LearnBookIntentBuilder>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public LearnBookIntentBuilder(Context context) {
            super(context, AtyLearnBook_.class);
        }

        public LearnBookIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyLearnBook_.class);
            fragmentSupport_ = fragment;
        }

        public LearnBookIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AtyLearnBook_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment takes priority over a framework one, and the result then goes to
            // that fragment's onActivityResult rather than to its activity's.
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
