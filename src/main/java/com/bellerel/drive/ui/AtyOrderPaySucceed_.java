/*
 * Subclass of AtyOrderPaySucceed that binds two buttons and a text view from the
 * aty_order_pay_succeed layout to inherited fields, connects the buttons to the parent's click
 * handlers, and provides an intent builder for starting it. onCreate registers the instance on its
 * own view notifier around the parent's onCreate, then sets the layout. Each setContentView
 * overload notifies that notifier, and onViewChanged then looks up the views, attaches listeners
 * and calls initViews. No intent extras are read.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyOrderPaySucceed_ extends AtyOrderPaySucceed implements HasViews, OnViewChangedListener {

    /**
     * The setContentView overrides use this field directly, so the listener is still reached after
     * onCreate restores the static notifier.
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
        // This notifier is current only during registration and the parent's onCreate, and the
        // earlier one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the buttons, the title and their listeners exist only from
        // this call on.
        setContentView(R.layout.aty_order_pay_succeed);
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
        // Each lookup returns null if its id is missing from the layout; these fields are
        // inherited.
        firstButton = ((Button) hasViews.findViewById(R.id.btn_flow));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_content));
        secondButton = ((Button) hasViews.findViewById(R.id.btn_topic));
        // btn_flow calls onFirstButtonClick; skipped if the button is absent.
        if (firstButton!= null) {
            firstButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Forwards to the parent's handler, so any click behaviour is defined there.
                    onFirstButtonClick();
                }

            });
        }
        // btn_topic calls onSecondButtonClick; skipped if the button is absent.
        if (secondButton!= null) {
            secondButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Forwards to the parent's second handler in the same way as the first button.
                    onSecondButtonClick();
                }

            });
        }
        // Runs after the listeners are attached, and also when a view is missing, so the fields it
        // reads may be null.
        initViews();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            // The fragment must be attached, because its host activity from getActivity() becomes
            // the intent's context.
            super(fragment.getActivity(), AtyOrderPaySucceed_.class);
            supportFragment = fragment;
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AtyOrderPaySucceed_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(Context context) {
            super(context, AtyOrderPaySucceed_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, so the result reaches
            // its onActivityResult; otherwise the base start uses the builder's context.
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
