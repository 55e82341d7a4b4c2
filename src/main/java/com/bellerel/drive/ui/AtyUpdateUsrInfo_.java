/*
 * Binds the user-info screen on top of UpdateUserInfoActivity. Extras and saved state are read
 * into fields before the parent's onCreate. Then setContentView fires this instance's notifier,
 * which calls onViewChanged to look up the views, attach click listeners and run initViews. The
 * HEAD_PORTRAIT extra fills headPortrait at creation and again whenever setIntent replaces the
 * intent. photoPath survives recreation through onSaveInstanceState and
 * restoreSavedInstanceState_. UsrInfoIntentBuilder builds the launching intent from a Context or
 * either fragment type, and routes startForResult so the result returns to whoever started it.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyUpdateUsrInfo_
    extends UpdateUserInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must equal the literal key used in showPickPopup and withHeadPortrait; if one changes
     * without the others, the value no longer arrives.
     */
    public final static String EXTRA_HEAD_PORTRAIT = "HEAD_PORTRAIT";
    /**
     * Owned by this instance; every setContentView overload notifies it, and that notification is
     * what drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static UsrInfoIntentBuilder intentBuilder(Fragment fragment) {
        return new UsrInfoIntentBuilder(fragment);
    }

    public static UsrInfoIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new UsrInfoIntentBuilder(fragment);
    }

    public static UsrInfoIntentBuilder intentBuilder(Context context) {
        return new UsrInfoIntentBuilder(context);
    }

    /**
     * Runs before super.onCreate while onViewChangedNotifier_ is the installed notifier, so the
     * registration lands on this activity. It copies the HEAD_PORTRAIT extra first and then
     * restores photoPath from the saved bundle.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        showPickPopup();
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Copies the HEAD_PORTRAIT extra into headPortrait. With no extras or no such key the field
     * keeps its current value, so a later intent without the key does not clear it.
     */
    private void showPickPopup() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("HEAD_PORTRAIT")) {
                headPortrait = extras_.getString("HEAD_PORTRAIT");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier only for init_ and the parent's onCreate, then puts
        // the previous one back, so registrations made in that window go to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate so BaseActivity's no-title window feature is requested before
        // any content is set; this call is what triggers onViewChanged.
        setContentView(R.layout.aty_update_usrinfo);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id; listeners are attached only to
        // views that were found, and initViews runs last so it sees every bound field.
        photoLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_headportrait));
        avatarView = ((ImageView) hasViews.findViewById(R.id.img_user));
        nickLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_nick));
        logoutButton = ((Button) hasViews.findViewById(R.id.btn_logout));
        if (logoutButton!= null) {
            logoutButton.setOnClickListener(new LogoutClickListener(this));
        }
        if (nickLayout!= null) {
            nickLayout.setOnClickListener(new NickClickListener(this));
        }
        if (photoLayout!= null) {
            photoLayout.setOnClickListener(new AvatarClickListener(this));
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
        super.setIntent(newIntent);
        // Re-reads the extra so headPortrait follows the replacement intent.
        showPickPopup();
    }

    /**
     * Keeps photoPath while the camera is in front, in case the system recreates this screen.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Written under the same "photoPath" key that restoreSavedInstanceState_ reads.
        bundle_.putString("photoPath", photoPath);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so photoPath is left untouched; otherwise it takes
        // the saved value, or null if the key is absent.
        if (savedInstanceState == null) {
            return ;
        }
        photoPath = savedInstanceState.getString("photoPath");
    }

    public static class UsrInfoIntentBuilder
        extends ActivityIntentBuilder<UsrInfoIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        /**
         * The fragment constructors use the host activity as the intent's context, but keep the
         * fragment so startForResult can start from it and the result goes back to that fragment.
         */
        public UsrInfoIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AtyUpdateUsrInfo_.class);
            this.fragment = fragment;
        }

        public UsrInfoIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyUpdateUsrInfo_.class);
            this.fragmentSupport = fragment;
        }

        public UsrInfoIntentBuilder(Context context) {
            super(context, AtyUpdateUsrInfo_.class);
        }

        public UsrInfoIntentBuilder withHeadPortrait(String headPortrait) {
            return super.extra("HEAD_PORTRAIT", headPortrait);
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is tried first, then the framework fragment; a builder made
            // from a Context has neither and falls back to the base class's own start.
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
