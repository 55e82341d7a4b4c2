/*
 * Concrete activity for PrinceDetailActivity that installs the aty_driving_prince_detail layout
 * and binds its web view and button. onCreate registers the activity with its own view-change
 * notifier around the parent's onCreate, then sets the layout. The notification that follows runs
 * onViewChanged, which looks up both views, attaches the button's click listener and calls
 * initViews. The nested builder starts this activity from a context or from either fragment type,
 * and it adds no extras of its own.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyDrivingPrinceDetail_ extends PrinceDetailActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewChangedNotifier__ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier in effect is saved and restored after super.onCreate, so only registrations
    // made in between, such as the one in init_, go to this instance.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier__);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the old notifier is restored. The instance's own notifier still calls
    // onViewChanged, because it holds this activity as a listener.
    setContentView(R.layout.aty_driving_prince_detail);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Every overload notifies after the parent swaps the layout, so webView and button always refer
   * to the current content.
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
   * Context and fragment overloads differ only in where startForResult sends its result.
   */
  public static DrivingPrinceDetailIntentBuilder intent(Context context) {
    return new DrivingPrinceDetailIntentBuilder(context);
  }

  public static DrivingPrinceDetailIntentBuilder intent(android.support.v4.app.Fragment fragment) {
    return new DrivingPrinceDetailIntentBuilder(fragment);
  }

  public static DrivingPrinceDetailIntentBuilder intent(Fragment fragment) {
    return new DrivingPrinceDetailIntentBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout leaves its field null. The listener is attached only if the
    // button is found.
    webView = ((WebView) hasViews.findViewById(R.id.webview));
    button = ((Button) hasViews.findViewById(R.id.btn));
    {
      View view = hasViews.findViewById(R.id.btn);
      if (view!= null) {
        view.setOnClickListener(new PrinceDetailClickListener(this));
      }
    }
    // Runs after both fields and the click listener are set.
    initViews();
  }

  public static class DrivingPrinceDetailIntentBuilder
      extends ActivityIntentBuilder<DrivingPrinceDetailIntentBuilder> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public DrivingPrinceDetailIntentBuilder(Context context) {
      super(context, AtyDrivingPrinceDetail_.class);
    }

    public DrivingPrinceDetailIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), AtyDrivingPrinceDetail_.class);
      fragment_ = fragment;
    }

    public DrivingPrinceDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), AtyDrivingPrinceDetail_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * A support fragment takes precedence, then a platform fragment; with neither, the parent
     * starts the activity from the context.
     */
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

  }

}
