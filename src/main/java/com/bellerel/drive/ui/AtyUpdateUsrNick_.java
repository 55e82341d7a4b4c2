/*
 * Binds the nickname-editing screen on top of UpdateUserNickActivity. init_ runs before the
 * parent's onCreate and copies the USR_NICK extra into currentNick, and setIntent repeats that
 * copy for a replacement intent. setContentView then notifies this instance's notifier, and
 * onViewChanged binds the edit field and save button before calling initViews.
 * UsrNickIntentBuilder builds the launching intent from a Context or either fragment type, and
 * sends startForResult through the fragment when there is one.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyUpdateUsrNick_
    extends UpdateUserNickActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must match the literal key in setupTitle and withUsrNick, or the nickname is not passed
     * through.
     */
    public final static String EXTRA_USR_NICK = "USR_NICK";
    /**
     * Per-instance notifier that each setContentView overload triggers, leading to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static UsrNickIntentBuilder intentBuilder(Fragment fragment) {
        return new UsrNickIntentBuilder(fragment);
    }

    public static UsrNickIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new UsrNickIntentBuilder(fragment);
    }

    public static UsrNickIntentBuilder intentBuilder(Context context) {
        return new UsrNickIntentBuilder(context);
    }

    /**
     * Registration happens while onCreate has this activity's notifier installed, so onViewChanged
     * is called for this screen.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupTitle();
    }

    /**
     * Reads the USR_NICK extra into currentNick; with no extras or no such key, currentNick keeps
     * whatever value it had.
     */
    private void setupTitle() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("USR_NICK")) {
                currentNick = extras_.getString("USR_NICK");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after the parent's onCreate, so the swap only
        // covers init_ and that call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate so BaseActivity has requested its window feature first; this
        // call fires onViewChanged.
        setContentView(R.layout.aty_update_usrnick);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views absent from the layout stay null, and saveButton then gets no listener. initViews
        // always runs last.
        nickEdit = ((EditText) hasViews.findViewById(R.id.edt_nick));
        saveButton = ((Button) hasViews.findViewById(R.id.btn_ok));
        if (saveButton!= null) {
            saveButton.setOnClickListener(new NickSaveClickListener(this));
        }
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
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

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps currentNick in step with the new intent.
        super.setIntent(newIntent);
        setupTitle();
    }

    public static class UsrNickIntentBuilder
        extends ActivityIntentBuilder<UsrNickIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public UsrNickIntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as context and remembers the fragment so the
            // result is delivered to it.
            super(fragment.getActivity(), AtyUpdateUsrNick_.class);
            this.fragment = fragment;
        }

        public UsrNickIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyUpdateUsrNick_.class);
            this.fragmentSupport = fragment;
        }

        public UsrNickIntentBuilder(Context context) {
            super(context, AtyUpdateUsrNick_.class);
        }

        public UsrNickIntentBuilder withUsrNick(String usrNick) {
            return super.extra("USR_NICK", usrNick);
        }

        @Override
        public void startForResult(int requestCode) {
            // Order of choice: support fragment, then framework fragment, then the base class's
            // start from the plain context.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
