/*
 * Shows the end-of-game screen for a quiz round. It reads score, level and status from the
 * launching intent, and lets dbManager store the score if it beats that level's best. It then sets
 * a title, message, star rating and sound for a completed (comp) or failed (fail) round. A
 * one-time interstitial ad is requested while the interadd preference is still true. Buttons close
 * this screen, and may restart the quiz at the same level or open the level screen; onDestroy
 * releases the result sound.
 */
package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velsarel.common.CustomAdListener;
import com.velsarel.common.CustomizedExceptionHandler;
import com.velsarel.common.dbManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Result extends Activity implements MediaPlayer.OnCompletionListener {

	int level = 0;
	int score = 0;

	Button btn;
	Button btnCancel;
	Button btnSearch;
	Dialog dialog;
	SharedPreferences.Editor editor;
	ImageView imgbtn;
	ImageView slidingimage;
	public int currentimageindex = 0;
	RatingBar ratingBar;
	TextView ratingText; 
	Resources r;
	dbManager db;
	/**
	 * Static, and reassigned from the interstitial string resource on every onCreate, before
	 * showadd reads it.
	 */
	public static String interstitialID = "";
	private InterstitialAd interstitial;
	SharedPreferences.Editor editornew;
	SharedPreferences preferencesnew;
	private AdView mAdView;
	Intent image_quiz;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 Log.d("In result activity","***");
		 image_quiz = new Intent(Result.this,ImageQuizGreaterSmaller.class);
		setContentView(R.layout.game_over);
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		db = new dbManager(this);

		r = this.getResources();
		interstitialID = r.getString(R.string.interstitial);
		Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
		
		Log.d("In result adview set","***");
		 activity = this;
		 NoNetIntent = new Intent(Result.this,NoNet.class);
		//get score here
		score = getIntent().getIntExtra("score", 0);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		sound = preferences.getBoolean("snd", true);
		
		level = getIntent().getIntExtra("level", 0);

		Log.d("Before updatehiscore","***");
		
		db.open();
		db.updateIfHiScore(level, score);//update hi score if beaten
		db.close();
		
		TextView title = (TextView)findViewById(R.id.dialogTitle) ;
		TextView msg = (TextView)findViewById(R.id.dialogMessage);
		
		Button exitBtn = (Button)findViewById(R.id.exitButton);
		Button restartBtn = (Button)findViewById(R.id.restartButton);
		ratingText = (TextView) findViewById(R.id.label_rate);
        ratingBar = (RatingBar) findViewById(R.id.rtbProductRating);
		
        //set title from intent chk for success or failure
		if("comp".equalsIgnoreCase(getIntent().getStringExtra("status").toString())){
			// if completed set success title set
			title.setText("Wow, Congrats !");
			msg.setText("Well Played.\n SCORE: " + score);
			
			mp = MediaPlayer.create (this, R.raw.music_guitar);
			
			
		}
		// status must be present and equal comp or fail (case ignored). mp is created only in this
		// branch and the one above, and it is started below whenever sound is on.
		if("fail".equalsIgnoreCase(getIntent().getStringExtra("status").toString())){
		// if failed set failed title set
			title.setText("Oops, Game Over !");
			msg.setText("Missed this time.\n SCORE: " + score);
			
			mp = MediaPlayer.create (this, R.raw.music_crash);
			
		}
		
		if(sound){mp.start();} 
		ratePlayer();
		 
		 preferencesnew = PreferenceManager.getDefaultSharedPreferences(this);
		editornew = preferencesnew.edit();
		// interadd defaults to true, so the first Result screen requests an ad. showadd then
		// commits false, and later screens skip the ad whether or not that first one loaded.
		if (preferencesnew.getBoolean("interadd", true))
		{
			showadd();
			
		}
	}
	private void showadd()
	{	
		Log.e("interstitialID="+interstitialID, "************");
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(interstitialID);
		interstitial.loadAd(new AdRequest.Builder().build());

		// ad add listener
		interstitial.setAdListener(new CustomAdListener(this) {
			// The ad is shown from the load callback, so it appears only once loading succeeds.
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
				
			}

		});
		editornew.putBoolean("interadd", false);
		editornew.commit();
	}
		

	public void onclick(View v){
		
		switch(v.getId())
		{
		case R.id.restartButton:

			// finish() does not stop this method, so the quiz is still started afterwards. level
			// is passed as a string, e.g. 3 becomes "3".
			finish();

			image_quiz.putExtra("level", ""+level);
			startActivity(image_quiz);
			break;
			
		case R.id.menutButton: 
			finish();
			break;
			
		case R.id.levelButton: 
			finish();
			
			startActivity(new Intent(this,level.class));
			break;
		}
			  
		
	   }

	MediaPlayer mp;
	Intent NoNetIntent;
	SharedPreferences preferences;
	boolean sound;
	Activity activity;
   
   @Override
  protected void onDestroy() {
   super.onDestroy();

   // mp stays null when status matched neither branch, so it is checked before stop and release.
   if(mp != null){
   mp.stop();
   mp.release();
   mp = null;

   } 
  } 
    
    
    /**
     * Sets half as many stars as the score, e.g. 6 gives 3.0 and 3 gives 1.5. A score of 0 to 3 is
     * Poor and 4 to 7 is Good; any other score falls to Excellent, with 10 set to 5 stars.
     */
    public void ratePlayer(){
    	
    	 if (score >= 0 && score <= 3) {
   		  if(score==0){ ratingBar.setRating(0);}else
    		 ratingBar.setRating(score/2.0F);
   		  ratingText.setText("Poor");

   		 } else if (score >= 4 && score <= 7) {

   		  ratingBar.setRating(score/2.0F);
   		  ratingText.setText("Good");

   		 } else {

   		  if(score==10){ ratingBar.setRating(5);}else  
   		  ratingBar.setRating(score/2.0F);
   		  ratingText.setText("Excellent");
   		 }
    	
    }

	/**
	 * Nothing is released here; the result player is freed in onDestroy.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
