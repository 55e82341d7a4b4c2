package com.bellerel.drive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.net.HttpUtil;
import com.bellerel.drive.net.RequestQueue;

import java.io.IOException;

import org.junit.rules.ExternalResource;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

import stub.backend.Backend;

/** Starts the backend stand-in for a test and waits for the app's request queue to answer. */
public final class TestBackend {
	private static Backend backend;

	/** A fresh stand-in with its seed state on a free port; the app is pointed at it. */
	public static Backend start() throws IOException {
		stop();
		backend = new Backend(Backend.DEFAULT_DATA);
		backend.start(0);
		HttpUtil.host = backend.getApiBase();
		return backend;
	}

	/** A fresh stand-in around each test of a class that declares this as a @Rule. */
	public static class Running extends ExternalResource {
		@Override
		protected void before() throws IOException {
			start();
		}

		@Override
		protected void after() {
			// The queue answers in order, so once this answers, what the test left queued has answered too.
			call(cb -> ApiService.getInstance().requestRegistNum(cb));
			stop();
		}
	}

	public static void stop() {
		if (backend != null) {
			backend.stop();
			backend = null;
		}
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	public static void idleUntil(BooleanSupplier done) {
		// Robolectric stands in for the clock, so this counts its waits; a stale interrupt is cleared.
		for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.interrupted();
			LockSupport.parkNanos(5000000L);
		}
		assertTrue("no answer in time", done.getAsBoolean());
	}

	/** Makes one request through the app and returns what its callback received. */
	@SuppressWarnings("unchecked")
	public static <T> T call(Consumer<RequestQueue.Callback> request) {
		final Object[] result = new Object[1];
		final boolean[] done = new boolean[1];
		request.accept(r -> {
			result[0] = r;
			done[0] = true;
		});
		idleUntil(() -> done[0]);
		return (T) result[0];
	}
}
