/*
 * Shows the sign-up form and carries four values into it. The builder's setters store a site id,
 * site name, subject id and site address as intent extras. initTitleBar copies them into
 * SignUpActivity fields before the parent's onCreate runs, and again whenever setIntent replaces
 * the intent. After aty_sign_up is set, onViewChanged binds the form's inputs, radio buttons and
 * pay-way row, attaches the row's click listener and calls initAfterViews. Results for request
 * code 1 are handed to handlePayWayResult.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtySignUp_
    extends SignUpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the builder setters and initTitleBar. Renaming a key on one side only
     * means initTitleBar no longer finds it, and the field keeps its old value.
     */
    public static final String EXTRA_SITE_ID = "SITE_ID";
    public static final String EXTRA_SITE_NM = "SITE_NM";
    public static final String EXTRA_SUBJECT_ID = "SUBJECT_ID";
    public static final String EXTRA_SITE_ADDRESS = "SITE_ADDRESS";
    /**
     * Notifier owned by this instance; each setContentView overload notifies it, which runs
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public static AtySignUp_.SignUpBuilder intent(Context context) {
        return new AtySignUp_.SignUpBuilder(context);
    }

    public static AtySignUp_.SignUpBuilder intent(Fragment fragment) {
        return new AtySignUp_.SignUpBuilder(fragment);
    }

    public static AtySignUp_.SignUpBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AtySignUp_.SignUpBuilder(supportFragment);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Called here, before super.onCreate, so the parent's onCreate already sees the values
        // carried by the starting intent.
        initTitleBar();
    }

    private void initTitleBar() {
        // getExtras() is null for an intent with no extras, in which case no field is touched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field is written only when its key is present, so a missing key keeps the
            // field's current value instead of resetting it. For example, an intent built with
            // only setSiteId(7) sets siteId to 7 and leaves siteName, subjectId and siteAddress
            // unchanged.
            if (extras_.containsKey(EXTRA_SITE_ID)) {
                siteId = extras_.getInt(EXTRA_SITE_ID);
            }
            if (extras_.containsKey(EXTRA_SITE_NM)) {
                siteName = extras_.getString(EXTRA_SITE_NM);
            }
            if (extras_.containsKey(EXTRA_SUBJECT_ID)) {
                subjectId = extras_.getInt(EXTRA_SUBJECT_ID);
            }
            if (extras_.containsKey(EXTRA_SITE_ADDRESS)) {
                siteAddress = extras_.getString(EXTRA_SITE_ADDRESS);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent sees every result first. Only request code 1 gets further handling; any other
        // code falls through the switch with nothing more done.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1 :
                handlePayWayResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes notifier_ current so the listener registration lands on it. The previous notifier
        // is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent's onCreate and after the notifier is restored. The override below
        // then triggers onViewChanged.
        setContentView(R.layout.aty_sign_up);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content by any route re-binds the fields and
        // reruns initAfterViews.
        notifier_.notifyViewChanged(this);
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
    public void setIntent(Intent newIntent) {
        // super.setIntent makes getIntent() return the new intent, so the re-read copies its
        // extras over the matching fields; keys it lacks leave the old values in place.
        super.setIntent(newIntent);
        initTitleBar();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is null if the layout lacks that id. All fields are set before the listener
        // and initAfterViews run.
        payWayView = (TextView) hasViews.findViewById(R.id.tv_charge);
        payWayAnchor = (RelativeLayout) hasViews.findViewById(R.id.layout_way);
        sexGroup = (RadioGroup) hasViews.findViewById(R.id.rg_sex);
        siteAddressView = (TextView) hasViews.findViewById(R.id.tv_type);
        siteNameView = (TextView) hasViews.findViewById(R.id.tv_name);
        studentNameInput = (EditText) hasViews.findViewById(R.id.et_nm);
        maleButton = (RadioButton) hasViews.findViewById(R.id.rb_male);
        idNumberInput = (EditText) hasViews.findViewById(R.id.et_id);
        phoneInput = (EditText) hasViews.findViewById(R.id.et_contact);
        femaleButton = (RadioButton) hasViews.findViewById(R.id.rb_female);
        // Only the pay-way row gets a click listener here; the radio group and text inputs are
        // bound without listeners.
        if (payWayAnchor!= null) {
            payWayAnchor.setOnClickListener(new SignUpClickListener(this));
        }
        initAfterViews();
    }

    public static class SignUpBuilder
        extends ActivityIntentBuilder<AtySignUp_.SignUpBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public SignUpBuilder(Context context) {
            super(context, AtySignUp_.class);
        }

        public SignUpBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // at this point.
            super(fragment.getActivity(), AtySignUp_.class);
            fragment_ = fragment;
        }

        public SignUpBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtySignUp_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, so the result
            // returns to whichever fragment started the launch. Without either, the base builder
            // starts the activity.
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

        public AtySignUp_.SignUpBuilder setSiteId(int siteId) {
            // Stored as an int extra that initTitleBar reads back with getInt. Each setter returns
            // the builder for chaining, as in intent(ctx).setSiteId(7).setSiteName(name).
            return super.extra(EXTRA_SITE_ID, siteId);
        }

        public AtySignUp_.SignUpBuilder setSiteName(String siteName) {
            // Stored as a String extra and read back with getString.
            return super.extra(EXTRA_SITE_NM, siteName);
        }

        public AtySignUp_.SignUpBuilder setSubjectId(int subjectId) {
            return super.extra(EXTRA_SUBJECT_ID, subjectId);
        }

        public AtySignUp_.SignUpBuilder setSiteAddress(String siteAddress) {
            return super.extra(EXTRA_SITE_ADDRESS, siteAddress);
        }

    }

}
