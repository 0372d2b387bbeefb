package com.velsarel.common;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CustomizedExceptionHandler implements
		Thread.UncaughtExceptionHandler {

	/**
	 * Captured once, when this handler is constructed, so it holds whichever handler was installed
	 * before this one. Each screen installs a new handler, so one that finds another of this kind
	 * takes that one's previous handler and a crash is reported once.
	 */
	private Thread.UncaughtExceptionHandler defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
	{
		if (defaultUEH instanceof CustomizedExceptionHandler)
			defaultUEH = ((CustomizedExceptionHandler) defaultUEH).defaultUEH;
	}

	/**
	 * Where crash reports are posted; a run may point it at another server.
	 */
	public static String record_url = "http://apps.example/shapes/shapes_verhandler.ashx";

	@Override
	public void uncaughtException(Thread t, Throwable e) {

		// get the stack trace
		Writer stackTraceWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stackTraceWriter);
		// The trace is written into an in-memory buffer so it can be posted as a single form
		// field.
		e.printStackTrace(printWriter);
		String stacktrace = stackTraceWriter.toString();
		printWriter.close();

		// send the stacktrace to the server

		String deviceInfo = "kids GK Test \n Manifest versionCode 1";
		deviceInfo += "\n OS Version: " + Build.VERSION.RELEASE;
		deviceInfo += "\n OS API Level: " + Build.VERSION.SDK;
		deviceInfo += "\n Manufacturer: " + Build.MANUFACTURER;
		deviceInfo += "\n Model (and Product): " + Build.MODEL + " ("
				+ Build.PRODUCT + ")";
		deviceInfo += "\n Device: " + Build.DEVICE;
		List<NameValuePair> lt = new ArrayList<NameValuePair>(3);
		lt.add(new BasicNameValuePair("stack_trace", stacktrace));
		lt.add(new BasicNameValuePair("app_detail", deviceInfo));
		lt.add(new BasicNameValuePair("code", "crash"));
		// Runs on the crashing thread and blocks until the post finishes or the 10-second timeouts
		// in serverRequest expire.
		Internet.serverRequest(record_url, lt);

		// the previous handler then ends the process as it would have without this one
		defaultUEH.uncaughtException(t, e);
	}
}
