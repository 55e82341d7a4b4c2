// Stand-in for the Android instrumentation framework's ActivityInstrumentationTestCase2, which is the host's
// and cannot be had here: a JUnit 3 TestCase whose getActivity() starts the activity through the
// Instrumentation the runner injects. Only the members app/test calls.
package android.test;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import junit.framework.TestCase;

public class ActivityInstrumentationTestCase2<T extends Activity> extends TestCase {
	private final Class<T> activityClass;
	private Instrumentation instrumentation;
	private T activity;

	public ActivityInstrumentationTestCase2(Class<T> activityClass) {
		this.activityClass = activityClass;
	}

	public void injectInstrumentation(Instrumentation instrumentation) {
		this.instrumentation = instrumentation;
	}

	public Instrumentation getInstrumentation() {
		return instrumentation;
	}

	public T getActivity() {
		if (activity == null) {
			Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(instrumentation.getTargetContext(), activityClass.getName());
			activity = activityClass.cast(instrumentation.startActivitySync(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
		}
		return activity;
	}
}
