package app.drive.ui;

import android.view.View;

/** 返回点击监听 */
class BackClickListener implements View.OnClickListener {
    final private BaseFragment fragment;

    BackClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Finishes the fragment's activity. The click does nothing else.
        fragment.getActivity().finish();
    }
}
