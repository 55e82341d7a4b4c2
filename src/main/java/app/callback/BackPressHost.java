package app.callback;

import app.drive.ui.BaseFragment;

/**
 * Implemented by the activity that hosts BaseFragments: each fragment hands itself over when it
 * starts, so the activity knows which fragment gets the back press.
 */
public interface BackPressHost {
    void setBackInterceptor(BaseFragment fragment);
}
