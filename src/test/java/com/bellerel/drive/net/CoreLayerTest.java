/*
 * Robolectric tests of the network and utility layer. They parse response text into typed
 * responses, build request URLs from the host setting, and send requests through the API service
 * and the multipart client. Requests go either to the test backend or to a slow local HTTP server.
 * They also check the string, date, list-height, preference and Wi-Fi helpers. HttpUtil.host is
 * static state that several tests set, so tearDown resets it after each one; with a null host,
 * URLs are built on ApiEndpoints.BASE_URL_API.
 */
package com.bellerel.drive.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import app.request.ApiRequest;
import app.request.UserPerfectRequest;
import app.response.RegistNumResponse;
import app.response.TopicDetailResponse;
import app.util.DateUtil;
import app.util.StringUtils;
import app.util.UserInfoStore;
import app.util.ViewUtils;

import com.bellerel.drive.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Calendar;

import wifi.WifiProvider;

@RunWith(RobolectricTestRunner.class)
public class CoreLayerTest {

	@After
	public void tearDown() {
		// Runs after every test, so that a backend started by one test, or a host pointed at a
		// dead or slow port, does not carry over into the next.
		TestBackend.stop();
		HttpUtil.host = null;
	}

	@Test
	public void parserPutsCodeAndMessageWhereCallersReadThem() {
		// The parser accepts the callback(...) wrapper around the object; code, message and
		// regist_num still land in the typed response.
		RegistNumResponse rsp = (RegistNumResponse) ResponseParser.parse(
				"callback({\"code\":\"MSG00001\",\"message\":\"ok\",\"regist_num\":7})",
				RegistNumResponse.class.getName());
		assertEquals(ApiEndpoints.CODE_SUCCESS, rsp.getCode());
		assertEquals("ok", rsp.getMessage());
		assertEquals(7, rsp.getRegistNum());
		// Truncated JSON and whitespace-only text both give null rather than an exception, so
		// callers must null-check the result.
		assertNull(ResponseParser.parse("{code:", RegistNumResponse.class.getName()));
		assertNull(ResponseParser.parse("  ", RegistNumResponse.class.getName()));
		// Nested arrays map to lists: rows become topics, and each topic_img entry becomes an
		// image carrying its url.
		TopicDetailResponse detail = (TopicDetailResponse) ResponseParser.parse(
				"{\"code\":\"MSG00001\",\"rows\":[{\"topic_id\":5,\"topic_img\":[{\"url\":\"/1.png\"}]}]}",
				TopicDetailResponse.class.getName());
		assertEquals("/1.png", detail.getTopics().get(0).images.get(0).url);
	}

	@Test
	public void requestUrlFollowsTheHostSettingAndParamsHoldNoNulls() {
		HttpUtil.host = null;
		assertEquals(ApiEndpoints.BASE_URL_API + "regist_num.do", new ApiRequest(ApiEndpoints.REGIST_NUM).getUrl());
		HttpUtil.host = "http://127.0.0.1:9/st/api/";
		assertEquals("http://127.0.0.1:9/st/api/user_perfect.do", new UserPerfectRequest("16", "nick", null, null).getUrl());
		UserPerfectRequest request = new UserPerfectRequest("16", null, null, "/upload/1.png");
		// Null constructor arguments are not stored as null values in the params map, while the
		// image path is kept under head_image.
		assertFalse(request.getParams().containsValue(null));
		assertEquals("/upload/1.png", request.getParams().get("head_image"));
	}

	@Test
	public void queueDeliversTheParsedResultOnTheMainThread() throws Exception {
		TestBackend.start();
		// A one-element array lets the callback lambda record which thread ran it.
		final Thread[] thread = new Thread[1];
		RegistNumResponse rsp = TestBackend.call(cb -> ApiService.getInstance().requestRegistNum(result -> {
			thread[0] = Thread.currentThread();
			cb.onResult(result);
		}));
		// The result is delivered on the main looper's thread, not the network thread, so
		// callbacks may touch views.
		assertSame(Looper.getMainLooper().getThread(), thread[0]);
		assertEquals(ApiEndpoints.CODE_SUCCESS, rsp.getCode());
	}

	@Test
	public void unreachableServerGivesTheCallbackNull() {
		// Nothing is expected to listen on port 1, so the connection fails; the failure reaches
		// the callback as a null result, not an exception.
		HttpUtil.host = "http://127.0.0.1:1/st/api/";
		Object rsp = TestBackend.call(cb -> ApiService.getInstance().requestRegistNum(cb));
		assertNull(rsp);
	}

	@Test
	public void readTimeoutIsTheCallers() throws Exception {
		// This server waits one second before sending an empty 200, which is longer than the 200
		// passed as the read timeout below.
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		slow.start();
		HttpUtil.host = "http://127.0.0.1:" + slow.getAddress().getPort() + "/st/api/";
		try {
			// The reply comes after the read timeout has run out, and send reports that as status
			// -1 instead of throwing.
			assertEquals(-1, new MultipartHttpClient().send(new ApiRequest(ApiEndpoints.REGIST_NUM), 1000, 200, "UTF-8").getStatus());
		} finally {
			// Stopped in finally, so a failed assertion does not leave the server running.
			slow.stop(0);
		}
	}

	@Test
	public void utilitiesTheScreensUse() {
		// The literal text "null" counts as blank, as does whitespace, but "0" does not.
		assertTrue(StringUtils.isBlank("null"));
		assertTrue(StringUtils.isBlank(" "));
		assertFalse(StringUtils.isBlank("0"));
		// The helper groups thousands and keeps two decimals: 1234567.891 gives 1,234,567.89. Text
		// that does not parse gives an empty string.
		assertEquals("1,234,567.89", StringUtils.formatThousands("1234567.891"));
		assertEquals("", StringUtils.formatThousands("abc"));

		Calendar c = Calendar.getInstance();
		// A timestamp of the current moment gets the relative label, while text that is not a date
		// comes back unchanged.
		assertEquals("刚刚", DateUtil.friendlyTime(DateUtil.formatDateWithPattern(c.getTime(), "yyyy-MM-dd HH:mm:ss")));
		assertEquals("not a date", DateUtil.friendlyTime("not a date"));
		c.set(2014, Calendar.JANUARY, 31);
		// Adding one day to January 31 rolls into February.
		assertEquals("2014-02-01", DateUtil.formatDateWithPattern(DateUtil.addDays(c.getTime(), 1), "yyyy-MM-dd"));
		c.set(2026, Calendar.DECEMBER, 13);
		assertEquals(Calendar.SUNDAY, DateUtil.getDayOfWeek(c.getTime()));
		c.set(2026, Calendar.JANUARY, 1); // a Thursday, in the week from Monday 2025-12-29
		// Element 0 of the week list is the Monday, even when that Monday falls in the previous
		// year.
		assertEquals("2025-12-29", DateUtil.formatDateWithPattern(DateUtil.getWeekDates(c.getTime()).get(0), "yyyy-MM-dd"));
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		list.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		list.setDividerHeight(2);
		ViewUtils.setListViewHeight(list, new ArrayAdapter<String>(list.getContext(), 0)); // no rows: no height
		// With no rows, the height becomes 0 despite the wrap-content params and the divider
		// height of 2.
		assertEquals(0, list.getLayoutParams().height);

		Context context = RuntimeEnvironment.getApplication();
		UserInfoStore.putString(context, "STU_ID", "42");
		// The key written as STU_ID is read back as stu_id, so keys match regardless of case.
		assertEquals("42", UserInfoStore.getString(context, "stu_id"));
		UserInfoStore.putInt(context, "STU_STAGE", 3);
		assertEquals(3, UserInfoStore.getInt(context, "STU_STAGE"));
		UserInfoStore.clear(context);
		// After clear, a missing string reads as an empty string, not null.
		assertEquals("", UserInfoStore.getString(context, "STU_ID"));
	}

	@Test
	public void wifiControllerFromTheProviderChecksSecurity() {
		// Security is read from the capability string: a WPA2 tag counts, but a bare ESS tag or an
		// empty string does not. createResult turns null into null.
		assertTrue(WifiProvider.getInstance().isWepOrWpa("[WPA2-PSK-CCMP]"));
		assertFalse(WifiProvider.getInstance().isWepOrWpa("[ESS]"));
		assertFalse(WifiProvider.getInstance().isWepOrWpa(""));
		assertNull(WifiProvider.getInstance().createResult(null));
	}
}
