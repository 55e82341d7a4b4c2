/*
 * Concrete activity for FeedbackActivity that installs the aty_feedback layout and binds its text
 * input. onCreate keeps this instance's view-change notifier in place while init_ registers the
 * activity and the parent's onCreate runs. After restoring the previous notifier it sets the
 * layout, and the resulting notification binds feedbackInput and calls initViews. The nested
 * builder starts the activity from a context or either fragment type.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyFeedback_ extends FeedbackActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewChangedNotifier__ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the one it displaced, so it can be put back once the parent's
    // onCreate has returned.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier__);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // feedbackInput stays null until this call, because the layout notification is what binds it.
    setContentView(R.layout.aty_feedback);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Each overload notifies after the parent's layout is in place, keeping feedbackInput tied to
   * the current layout.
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
   * Factory for the nested builder; the fragment forms keep their fragment so results return to
   * it.
   */
  public static FeedbackIntentBuilder intent(Context context) {
    return new FeedbackIntentBuilder(context);
  }

  public static FeedbackIntentBuilder intent(android.support.v4.app.Fragment fragment) {
    return new FeedbackIntentBuilder(fragment);
  }

  public static FeedbackIntentBuilder intent(Fragment fragment) {
    return new FeedbackIntentBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Null when edt_content is not in the layout; initViews runs afterwards either way.
    feedbackInput = ((EditText) hasViews.findViewById(R.id.edt_content));
    initViews();
  }

  public static class FeedbackIntentBuilder
      extends ActivityIntentBuilder<FeedbackIntentBuilder> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public FeedbackIntentBuilder(Context context) {
      super(context, AtyFeedback_.class);
    }

    public FeedbackIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), AtyFeedback_.class);
      fragment_ = fragment;
    }

    public FeedbackIntentBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), AtyFeedback_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Support fragment first, then platform fragment, and otherwise the parent's context-based
     * start.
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
