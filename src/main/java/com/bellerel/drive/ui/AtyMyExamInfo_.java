/*
 * Puts the MyExamInfoActivity screen on the library's view-change hooks, so its text fields are
 * bound from the layout. onCreate swaps in this instance's notifier and registers the activity on
 * it. It then runs the parent's onCreate, puts the old notifier back and sets aty_my_exam_info.
 * Each setContentView overload notifies, so onViewChanged binds eight TextViews and then calls
 * initViews, which can read them. The static intent methods return a MyExamInfoIntentBuilder for
 * starting this activity from a Context, a framework Fragment or a support Fragment.
 */
package com.bellerel.drive.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyMyExamInfo_
    extends MyExamInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate, and is told each time a setContentView
     * overload runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MyExamInfoIntentBuilder intent(Context context) {
        return new MyExamInfoIntentBuilder(context);
    }

    public static MyExamInfoIntentBuilder intent(android.app.Fragment fragment) {
        return new MyExamInfoIntentBuilder(fragment);
    }

    public static MyExamInfoIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MyExamInfoIntentBuilder(supportFragment);
    }

    /**
     * Registers on whichever notifier is installed at call time. onCreate has just made that
     * onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is restored once super.onCreate
        // has run with this instance's notifier installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the restore. The overridden setContentView then notifies, and
        // the eight text fields get bound.
        setContentView(R.layout.aty_my_exam_info);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if aty_my_exam_info lacks that id, and the cast fails if the
        // view is not a TextView. Changing a layout id means changing it here too.
        studentNameText = ((TextView) hasViews.findViewById(R.id.tv_nm));
        feeText = ((TextView) hasViews.findViewById(R.id.tv_total));
        stageText = ((TextView) hasViews.findViewById(R.id.tv_stage));
        contactText = ((TextView) hasViews.findViewById(R.id.tv_contact));
        idNumberText = ((TextView) hasViews.findViewById(R.id.tv_id));
        driveTypeText = ((TextView) hasViews.findViewById(R.id.tv_driving_type));
        nameText = ((TextView) hasViews.findViewById(R.id.tv_school));
        typeText = ((TextView) hasViews.findViewById(R.id.tv_pay_way));
        // initViews is called only after all eight fields are assigned, so it never sees a field
        // from an older content view.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // super runs first so the new views exist before onViewChanged looks them up. Each later
        // call rebinds the fields and runs initViews again.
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

    /**
     * Wraps the library's ActivityIntentBuilder for AtyMyExamInfo_. The constructor used decides
     * which fragment field, if any, is set.
     */
    public static class MyExamInfoIntentBuilder
        extends ActivityIntentBuilder<MyExamInfoIntentBuilder>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public MyExamInfoIntentBuilder(Context context) {
            super(context, AtyMyExamInfo_.class);
        }

        public MyExamInfoIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AtyMyExamInfo_.class);
            fragmentSupport_ = fragment;
        }

        public MyExamInfoIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AtyMyExamInfo_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment takes priority, then the framework fragment, then the base
            // builder's Context. A fragment launch delivers the result to that fragment.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
