/*
 * Tests the Internet helpers and the crash handler against real HTTP servers bound to loopback on
 * free ports, with Robolectric supplying the Android side. The crash test points
 * CustomizedExceptionHandler.record_url at a CrashReportServer that writes to a temp file, and
 * stacks two handlers over a recording lambda. The other tests check what the request helpers
 * return from an echo server, the "F" they return once it is gone, isOn against the shadow
 * ConnectivityManager, and serverCountry's effect on HomeScreen.interstitialID. The default
 * handler, the country and the interstitial id are process-wide statics, so they are put back in
 * finally blocks.
 */
package com.velsarel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;
import com.velsarel.kidslearnshapes.HomeScreen;

import crashreport.CrashReportServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternetTest {

	@Test
	public void uncaughtExceptionReachesTheCrashServerOnceThenThePreviousHandler() throws Exception {
		Path reports = Files.createTempFile("crash", ".txt");
		HttpServer server = CrashReportServer.start(0, reports);
		// The default handler is JVM-wide, so it is saved here and restored in finally; otherwise
		// later tests would inherit these handlers.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> passedOn = new ArrayList<Throwable>();
		IllegalStateException boom = new IllegalStateException("boom");
		try {
			CustomizedExceptionHandler.record_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
			// two screens, each installing its own handler
			Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
			Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
			// The outermost handler is called directly, so nothing is thrown on the test thread.
			// The assertions expect exactly one report and the exception passed on to the lambda
			// exactly once, even though two handlers were installed.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
		} finally {
			// The report file is read only after this, so the assertions rely on the report having
			// been written before the handler call returned.
			server.stop(0);
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertEquals(Arrays.asList(boom), passedOn);
		String report = new String(Files.readAllBytes(reports), StandardCharsets.UTF_8);
		assertTrue(report, report.startsWith("code: crash\n"));
		// The first and last index of "code: " are equal only when it occurs once, which means a
		// single report.
		assertEquals(report, report.indexOf("code: "), report.lastIndexOf("code: "));
		// 35 is the SDK level Robolectric runs this test at, and the report is expected to carry
		// it.
		assertTrue(report, report.contains("OS API Level: 35"));
		assertTrue(report, report.contains("java.lang.IllegalStateException: boom\n\tat "));
	}

	/** Answers with the method and the body (or query) on two lines. */
	private static HttpServer echoServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			// For a POST of name=a+b&code=7 the reply is "POST\nname=a+b&code=7\n". The test
			// expects "POSTname=a+b&code=7", so the helpers join the reply's lines without the
			// newlines.
			byte[] reply = (exchange.getRequestMethod() + "\n"
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
					+ (query == null ? "" : query) + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		return server;
	}

	@Test
	public void requestsReturnTheBodyOnOneLineOrFWhenUnreachable() throws Exception {
		HttpServer server = echoServer();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// The space in "a b" checks form encoding, which turns it into "a+b".
		java.util.List<NameValuePair> pairs = Arrays.<NameValuePair>asList(
				new BasicNameValuePair("name", "a b"), new BasicNameValuePair("code", "7"));
		assertEquals("POSTname=a+b&code=7", Internet.serverRequest(url, pairs));
		assertEquals("GETq=1", Internet.justRequest(url + "?q=1"));
		// Once the server is stopped the same URL refuses connections, and both helpers are
		// expected to return "F".
		server.stop(0);
		assertEquals("F", Internet.serverRequest(url, pairs));
		assertEquals("F", Internet.justRequest(url));
	}

	@Test
	public void isOnFollowsTheActiveNetwork() {
		// Robolectric starts with a connected active network, so isOn is true until the shadow's
		// network info is set to null.
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		assertTrue(Internet.isOn(activity));
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(Internet.isOn(activity));
	}

	@Test
	public void serverCountrySetsTheInterstitialIdOnlyOnceACountryIsSet() {
		String before = HomeScreen.interstitialID;
		try {
			// Before setCountry, serverCountry is expected to leave the interstitial id unchanged.
			Internet.serverCountry();
			assertEquals(before, HomeScreen.interstitialID);
			Internet.setCountry("in-unit");
			Internet.serverCountry();
			assertEquals("in-unit", HomeScreen.interstitialID);
		} finally {
			// Leaves the country as "temp" and restores the saved interstitial id so that later
			// tests see the value they started with.
			Internet.setCountry("temp");
			HomeScreen.interstitialID = before;
		}
	}
}
