/*
 * Concrete activity for ForgetPwdActivity that installs the aty_forget_pwd layout, binds its
 * phone, code and password inputs and two buttons, and wires the buttons' clicks. onCreate
 * registers the activity with a private view-change notifier while init_ and the parent's onCreate
 * run, restores the previous notifier, then sets the layout. That notification runs onViewChanged,
 * which binds the five views, attaches a code-request listener and a submit listener, and calls
 * initViews. The nested builder launches the activity from a context or either fragment type.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bellerel.drive.R;
import com.bellerel.drive.view.SmsCodeButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyForgetPwd_ extends ForgetPwdActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewChangedNotifier__ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap makes the registration in init_ target this activity's notifier; the earlier
    // notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier__);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The five view fields and both listeners are set only by the notification this call triggers.
    setContentView(R.layout.aty_forget_pwd);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Every overload notifies after the layout changes, so all five fields and both listeners are
   * bound again to the new views.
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
   * The fragment overloads remember their fragment so that startForResult returns the result
   * there.
   */
  public static ForgetPwdIntentBuilder intent(Context context) {
    return new ForgetPwdIntentBuilder(context);
  }

  public static ForgetPwdIntentBuilder intent(android.support.v4.app.Fragment fragment) {
    return new ForgetPwdIntentBuilder(fragment);
  }

  public static ForgetPwdIntentBuilder intent(Fragment fragment) {
    return new ForgetPwdIntentBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout leaves its field null.
    smsCodeInput = ((EditText) hasViews.findViewById(R.id.edt_code));
    submitButton = ((Button) hasViews.findViewById(R.id.btn_save));
    smsCodeButton = ((SmsCodeButton) hasViews.findViewById(R.id.btn_code));
    passwordInput = ((EditText) hasViews.findViewById(R.id.edt_pwd));
    phoneInput = ((EditText) hasViews.findViewById(R.id.edt_nm));
    {
      // Each listener is attached only if its button exists: btn_code gets the code-request
      // listener and btn_save the submit listener.
      View view = hasViews.findViewById(R.id.btn_code);
      if (view!= null) {
        view.setOnClickListener(new ForgetPwdCodeClickListener(this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.btn_save);
      if (view!= null) {
        view.setOnClickListener(new ForgetPwdClickListener(this));
      }
    }
    // Runs after all five fields and both listeners are in place.
    initViews();
  }

  public static class ForgetPwdIntentBuilder
      extends ActivityIntentBuilder<ForgetPwdIntentBuilder> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public ForgetPwdIntentBuilder(Context context) {
      super(context, AtyForgetPwd_.class);
    }

    public ForgetPwdIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), AtyForgetPwd_.class);
      fragment_ = fragment;
    }

    public ForgetPwdIntentBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), AtyForgetPwd_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Prefers the support fragment, then the platform fragment, and otherwise starts from the
     * builder's context.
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
