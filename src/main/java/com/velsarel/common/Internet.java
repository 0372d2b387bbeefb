/*
 * Sends HTTP requests with the Apache client and returns each response body as one string, or "F"
 * when a protocol or I/O error is thrown; the crash handler posts its reports through
 * serverRequest. serverRequest posts form-encoded pairs and justRequest issues a GET, and each
 * builds its own client with connect and read timeouts and shuts that client down afterwards. isOn
 * reports whether the device has a connected active network. Countryid is shared static state:
 * setCountry stores a value, and serverCountry later copies it into HomeScreen.interstitialID
 * unless it is still the initial "temp".
 */
package com.velsarel.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.velsarel.kidslearnshapes.HomeScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class Internet {

	public static String Countryid = "temp";

	public static String serverRequest(String url,
			List<NameValuePair> nameValuePairs) {

		HttpParams httpParameters = new BasicHttpParams();
		// Both limits are in milliseconds, so connecting and each wait for data may take up to 10
		// seconds.
		int timeoutConnection = 10000;
		int timeoutSocket = 10000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);

		String resp;
		HttpPost httppost = new HttpPost(url);
		try {
			// Add your data
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// Execute HTTP Post Request
			HttpResponse response = httpclient.execute(httppost);
			// The body is read whatever the status code; "F" marks only thrown errors, so callers
			// compare against it to detect failure.
			resp = inputStreamToString(response.getEntity().getContent()).toString();
			Log.d("rEsPonce:-->", resp);

		} catch (ClientProtocolException e) {
			resp = "F";
			e.printStackTrace();
		} catch (IOException e) {
			resp = "F";
			e.printStackTrace();
		} finally {
			// closes the connection and with it the response stream
			httpclient.getConnectionManager().shutdown();
		}
		return resp;

	}

	/**
	 * readLine drops the line terminators, so a body "ok\n1" comes back as "ok1"; if reading fails
	 * midway, the text read so far is returned.
	 */
	public static StringBuilder inputStreamToString(InputStream is) {
		String line;
		StringBuilder total = new StringBuilder();
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		try {
			while ((line = rd.readLine()) != null) {
				total.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return total;

	}

	public static String justRequest(String url) {
		HttpParams httpParameters = new BasicHttpParams();
		// A longer 30-second limit than serverRequest's, for both connecting and reading.
		int timeoutConnection = 30000;
		int timeoutSocket = 30000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
		HttpGet httpget = new HttpGet(url);
		String resp;
		try {
			HttpResponse response = httpclient.execute(httpget);
			resp = inputStreamToString(response.getEntity().getContent()).toString();

		} catch (ClientProtocolException e) {
			resp = "F";
			e.printStackTrace();
		} catch (IOException e) {
			resp = "F";
			e.printStackTrace();
		} finally {
			// closes the connection and with it the response stream
			httpclient.getConnectionManager().shutdown();
		}
		return resp;

	}

	static public boolean isOn(Activity _act_con) {

		ConnectivityManager cm = (ConnectivityManager) _act_con
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		if (netInfo != null && netInfo.isConnected()) {

			return true;
		}

		return false;
	}

	public static void setCountry(String CountryID) {
		Countryid = CountryID;

	}

	public static void serverCountry() {

		// Leaves interstitialID unchanged until setCountry has stored something other than "temp".
		if (!Countryid.equals("temp")) {
			HomeScreen.interstitialID = Countryid;
		}
	}
}
