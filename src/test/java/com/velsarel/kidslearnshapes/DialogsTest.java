/*
 * Covers NoNet and MsgDialog, both opened with "msg" and "msg_id" extras. NoNet is expected to
 * show the message and finish with RESULT_OK once a Wi-Fi broadcast reports enabled or its phone
 * listener reports data connected; its exit button or Back finishes it with result 0. MsgDialog is
 * expected to record its id in seenmsg only once, even when it is shown twice.
 */
package com.velsarel.kidslearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.velsarel.common.dbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private static <T extends Activity> T open(Class<T> screen, int msgId) {
		// setup() runs create, start and resume, so the layout is inflated and any receiver or
		// listener is registered before the test acts.
		return Robolectric.buildActivity(screen, new Intent().putExtra("msg", "Please connect")
				.putExtra("msg_id", msgId)).setup().get();
	}

	private static void back(Activity a) {
		// Calls onKeyDown directly with a key-down event instead of dispatching the key through
		// the window.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static void sendWifiState(int state) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
				.putExtra(WifiManager.EXTRA_WIFI_STATE, state));
		// Broadcasts are delivered through the main looper, so idling runs the receiver before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectionWaitClosesOkWhenWifiTurnsOnOrDataConnects() {
		NoNet wait = open(NoNet.class, 0);
		assertEquals("Please connect", ((TextView) wait.findViewById(R.id.label_netmsg)).getText().toString());
		// The enabling state alone must not close the screen; only the enabled state does.
		sendWifiState(WifiManager.WIFI_STATE_ENABLING);
		assertFalse(wait.isFinishing());
		sendWifiState(WifiManager.WIFI_STATE_ENABLED);
		assertTrue(wait.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());

		NoNet data = open(NoNet.class, 0);
		TelephonyManager phone = (TelephonyManager) data.getSystemService(Context.TELEPHONY_SERVICE);
		// The shadow hands back the PhoneStateListener the screen registered, and the test calls
		// it directly with each state.
		shadowOf(phone).getListener().onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTING);
		assertFalse(data.isFinishing());
		shadowOf(phone).getListener().onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED);
		assertTrue(data.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(data).getResultCode());
	}

	@Test
	public void cancelAndBackCloseTheWaitWithZero() {
		NoNet cancelled = open(NoNet.class, 0);
		cancelled.findViewById(R.id.btn_exit).performClick();
		assertTrue(cancelled.isFinishing());
		// 0 is the value of RESULT_CANCELED.
		assertEquals(0, shadowOf(cancelled).getResultCode());
		NoNet backed = open(NoNet.class, 0);
		back(backed);
		assertTrue(backed.isFinishing());
		assertEquals(0, shadowOf(backed).getResultCode());
	}

	@Test
	public void messageIsShownAndRecordedAsSeenOnce() {
		MsgDialog first = open(MsgDialog.class, 7);
		assertEquals("Please connect", ((TextView) first.findViewById(R.id.label_netmsg)).getText().toString());
		first.findViewById(R.id.btn_exit).performClick();
		assertTrue(first.isFinishing());
		MsgDialog again = open(MsgDialog.class, 7);
		back(again);
		assertTrue(again.isFinishing());
		// A separate helper on the same database counts the rows; a count of 1 shows that the
		// second showing added no duplicate.
		Cursor c = new dbHelper(again).getReadableDatabase()
				.rawQuery("select count(*) from seenmsg where msg_id=?", new String[] { "7" });
		c.moveToFirst();
		assertEquals(1, c.getInt(0));
		c.close();
	}
}
