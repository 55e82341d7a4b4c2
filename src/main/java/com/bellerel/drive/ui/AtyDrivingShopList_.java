/*
 * Concrete activity for DrivingShopActivity that shows a pull-to-refresh list. onCreate registers
 * the activity with a private view-change notifier while the parent's onCreate runs, restores the
 * previous notifier and then sets the aty_pullrefresh_list layout. Setting the layout notifies the
 * listener, and onViewChanged binds the list view and calls initList. The nested builder opens
 * this activity from a context or a fragment and sends results back to whichever started it.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bellerel.drive.R;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyDrivingShopList_ extends DrivingShopActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewChangedNotifier__ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Saving and restoring the notifier confines the registration in init_ to this activity's own
    // notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier__);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last. Its notification binds refreshListView, which is null before this
    // point.
    setContentView(R.layout.aty_pullrefresh_list);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Any later layout change notifies again, so refreshListView is looked up afresh and initList
   * runs once more.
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
   * All three overloads return a builder for this activity; the fragment ones keep the fragment
   * for result delivery.
   */
  public static DrivingShopListIntentBuilder intent(Context context) {
    return new DrivingShopListIntentBuilder(context);
  }

  public static DrivingShopListIntentBuilder intent(android.support.v4.app.Fragment fragment) {
    return new DrivingShopListIntentBuilder(fragment);
  }

  public static DrivingShopListIntentBuilder intent(Fragment fragment) {
    return new DrivingShopListIntentBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Null if the layout lacks the listView id. initList then runs with that null field.
    refreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
    initList();
  }

  public static class DrivingShopListIntentBuilder
      extends ActivityIntentBuilder<DrivingShopListIntentBuilder> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public DrivingShopListIntentBuilder(Context context) {
      super(context, AtyDrivingShopList_.class);
    }

    public DrivingShopListIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), AtyDrivingShopList_.class);
      fragment_ = fragment;
    }

    public DrivingShopListIntentBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), AtyDrivingShopList_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Results go to the support fragment if present, else the platform fragment, else the starting
     * context.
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
