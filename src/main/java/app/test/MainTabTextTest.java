/*
 * Instrumentation test on the main activity. setUp launches AtyMain through getActivity, looks up
 * the tv_mine view and logs its text. logMineText reads the same field, so it only works after
 * setUp has run.
 */
package app.test;

import android.test.ActivityInstrumentationTestCase2;
import android.util.Log;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.ui.AtyMain;

public class MainTabTextTest extends ActivityInstrumentationTestCase2<AtyMain> {
    private String TAG = MainTabTextTest.class.getSimpleName();
    TextView mineTextView;

    public MainTabTextTest() {
        super(AtyMain.class);
    }

    public void logMineText() {
        Log.i(TAG, "tv_mine.getText() = " + mineTextView.getText().toString());
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // getActivity starts the activity on first call, so the view lookup below runs against a
        // live layout.
        AtyMain tab = getActivity();
        mineTextView = (TextView) tab.findViewById(R.id.tv_mine);
        Log.i(TAG, "tv_mine.getText() = " + mineTextView.getText().toString());
    }
}
