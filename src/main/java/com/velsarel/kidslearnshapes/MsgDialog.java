/*
 * Shows a one-off message passed in the launching intent's extras (msg text and msg_id) and
 * records that id as seen through dbManager. It closes with RESULT_CANCELED from its button or
 * from Back.
 */
package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velsarel.common.CustomizedExceptionHandler;
import com.velsarel.common.dbManager;

public class MsgDialog extends Activity {
	
	Button btn_exit;
	TextView msg;
	dbManager db;
	int msg_id;
	Activity activity;
	Bundle b;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);
		Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
		btn_exit = (Button)findViewById(R.id.btn_exit) ;
		btn_exit.setText(" O K A Y  ");
		msg = (TextView)findViewById(R.id.label_netmsg) ;
		
		// getExtras() must not be null, so the intent has to carry msg and msg_id; a missing
		// msg_id reads as 0.
		b =  getIntent().getExtras();
		msg.setText(b.getString("msg"));
		msg_id = b.getInt("msg_id");
		activity = this;
		// The database is opened and closed within onCreate, so no connection outlives this
		// screen.
		db = new dbManager(this);
		db.open();
		if(!db.isSeenMsg(msg_id))
			db.markAsSeenMsg(msg_id);
		db.close();
	}

	public void exit(View v){
    	this.setResult(RESULT_CANCELED);
		this.finish();
	}
	
	/**
	 * Back closes with RESULT_CANCELED before the default key handling runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			this.setResult(RESULT_CANCELED);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
