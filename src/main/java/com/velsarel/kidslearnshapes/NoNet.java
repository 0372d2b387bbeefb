package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velsarel.common.CustomizedExceptionHandler;

/**
 * Waits for a connection. It closes with RESULT_OK as soon as mobile data connects or Wi-Fi turns
 * on. Cancel or Back close it with RESULT_CANCELED.
 */
public class NoNet extends Activity {
	
	Button btn_exit;
	TextView msg;
	PhoneStateListener callStateListener;
	TelephonyManager tMgr;
	Activity activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);
		Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
		btn_exit = (Button)findViewById(R.id.btn_exit) ;
		btn_exit.setText("Cancel");
		msg = (TextView)findViewById(R.id.label_netmsg) ;
		
		 msg.setText(getIntent().getExtras().getString("msg"));
		 activity = this;
		 tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 
		 NetListener();
		 // WIFI_STATE_CHANGED_ACTION is a sticky broadcast, so if Wi-Fi is already on, the
		 // receiver fires at once and the screen closes.
		 registerReceiver(receiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
	}

	public void exit(View v){
    	// no net
    	this.setResult(RESULT_CANCELED);
		this.finish();
	}
	
	/**
	 * finish() cleans up the phone listener and the Wi-Fi receiver, and onDestroy does so for a
	 * screen destroyed without finish(). Both callbacks can call setSuccess, so finish() can run
	 * more than once. The receiver is nulled after unregistering, and exceptions are swallowed so
	 * a second pass is harmless.
	 */
	@Override
	public void finish() {
		super.finish();
		try {
		// LISTEN_NONE stops every callback for this listener.
		tMgr.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		callStateListener = null;
        if (receiver != null) {
        unregisterReceiver(receiver);
        receiver = null;
        }
		}catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (callStateListener != null)
			tMgr.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		if (receiver != null)
			unregisterReceiver(receiver);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// no net
	    	this.setResult(RESULT_CANCELED);
			this.finish();
	        
	    }
	    return super.onKeyDown(keyCode, event);
	}
	    

	public void NetListener(){
		
		 callStateListener = new PhoneStateListener() { 

			// Only DATA_CONNECTED ends the wait; every other data state leaves the screen open.
			public void onDataConnectionStateChanged(int state){ 
			switch(state){ 
			case TelephonyManager.DATA_CONNECTED:
				setSuccess();
				break;
			} 
		} 
		};
		tMgr.listen(callStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE); 
	}
	
    /**
     * RESULT_OK with an empty Intent tells the caller the connection is back.
     */
    public void setSuccess(){  
        Intent data= new Intent();  
        setResult( RESULT_OK, data);  
        finish();  
    }  
	
    BroadcastReceiver receiver = new BroadcastReceiver() {     

    	public void onReceive(Context context, Intent intent) {
    		  try  {  
    		  // A missing extra reads as WIFI_STATE_UNKNOWN, which is ignored like every state
    		  // other than ENABLED.
    		  int wifistate= intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);  
    		  switch(wifistate){            
    		  case(WifiManager.WIFI_STATE_ENABLED):
    		  setSuccess();
    		  break;
    		  } 
    		  }catch (Exception e) {  
    		  }
    		  }
    		};   

	
}
