/*
 * Subclass of LessonTypeMenuActivity that binds the ListView of the aty_base_menu layout, loads a
 * symbol string from resources, and provides an intent builder for starting it. Before the
 * parent's onCreate runs, it registers itself on its own view notifier and resolves learnSymbol.
 * After that it sets the layout, and the setContentView override triggers onViewChanged, which
 * assigns listView and calls init.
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

public final class AtyOrderLearn_ extends LessonTypeMenuActivity implements HasViews, OnViewChangedListener {

    /**
     * The setContentView overrides signal this field directly, so notification does not depend on
     * the static current notifier.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static AtyOrderLearn_.IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
        return new AtyOrderLearn_.IntentBuilder(supportFragment);
    }

    public static AtyOrderLearn_.IntentBuilder builder(Fragment fragment) {
        return new AtyOrderLearn_.IntentBuilder(fragment);
    }

    public static AtyOrderLearn_.IntentBuilder builder(Context context) {
        return new AtyOrderLearn_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current only while registering and while the parent's onCreate
        // runs, and the prior one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so listView stays unassigned until this call triggers
        // onViewChanged.
        setContentView(R.layout.aty_base_menu);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read from the LEARN_SYMBOL string resource before super.onCreate runs, so the parent's
        // onCreate and init can already use learnSymbol.
        learnSymbol = this.getResources().getString(R.string.LEARN_SYMBOL);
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
        // Null if R.id.lv is missing from the layout; init runs regardless.
        listView = ((ListView) hasViews.findViewById(R.id.lv));
        init();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<AtyOrderLearn_.IntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyOrderLearn_.class);
            supportFragment = fragment;
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AtyOrderLearn_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(Context context) {
            super(context, AtyOrderLearn_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, so onActivityResult is
            // delivered to it; otherwise the base start is used with the builder's context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            }  else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
