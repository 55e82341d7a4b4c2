/*
 * Subclass of ExamTypeMenuActivity that binds the ListView of the aty_base_menu layout and
 * provides an intent builder for starting it. onCreate registers the instance on its own view
 * notifier around the parent's onCreate, then sets the layout. Each setContentView overload
 * notifies that notifier, so onViewChanged assigns listView and calls init once the layout is in
 * place. No intent extras are read, so the builder only chooses the caller that starts the
 * activity.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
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

public final class AtyOrderExam_ extends ExamTypeMenuActivity implements HasViews, OnViewChangedListener {

    /**
     * The setContentView overrides use this instance field directly, so the listener is still
     * reached after the static notifier is swapped back.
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
        // Swapping in this notifier makes the registration in registerViewListener land on it; the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent's onCreate, so listView is assigned and init runs only from this
        // point on.
        setContentView(R.layout.aty_base_menu);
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
        // Null if R.id.lv is absent from the layout; init is still called.
        listView = ((ListView) hasViews.findViewById(R.id.lv));
        init();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyOrderExam_.class);
            supportFragment = fragment;
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AtyOrderExam_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(Context context) {
            super(context, AtyOrderExam_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // The result goes to the fragment the builder was made from, support fragment first; a
            // Context-based builder uses the base start.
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
