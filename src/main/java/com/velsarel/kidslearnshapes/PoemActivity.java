/*
 * Runs a picture-and-sound lesson over a fixed ring of 50 items, shown one at a time in the
 * activity_main layout; each item is a raw audio clip, a one-drawable frame array and a caption.
 * The shared state is nowPlayed, the raw id of the current clip. playNext and playPrev switch on
 * it to pick the neighbour, then call playSong, which records the new id and restarts audio,
 * followed by playFrames, which records and starts the frames. The next and previous buttons, the
 * auto-play toggle and clip completion all lead into those two switches. The signal button,
 * onPause and onResume stop and restart the current item, and the button's tag records which state
 * it shows.
 */
package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.velsarel.common.AnimationsContainer;
import com.velsarel.common.CustomizedExceptionHandler;
import com.velsarel.common.Internet;
import com.velsarel.common.XMLParser;
import com.velsarel.common.dbManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.w3c.dom.Document;

/**
 * Acts as its own completion listener for clips started through playSong and as the click listener
 * for the info dialog's close image.
 */
public class PoemActivity extends Activity implements MediaPlayer.OnCompletionListener,
		View.OnClickListener {
	Intent NoNetIntent;

	AdView adView;
	private InterstitialAd interstitial;
	int SELF_APP_ID, SELF_APP_VCODE;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	boolean fulladrecived = false;
	Handler handler;
	ArrayList<NameValuePair> nameValuePairs1;
	/**
	 * Static, so the values read from string resources in onCreate are shared by every instance
	 * and overwritten each time one is created.
	 */
	public static String interstitialID = "";
	public static String bannerID = "";
	/**
	 * Each of these arrays holds a single drawable id and serves as the frame list for one item;
	 * the same array object is reused every time that item comes round the ring.
	 */
	int[] airplane = { R.drawable.airplane };
	int[] bike = { R.drawable.bike };
	int[] book = { R.drawable.book };
	int[] bus = { R.drawable.bus };
	int[] chair = { R.drawable.chair };
	int[] football = { R.drawable.football };
	int[] hat = { R.drawable.hat };
	int[] mickeymouse = { R.drawable.mickeymouse };
	int[] pencil = { R.drawable.pencil };
	int[] shoes = { R.drawable.shoes };
	int[] baby = { R.drawable.baby };
	int[] boat = { R.drawable.boat };
	int[] box = { R.drawable.box };
	int[] butterfly = { R.drawable.butterfly };
	int[] camera = { R.drawable.camera };
	int[] car = { R.drawable.car };
	int[] horse = { R.drawable.horse };
	int[] phone = { R.drawable.phone };
	int[] sheep = { R.drawable.sheep };
	int[] train = { R.drawable.train };
	int[] ambulance = { R.drawable.ambulance };
	int[] bottle = { R.drawable.bottle };
	int[] cafe = { R.drawable.cafe };
	int[] gun = { R.drawable.gun };
	int[] radio = { R.drawable.radio };
	int[] sofa = { R.drawable.sofa };
	int[] sunglass = { R.drawable.sunglass };
	int[] time = { R.drawable.time };
	int[] torch = { R.drawable.torch };
	int[] tv = { R.drawable.tv };
	int[] antenna = { R.drawable.antenna };
	int[] christmastree = { R.drawable.christmastree };
	int[] cow = { R.drawable.cow };
	int[] earth = { R.drawable.earth };
	int[] envelop = { R.drawable.envelop };
	int[] flag = { R.drawable.flag };
	int[] heart = { R.drawable.heart };
	int[] keyboard = { R.drawable.keyboard };
	int[] newspaper = { R.drawable.newspaper };
	int[] padlock = { R.drawable.padlock };
	int[] batman = { R.drawable.batman };
	int[] bull = { R.drawable.bull };
	int[] burger = { R.drawable.burger };
	int[] calendar = { R.drawable.calendar };
	int[] cart = { R.drawable.cart };
	int[] crab = { R.drawable.crab };
	int[] kettle = { R.drawable.kettle };
	int[] nappy = { R.drawable.nappy };
	int[] sweetpepper = { R.drawable.sweetpepper };
	int[] worldmap = { R.drawable.worldmap };

	/**
	 * Frame player for the current item, replaced on every playFrames or playAnim call; both stop
	 * the previous one before starting the new one.
	 */
	AnimationsContainer.FramesSequenceAnimation anim;
	/**
	 * The one live player. It is stopped, unhooked from onCompletion and released before a new one
	 * is built. It is null when building failed or after signalStop released a playing clip.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Descriptor of the raw resource last opened by buildMediaPlayer; it is closed right after
	 * setDataSource receives it.
	 */
	AssetFileDescriptor musicFile;
	/**
	 * Raw resource id of the current clip, or 0 before any item has played. playNext and playPrev
	 * use it as their switch key, so it must hold an id that one of their cases lists. Only
	 * playSong writes it, and every call shown here passes a listed id.
	 */
	int nowPlayed;
	/**
	 * True while the auto-play toggle is checked; onCompletion reads it to choose between
	 * advancing and stopping.
	 */
	Boolean autoNext;
	/**
	 * currentIndex is the item's place in the ring, from 0 for aeroplane to 49 for world map, kept
	 * so startAgain can replay with the same serial.
	 */
	int playCount, currentIndex;
	boolean sound, vibrate;
	ImageView img_anim, btn_list, imgbtn;
	Button btn_prev, btn_next, btn_police, btn, btnSearch, btnCancel, btn_popup;
	TextView flower_name;
	TextView leftText, label_user;
	/**
	 * Created only by playAnim. next, prev, signalGo and signalStop cancel it so its delayed
	 * message does not fire after the user has moved on.
	 */
	private Timer myTimer;
	/**
	 * Backgrounds for the signal button: red while a clip plays (tag "0") and green once stopped
	 * (tag "1").
	 */
	Drawable redSignal, greenSignal;
	ToggleButton toggleBtn;
	dbManager db;
	String[] market_links, image_urls, app_names;
	int[] vcodes, app_ids;
	Animation rightin, leftin, pushdownin, deacc;
	Activity activity;
	Intent helpIntent;
	/**
	 * Frame array of the current item, saved by playFrames so that startAgain can show the same
	 * frames after a stop.
	 */
	int[] currentFrames;
	String URL_USER_DAY;
	String device_data, imei_no, uname, bdate;
	TelephonyManager tMgr;
	PhoneStateListener callStateListener;
	Document doc;
	String res;
	Dialog dialog;
	ImageView exitdialog;
	TextView dialogtext;
	private AdView mAdView;
	Animation shake;
	Resources resources;
	LinearLayout banneradview;

	XMLParser parser;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Installs the project's handler for uncaught exceptions on every thread that has none of
		// its own.
		Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
		resources = this.getResources();
		interstitialID = resources.getString(R.string.interstitial);
		bannerID = resources.getString(R.string.admob_id);
		activity = this;
		helpIntent = new Intent(PoemActivity.this, DisplayHelp.class);
		db = new dbManager(this);
		URL_USER_DAY = resources.getString(R.string.url_user_day);
		SELF_APP_ID = resources.getInteger(R.integer.self_app_id);
		SELF_APP_VCODE = resources.getInteger(R.integer.self_vcode);
		img_anim = (ImageView) findViewById(R.id.img_frames);
		// Makes the hardware volume keys adjust the music stream that buildMediaPlayer plays on,
		// even between clips.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The slide-in and push-down animations are loaded once and reused on every item change.
		pushdownin = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
		rightin = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
		leftin = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		redSignal = resources
				.getDrawable(R.drawable.signal_selector_red);
		greenSignal = resources.getDrawable(R.drawable.signal_selector_green);
		// Starting state: no player, auto-play off and nothing played. nowPlayed == 0 is what
		// sends the first playNext to the aeroplane case.
		mediaPlayer = null;
		autoNext = false;
		nowPlayed = 0;
		currentFrames = null;
		toggleBtn = (ToggleButton) findViewById(R.id.toggleButton1);

		btn_prev = (Button) findViewById(R.id.btn_prev);
		btn_next = (Button) findViewById(R.id.btn_next);
	
	
		flower_name = (TextView) findViewById(R.id.flower_name);
		// This button's background and tag are set by playSong, signalGo and signalStop, and
		// police reads the tag.
		btn_police = (Button) findViewById(R.id.btn_police);
	
		// Create the adView.
				mAdView = (AdView) findViewById(R.id.adView);
				// Banner request for the layout's AdView; loadAd returns at once and the ad is
				// fetched asynchronously.
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.loadAd(adRequest);
				
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// "snd" defaults to true when the preference has never been written.
		sound = preferences.getBoolean("snd", true);
	
		// Must stay last, because it needs the views, animations and drawables assigned above.
		// With nowPlayed still 0, it starts the first item.
		playNext();
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// Either branch restarts the current item from its beginning through signalGo, but only
		// once nowPlayed names an item.
		if (Internet.isOn(activity)) {
		
			if (nowPlayed != 0)
				signalGo();

		} else {
			
			if (nowPlayed != 0)
				signalGo();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the frames and any playing clip and turns the button green while the screen is
		// hidden; onResume starts the item again.
		signalStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// signalStop keeps an idle player for toggle(); it goes with the screen.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Replaces the current clip. The old player is stopped, unhooked from onCompletion so that its
	 * stop cannot trigger an advance, and released. Then the item's id and serial are recorded and
	 * its audio is started with completion reporting on. Every caller follows this with playFrames
	 * for the same item, which startAgain and onCompletion rely on through currentFrames and anim.
	 */
	public void playSong(int resourceID, int serial) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.setOnCompletionListener(null);
			mediaPlayer.release();
			mediaPlayer = null;
		}
		nowPlayed = resourceID;
		playCount = 1;
		currentIndex = serial;

		playAudio(resourceID, false);
		// Red with tag "0" marks the playing state, so the next police press stops.
		btn_police.setBackgroundDrawable(redSignal);
		btn_police.setTag("0");

	}

	/**
	 * Stops the running frame player, saves frames for startAgain, and starts a new sequence on
	 * the main image view.
	 */
	public void playFrames(int[] frames) {
		if (anim != null)
			anim.stop();
		currentFrames = frames;
		anim = AnimationsContainer.getInstance(frames, 2).createSplashAnim(
				img_anim);
		anim.start();
	}

	/**
	 * Plays a clip with its own frame sequence on any image view, then posts an empty message 0 to
	 * h after time milliseconds. The clip is built with timed == true, so its end never reaches
	 * onCompletion; the handler message is its only end signal. nowPlayed, currentIndex and the
	 * signal button are left untouched.
	 */
	public void playAnim(int[] frames, int time, ImageView viewToAnimate,
			int res, Handler h) {
		// Kept in a field because the timer task reads it later on the Timer's own thread; the
		// Handler delivers the message on its own looper's thread.
		handler = h;
		if (anim != null)
			anim.stop();

		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.setOnCompletionListener(null);
			mediaPlayer.release();
			mediaPlayer = null;

		}

		playAudio(res, true);

		anim = AnimationsContainer.getInstance(frames, 4).createSplashAnim(
				viewToAnimate);
		anim.start();
		// next, prev, signalGo and signalStop cancel this timer, which drops the message if it has
		// not yet been sent.
		myTimer = new Timer();
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}

		}, time);
	}

	/**
	 * Builds and synchronously prepares a player for a raw resource on the music stream. It
	 * returns null when setting the source or preparing throws IOException, so callers must check
	 * for null.
	 */
	private MediaPlayer buildMediaPlayer(int resID, boolean timed) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		// Set up MediaPlayer event listeners

		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// Only players built with timed == false report completion to this activity, and with it
		// the auto-advance in onCompletion.
		if (!timed)
			mediaPlayer.setOnCompletionListener(this);
		// Set the data source to the raw resource
		musicFile = this.getResources().openRawResourceFd(resID);

		try {
			mediaPlayer.setDataSource(musicFile.getFileDescriptor(),
					musicFile.getStartOffset(), musicFile.getLength());
			musicFile.close();

			// prepare blocks until the clip is ready, so playAudio can call start straight after.
			mediaPlayer.prepare();
		} catch (IOException e) {

			mediaPlayer = null;
		}
		return mediaPlayer;
	}

	/**
	 * Stores the new player in the field even when it is null. On null the user sees a toast, and
	 * because there is no player, no completion arrives, so auto-play halts at this item.
	 */
	public void playAudio(int resourceID, boolean timed) {
		mediaPlayer = buildMediaPlayer(resourceID, timed);
		if (mediaPlayer != null)
			mediaPlayer.start();
		else
			Toast.makeText(this, "Error in building music player",
					Toast.LENGTH_LONG).show();

	}

	/**
	 * After the normal finish, this stops the frames and any clip and then ends the whole process,
	 * so later callbacks such as onDestroy do not get the chance to run.
	 */
	@Override
	public void finish() {
		super.finish();
		if (anim != null)
			anim.stop();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}

		android.os.Process.killProcess(android.os.Process.myPid());

	}

	/**
	 * Turning auto-play on hides manual navigation. If nothing has played, it starts the aeroplane
	 * directly. If a clip is still playing, nothing more happens here and onCompletion advances
	 * when the clip ends. If signalStop released the player, mediaPlayer is null and nothing
	 * starts until the signal button is pressed.
	 */
	public void toggle(View v) {

		if (toggleBtn.isChecked()) {
			autoNext = true;
			btn_next.setVisibility(View.GONE);
			btn_prev.setVisibility(View.GONE);
			if (nowPlayed == 0) {

				playSong(R.raw.aeroplane, 0);
				playFrames(airplane);
				
				flower_name.setText("Aeroplane");
				flower_name.startAnimation(pushdownin);
			} else {
				// A live but idle player means a clip ended in manual mode and onCompletion
				// stopped it, so the ring advances at once.
				if (mediaPlayer != null && (!mediaPlayer.isPlaying())) {

					playNext();
				}
			}
		} else {
			// Turning auto-play off only restores the buttons. The current clip plays on, and when
			// it ends, onCompletion stops instead of advancing.
			autoNext = false;
			btn_next.setVisibility(View.VISIBLE);
			btn_prev.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Cancels any playAnim timer and stops the frames before moving forward; playSong inside
	 * playNext then replaces the player.
	 */
	public void next(View v) {

		if (myTimer != null)
			myTimer.cancel();
		if (anim != null)
			anim.stop();
		playNext();
	}

	/**
	 * Mirror of next, moving one item back through playPrev.
	 */
	public void prev(View v) {

		if (myTimer != null)
			myTimer.cancel();
		if (anim != null)
			anim.stop();
		playPrev();
	}

	/**
	 * Moves one step forward around the ring by matching nowPlayed against each item's raw id and
	 * playing the item after it. For example, R.raw.bus (serial 3) gives chair (serial 4), and
	 * world map (49) wraps to aeroplane (0). Cases are listed by name, not in ring order; the
	 * serial passed to playSong gives the position. An id that no case lists changes nothing. Each
	 * case plays the sound before the frames, then pushes the caption down and slides the picture
	 * in from the left.
	 */
	public void playNext() {

		switch (nowPlayed) {
		// Nothing has played yet, so the ring starts at its first item.
		case 0:
			playSong(R.raw.aeroplane, 0);

			playFrames(airplane);
			
			

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Aeroplane");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.aeroplane:

			playSong(R.raw.bicycle, 1);

			playFrames(bike);
			
			// animation
			flower_name.startAnimation(pushdownin);
			flower_name.setText("Bicycle");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.ambulance:

			playSong(R.raw.bottle, 21);

			playFrames(bottle);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Bottle");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.antenna:

			playSong(R.raw.christmastree, 31);

			playFrames(christmastree);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Christmas Tree");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.baby:

			playSong(R.raw.boat, 11);

			playFrames(boat);

			// animation
			flower_name.startAnimation(pushdownin);
			flower_name.setText("Boat");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.bicycle:

			playSong(R.raw.book, 2);

			playFrames(book);

			// animation
			flower_name.startAnimation(pushdownin);
			flower_name.setText("Book");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.boat:

			playSong(R.raw.box, 12);

			playFrames(box);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Box");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.book:

			playSong(R.raw.bus, 3);

			playFrames(bus);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Bus");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.bottle:

			playSong(R.raw.cup, 22);

			// A frame array need not share its clip's name: the cup clip uses the cafe frames, as
			// mobile uses phone and wall clock uses time.
			playFrames(cafe);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Cup");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.box:

			playSong(R.raw.butterfly, 13);

			playFrames(butterfly);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Butterfly");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.bull:

			playSong(R.raw.burger, 42);

			playFrames(burger);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Burger");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.burger:

			playSong(R.raw.calender, 43);

			playFrames(calendar);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Calender");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.bus:

			playSong(R.raw.chair, 4);

			playFrames(chair);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Chair");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.butterfly:

			playSong(R.raw.camera, 14);

			playFrames(camera);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Camera");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.calender:

			playSong(R.raw.cart, 44);

			playFrames(cart);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Cart");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.camera:

			playSong(R.raw.car, 15);

			playFrames(car);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Car");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.car:

			playSong(R.raw.horse, 16);

			playFrames(horse);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Horse");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.cart:

			playSong(R.raw.crab, 45);

			playFrames(crab);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Crab");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.chair:

			playSong(R.raw.football, 5);

			playFrames(football);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Football");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.christmastree:

			playSong(R.raw.cow, 32);

			playFrames(cow);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Cow");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.cow:

			playSong(R.raw.earth, 33);

			playFrames(earth);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Earth");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.crab:

			playSong(R.raw.kettle, 46);

			playFrames(kettle);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Kettle");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.cup:

			playSong(R.raw.gun, 23);

			playFrames(gun);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Gun");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.eagle:

			playSong(R.raw.bull, 41);

			playFrames(bull);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Bull");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.earth:

			playSong(R.raw.envelope, 34);

			playFrames(envelop);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Envelope");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.envelope:

			playSong(R.raw.flag, 35);

			playFrames(flag);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Flag");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.flag:

			playSong(R.raw.heart, 36);

			playFrames(heart);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Heart");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.football:

			playSong(R.raw.hat, 6);

			playFrames(hat);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Hat");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.gun:

			playSong(R.raw.radio, 24);

			playFrames(radio);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Radio");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.hat:

			playSong(R.raw.mickeymouse, 7);

			playFrames(mickeymouse);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Mickey Mouse");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.heart:

			playSong(R.raw.keyboard, 37);

			playFrames(keyboard);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Keyboard");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.horse:

			playSong(R.raw.mobile, 17);

			playFrames(phone);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Mobile");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.kettle:

			playSong(R.raw.nappypad, 47);

			playFrames(nappy);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Nappypad");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.keyboard:

			playSong(R.raw.newspaper, 38);

			playFrames(newspaper);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Newspaper");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.mickeymouse:

			playSong(R.raw.pencil, 8);

			playFrames(pencil);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Pencil");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.mobile:

			playSong(R.raw.sheep, 18);

			playFrames(sheep);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Sheep");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.nappypad:

			playSong(R.raw.sweetpepper, 48);

			playFrames(sweetpepper);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Sweet Pepper");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.newspaper:

			playSong(R.raw.padlock, 39);

			playFrames(padlock);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Padlock");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.padlock:

			playSong(R.raw.eagle, 40);

			playFrames(batman);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Eagle");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.pencil:

			playSong(R.raw.shoes, 9);

			playFrames(shoes);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Shoes");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.radio:

			playSong(R.raw.sofa, 25);

			playFrames(sofa);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("sofa");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.sheep:

			playSong(R.raw.train, 19);

			playFrames(train);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Train");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.shoes:

			playSong(R.raw.baby, 10);

			playFrames(baby);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Baby");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.sofa:

			playSong(R.raw.sunglass, 26);

			playFrames(sunglass);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Sunglass");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.sunglass:

			playSong(R.raw.wallclock, 27);

			playFrames(time);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Wall Clock");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.sweetpepper:

			playSong(R.raw.worldmap, 49);

			playFrames(worldmap);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("World Map");

			img_anim.startAnimation(leftin);
			break;

		case R.raw.television:

			playSong(R.raw.antenna, 30);

			playFrames(antenna);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Antenna");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.torch:

			playSong(R.raw.television, 29);

			playFrames(tv);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Television");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.train:

			playSong(R.raw.ambulance, 20);

			playFrames(ambulance);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Ambulance");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.wallclock:

			playSong(R.raw.torch, 28);

			playFrames(torch);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Torch");

			img_anim.startAnimation(leftin);
			break;
		case R.raw.worldmap:

			// The last item wraps round to the first, closing the ring.
			playSong(R.raw.aeroplane, 0);

			playFrames(airplane);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Aeroplane");

			img_anim.startAnimation(leftin);
			break;
		}

	}

	/**
	 * Steps one item back: the case for the current id plays the item before it. For example,
	 * chair (4) goes to bus (3), and aeroplane (0) wraps to world map (49). With nothing played
	 * yet, it starts at aeroplane just as playNext does. The picture slides in from the right,
	 * opposite to playNext, so the motion matches the direction.
	 */
	public void playPrev() {
		switch (nowPlayed) {

		case 0:

			playSong(R.raw.aeroplane, 0);

			playFrames(airplane);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Aeroplane");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.aeroplane:

			// The first item wraps back to the last.
			playSong(R.raw.worldmap, 49);

			playFrames(worldmap);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("World Map");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.ambulance:

			playSong(R.raw.train, 19);

			playFrames(train);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Train");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.antenna:

			playSong(R.raw.television, 29);

			playFrames(tv);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Television");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.baby:

			playSong(R.raw.shoes, 9);

			playFrames(shoes);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Shoes");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.bicycle:

			playSong(R.raw.aeroplane, 0);

			playFrames(airplane);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Aeroplane");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.boat:

			playSong(R.raw.baby, 10);

			playFrames(baby);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Baby");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.book:

			playSong(R.raw.bicycle, 1);

			playFrames(bike);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Bicycle");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.bottle:

			playSong(R.raw.ambulance, 20);

			playFrames(ambulance);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Ambulance");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.box:

			playSong(R.raw.boat, 11);

			playFrames(boat);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Boat");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.bull:

			// Each case here must stay the exact inverse of playNext's. For example, bull (41)
			// returns to eagle (40), which playNext reaches from padlock (39).
			playSong(R.raw.eagle, 40);

			playFrames(batman);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Eagle");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.burger:

			playSong(R.raw.bull, 41);

			playFrames(bull);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Bull");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.bus:

			playSong(R.raw.book, 2);

			playFrames(book);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Book");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.butterfly:

			playSong(R.raw.box, 12);

			playFrames(box);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Box");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.calender:

			playSong(R.raw.burger, 42);

			playFrames(burger);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Burger");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.camera:

			playSong(R.raw.butterfly, 13);

			playFrames(butterfly);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Butterfly");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.car:

			playSong(R.raw.camera, 14);

			playFrames(camera);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Camera");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.cart:

			playSong(R.raw.calender, 43);

			playFrames(calendar);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Calender");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.chair:

			playSong(R.raw.bus, 3);

			playFrames(bus);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Bus");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.christmastree:

			playSong(R.raw.antenna, 30);

			playFrames(antenna);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Antenna");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.cow:

			playSong(R.raw.christmastree, 31);

			playFrames(christmastree);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Christmas Tree");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.crab:

			playSong(R.raw.cart, 44);

			playFrames(cart);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Cart");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.cup:

			playSong(R.raw.bottle, 21);

			playFrames(bottle);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Bottle");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.eagle:

			playSong(R.raw.padlock, 39);

			playFrames(padlock);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Padlock");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.earth:

			playSong(R.raw.cow, 32);

			playFrames(cow);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Cow");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.envelope:

			playSong(R.raw.earth, 33);

			playFrames(earth);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Earth");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.flag:

			playSong(R.raw.envelope, 34);

			playFrames(envelop);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Envelope");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.football:

			playSong(R.raw.chair, 4);

			playFrames(chair);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Chair");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.gun:

			playSong(R.raw.cup, 22);

			playFrames(cafe);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Cup");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.hat:

			playSong(R.raw.football, 5);

			playFrames(football);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Football");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.heart:

			playSong(R.raw.flag, 35);

			playFrames(flag);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Flag");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.horse:

			playSong(R.raw.car, 15);

			playFrames(car);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Car");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.kettle:

			playSong(R.raw.crab, 45);

			playFrames(crab);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Crab");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.keyboard:

			playSong(R.raw.heart, 36);

			playFrames(heart);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Heart");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.mickeymouse:

			playSong(R.raw.hat, 6);

			playFrames(hat);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Hat");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.mobile:

			playSong(R.raw.horse, 16);

			playFrames(horse);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Horse");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.nappypad:

			playSong(R.raw.kettle, 46);

			playFrames(kettle);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Kettle");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.newspaper:

			playSong(R.raw.keyboard, 37);

			playFrames(keyboard);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Keyboard");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.padlock:

			playSong(R.raw.newspaper, 38);

			playFrames(newspaper);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Newspaper");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.pencil:

			playSong(R.raw.mickeymouse, 7);

			playFrames(mickeymouse);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Mickey Mouse");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.radio:

			playSong(R.raw.gun, 23);

			playFrames(gun);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Gun");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.sheep:

			playSong(R.raw.mobile, 17);

			playFrames(phone);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Mobile");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.shoes:

			playSong(R.raw.pencil, 8);

			playFrames(pencil);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Pencil");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.sofa:

			playSong(R.raw.radio, 24);

			playFrames(radio);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Radio");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.sunglass:

			playSong(R.raw.sofa, 25);

			playFrames(sofa);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Sofa");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.sweetpepper:

			playSong(R.raw.nappypad, 47);

			playFrames(nappy);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Nappypad");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.television:

			playSong(R.raw.torch, 28);

			playFrames(torch);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Torch");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.torch:

			playSong(R.raw.wallclock, 27);

			playFrames(time);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Wall Clock");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.train:

			playSong(R.raw.sheep, 18);

			playFrames(sheep);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Sheep");

			img_anim.startAnimation(rightin);
			break;

		case R.raw.wallclock:

			playSong(R.raw.sunglass, 26);

			playFrames(sunglass);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Sunglass");

			img_anim.startAnimation(rightin);
			break;
		case R.raw.worldmap:

			playSong(R.raw.sweetpepper, 48);

			playFrames(sweetpepper);

			flower_name.startAnimation(pushdownin);
			flower_name.setText("Sweet Pepper");

			img_anim.startAnimation(rightin);
			break;
		}

	}

	/**
	 * Replays the current item from the start with the same serial and the saved frames. playSong
	 * builds a fresh player rather than rewinding the old one.
	 */
	public void startAgain() {
		playSong(nowPlayed, currentIndex);
		playFrames(currentFrames);

	}
	/**
	 * Opens DisplayHelp with the intent built once in onCreate.
	 */
	public void help(View v) {
		startActivity(helpIntent);
	}

	/**
	 * Reached only for players built with timed == false. With auto-play on, the ring advances by
	 * itself. anim is set here because every playSong path is followed by a playFrames call.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (autoNext) {
			// playNext's playSong releases mp, the player that just finished, before building the
			// next one.
			playNext();
		} else {

			// In manual mode the finished player is stopped but kept, because signalStop releases
			// only a player that is still playing. toggle later finds it idle and advances.
			mp.stop();
			anim.stop();
			signalStop();
		}
	}

	/**
	 * The tag says which state the button shows: "0" (red, playing) stops, and anything else
	 * starts again.
	 */
	public void police(View v) {
		if (btn_police.getTag().toString().equals("0"))
			signalStop();
		else
			signalGo();

	}
	/**
	 * Cancels any playAnim timer and the frames, then restarts the current item from its
	 * beginning, or the aeroplane when none has been set, and marks the button red with tag "0".
	 */
	public void signalGo() {

		if (myTimer != null) {
			myTimer.cancel();
		}
		if (anim != null)
			anim.stop();
		if (nowPlayed == 0) {
			playSong(R.raw.aeroplane, 0);
			playFrames(airplane);
		} else {
			startAgain();
		}
		btn_police.setBackgroundDrawable(redSignal);
		btn_police.setTag("0");
	}

	public void signalStop() {

		if (myTimer != null)
			myTimer.cancel();
		if (anim != null)
			anim.stop();
		// Only a playing clip is stopped and released. An idle player, such as one whose clip
		// ended in manual mode, stays in the field for toggle, and onDestroy releases it later.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.setOnCompletionListener(null);
				mediaPlayer.release();
				mediaPlayer = null;

			}

		}

		// Green with tag "1" tells police that the next press should start playing.
		btn_police.setBackgroundDrawable(greenSignal);
		btn_police.setTag("1");
	}
	/**
	 * The info button opens the popup that explains the navigation and auto-play.
	 */
	public void btn_infoclick(View v) {
		showCustomDialog();	
	}
	/**
	 * Each call builds a new full-screen translucent dialog from popup_layout and stores it in
	 * dialog, so onClick's dismiss acts on the one shown last. The close image sends its click to
	 * this activity's onClick, and the dialog can also be cancelled with the back key.
	 */
	protected void showCustomDialog() {
		Log.e("In showCustomDialog", "*********");
		dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);

		dialog.setContentView(R.layout.popup_layout);

		Log.e("In showCustomDialog dialog created", "*********");
		dialogtext = (TextView) dialog.findViewById(R.id.dialogtext);
		exitdialog = (ImageView) dialog.findViewById(R.id.imageView_close);

		dialogtext.setText("Click on the Next / Previous buttons to Learn \nor you can also AutoPlay.");
		Log.e("In showCustomDialog button created", "*********");
		
		try {
			exitdialog.setOnClickListener(this);
		} catch (Exception e) {
			Log.e("Exception=" + e.getMessage().toString(), "*********");
		}

		dialog.show();
	}
	/**
	 * Only the dialog's close image is handled, and it dismisses the most recent dialog; any other
	 * id falls through to the empty default.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_close:

			dialog.dismiss();

			break;

		default:
			break;
		}
	}
}
