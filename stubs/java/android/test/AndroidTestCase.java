// Stand-in for the Android instrumentation framework's AndroidTestCase, which is the host's and cannot be
// had here: a JUnit 3 TestCase that holds the context the runner sets. Only the members app/test calls.
package android.test;

import android.content.Context;

import junit.framework.TestCase;

public class AndroidTestCase extends TestCase {
	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
