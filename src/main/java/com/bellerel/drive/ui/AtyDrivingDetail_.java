/*
 * Concrete activity for DrivingLessonActivity that fills in its layout, view fields, string
 * resources and intent extras. onCreate swaps in this instance's OnViewChangedNotifier while init_
 * registers the activity as a listener and loads strings and extras. It then runs the parent's
 * onCreate and sets the aty_driving_lesson layout. Each setContentView notifies the listener,
 * whose onViewChanged binds the views, attaches the call-area click listener and calls initViews.
 * The nested builder creates intents carrying site id, site name and contact phone, which
 * initImageLoader reads back under the same keys.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.view.banner.ConvenientBanner;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyDrivingDetail_ extends DrivingLessonActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewChangedNotifier__ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier in effect, so the registration in init_ lands on this
    // instance's notifier and the previous one can be put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier__);
    // Runs before super.onCreate, so schoolIntro, clientMsg and the extra fields are already set
    // when the parent's onCreate runs. View fields are still null until setContentView below.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires notifyViewChanged and so onViewChanged; view lookups only succeed
    // after this call.
    setContentView(R.layout.aty_driving_lesson);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources_ = this.getResources();
    schoolIntro = resources_.getString(R.string.DRIVING_SCHOOL_INTRO);
    clientMsg = resources_.getString(R.string.CLIENT_MSG);
    initImageLoader();
  }

  /**
   * Each variant notifies only after the parent has installed the layout, so replacing the layout
   * rebinds every view field to the new views.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewChangedNotifier__.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier__.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier__.notifyViewChanged(this);
  }

  /**
   * The context variant starts the activity from that context. The fragment variants keep the
   * fragment so that startForResult delivers the result to it.
   */
  public static DrivingDetailIntentBuilder intent(Context context) {
    return new DrivingDetailIntentBuilder(context);
  }

  public static DrivingDetailIntentBuilder intent(android.support.v4.app.Fragment fragment) {
    return new DrivingDetailIntentBuilder(fragment);
  }

  public static DrivingDetailIntentBuilder intent(Fragment fragment) {
    return new DrivingDetailIntentBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById gives null for an id absent from the current layout and leaves the field null.
    // The click listener below is attached only when the view exists.
    bottomLayout = ((LinearLayout) hasViews.findViewById(R.id.layout_bottom));
    phoneView = ((TextView) hasViews.findViewById(R.id.tv_phone));
    callLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_call));
    gridView = ((GridView) hasViews.findViewById(R.id.gv));
    banner = ((ConvenientBanner) hasViews.findViewById(R.id.convenientBanner));
    {
      View view = hasViews.findViewById(R.id.layout_call);
      if (view!= null) {
        view.setOnClickListener(new DrivingDetailClickListener(this));
      }
    }
    // Called last, once every view field and listener is in place.
    initViews();
  }

  /**
   * startForResult prefers the support fragment, then the platform fragment, and otherwise falls
   * back to the builder's context.
   */
  public static class DrivingDetailIntentBuilder
      extends ActivityIntentBuilder<DrivingDetailIntentBuilder> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public DrivingDetailIntentBuilder(Context context) {
      super(context, AtyDrivingDetail_.class);
    }

    public DrivingDetailIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), AtyDrivingDetail_.class);
      fragment_ = fragment;
    }

    public DrivingDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), AtyDrivingDetail_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode);
        } else {
          super.startForResult(requestCode);
        }
      }
    }

    /**
     * The literal keys must equal the EXTRA_ constants that initImageLoader reads, or the field
     * stays unset. The site id travels as an int and is read with getInt.
     */
    public DrivingDetailIntentBuilder withSiteId(int siteId) {
      return super.extra("SITE_ID", siteId);
    }

    public DrivingDetailIntentBuilder withSiteName(String siteName) {
      return super.extra("SITE_NM", siteName);
    }

    public DrivingDetailIntentBuilder withContactTel(String contactTel) {
      return super.extra("CONTACT_TEL", contactTel);
    }

  }

  public static final String EXTRA_SITE_ID = "SITE_ID";
  public static final String EXTRA_SITE_NAME = "SITE_NM";
  public static final String EXTRA_CONTACT_TEL = "CONTACT_TEL";

  /**
   * Each new intent re-reads its extras; keys absent from it keep their earlier values.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    initImageLoader();
  }

  /**
   * Returns early when there are no extras. Otherwise each key is copied only if present: an
   * intent holding only SITE_ID 7 sets siteId to 7 and leaves siteName and contactTel as they
   * were.
   */
  private void initImageLoader() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ == null) {
      return ;
    }
    if (extras_.containsKey(EXTRA_SITE_NAME)) {
      siteName = extras_.getString(EXTRA_SITE_NAME);
    }
    if (extras_.containsKey(EXTRA_SITE_ID)) {
      siteId = extras_.getInt(EXTRA_SITE_ID);
    }
    if (extras_.containsKey(EXTRA_CONTACT_TEL)) {
      contactTel = extras_.getString(EXTRA_CONTACT_TEL);
    }
  }

}
