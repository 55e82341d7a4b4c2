/*
 * Click handler that opens the detail screen for one subject. It adds SUBJECT_ID and SUBJECT_NM to
 * the extras from the hosting DrivingLessonActivity's own intent, then launches the detail
 * activity for a result with request code 1.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import app.response.HomeResponse;
import com.bellerel.drive.ui.AtyDrivingPrinceDetail_;
import com.bellerel.drive.ui.DrivingLessonActivity;

class ToDrivingPrinceDetailListener implements View.OnClickListener {

    private final HomeResponse.SubjectItem subject;
    final DrivingLessonAdapter adapter;

    @Override
    public void onClick(View v) {
        // adapter.context must be a DrivingLessonActivity for both casts to succeed.
        Bundle bundle = ((DrivingLessonActivity) adapter.context).getIntent().getExtras();
        bundle.putInt("SUBJECT_ID", subject.subjectId);
        bundle.putString("SUBJECT_NM", subject.subjectName);
        ((DrivingLessonActivity) adapter.context).launchForResultWithExtra(AtyDrivingPrinceDetail_.class,
                null, bundle, 1);
    }

    ToDrivingPrinceDetailListener(final DrivingLessonAdapter adapter, final HomeResponse.SubjectItem subject) {
        this.adapter = adapter;
        this.subject = subject;
    }
}
