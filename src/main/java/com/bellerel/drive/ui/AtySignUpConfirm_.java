/*
 * Shows the sign-up confirmation screen. onCreate installs this instance's view-change notifier
 * and sets the aty_sign_confirm layout. The notification that follows runs onViewChanged, which
 * binds ten TextViews and the confirm Button declared in SignConfirmActivity, attaches the confirm
 * click listener and calls initAfterViews. The nested SignUpConfirmBuilder starts this activity
 * from a Context, a platform Fragment or a support Fragment, and sends for-result launches through
 * the fragment when one was given.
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

public final class AtySignUpConfirm_
    extends SignConfirmActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; every setContentView overload below notifies it, and each
     * notification runs onViewChanged on this activity.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public static AtySignUpConfirm_.SignUpConfirmBuilder intent(Context context) {
        return new AtySignUpConfirm_.SignUpConfirmBuilder(context);
    }

    public static AtySignUpConfirm_.SignUpConfirmBuilder intent(Fragment fragment) {
        return new AtySignUpConfirm_.SignUpConfirmBuilder(fragment);
    }

    public static AtySignUpConfirm_.SignUpConfirmBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AtySignUpConfirm_.SignUpConfirmBuilder(supportFragment);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes notifier_ the current notifier so the registration in registerListeners lands on
        // it rather than on whichever notifier was current. The previous notifier is put back
        // right after super.onCreate, so later registrations elsewhere go to it again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored and after the parent's onCreate. It goes through the
        // setContentView(int) override, so view binding and initAfterViews happen only once the
        // parent is fully created.
        setContentView(R.layout.aty_sign_confirm);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Each overload notifies after the content is set, so replacing the content by any route
        // re-binds every view field and reruns initAfterViews.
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
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the current layout has no view with that id. All fields are
        // assigned before the listener and initAfterViews, so initAfterViews sees the bound views.
        siteAddressView = (TextView) hasViews.findViewById(R.id.tv_driving_add);
        studentNameView = (TextView) hasViews.findViewById(R.id.tv_driving_time);
        phoneView = (TextView) hasViews.findViewById(R.id.tv_driving_way);
        payWayView = (TextView) hasViews.findViewById(R.id.tv_driving_type);
        amountView = (TextView) hasViews.findViewById(R.id.tv_sex);
        dateView = (TextView) hasViews.findViewById(R.id.tv_contact);
        stageView = (TextView) hasViews.findViewById(R.id.tv_id);
        confirmButton = (Button) hasViews.findViewById(R.id.btn_commit);
        siteNameView = (TextView) hasViews.findViewById(R.id.tv_driving_nm);
        idNumberView = (TextView) hasViews.findViewById(R.id.tv_driving_price);
        subjectView = (TextView) hasViews.findViewById(R.id.tv_nm);
        // Skipped when the layout has no btn_commit, which leaves the button without this
        // listener.
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new SignConfirmClickListener(this));
        }
        initAfterViews();
    }

    public static class SignUpConfirmBuilder
        extends ActivityIntentBuilder<AtySignUpConfirm_.SignUpConfirmBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public SignUpConfirmBuilder(Context context) {
            super(context, AtySignUpConfirm_.class);
        }

        public SignUpConfirmBuilder(Fragment fragment) {
            // Takes the fragment's host activity as the context, so the fragment has to be
            // attached when this constructor runs.
            super(fragment.getActivity(), AtySignUpConfirm_.class);
            fragment_ = fragment;
        }

        public SignUpConfirmBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtySignUpConfirm_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launching through a fragment delivers the result to that fragment's
            // onActivityResult. The support fragment is checked first; with neither fragment set,
            // the base builder starts the activity itself.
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
