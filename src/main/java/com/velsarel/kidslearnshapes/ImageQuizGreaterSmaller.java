/*
 * Runs a four-option quiz: onCreate reads rows from the test3.csv asset, shuffles them, and
 * LoadQues shows the first; each row's first field is a 1-based question number into the parallel
 * text arrays at the end, and its second is the number of the correct option. A correct tap in
 * onclick_option raises the static score, locks the options and unlocks the blinking next button,
 * whose handler btn_click calls getNextQuestion; a wrong tap only shows a try-again image and
 * sound. When the rows run out, ShowResult passes status, score and level to Result and closes
 * this screen. The flags img_click and btn_click enforce the answer-then-next order.
 */
package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velsarel.common.CSVReader;
import com.velsarel.common.CustomizedExceptionHandler;
import com.velsarel.common.dbManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Quiz screen that steps through shuffled rows of the test3.csv asset and then hands the score to
 * Result. Each row holds a 1-based question number and the correct answer tag.
 */
public class ImageQuizGreaterSmaller extends Activity implements MediaPlayer.OnCompletionListener,View.OnClickListener {

	Button btn_next,btn_info;
	TextView opt1Img, opt2Img,opt3Img,opt4Img;
	/**
	 * Option number of the current row's right answer, compared with the integer tag of the tapped
	 * option view.
	 */
	int correctAnswer;
	TextView levellabel,ques,questionleft;
	SharedPreferences preferences;
	Dialog dialog;
	ImageView exitdialog;
	ProgressDialog waitScreen;
	SharedPreferences.Editor editor;
	Activity activity;
	/**
	 * Static, so it is shared by every instance of this screen and outlives a recreated activity;
	 * LoadQues and ShowResult both reset it to zero.
	 */
	private static int score=0;
	ImageView message;
	int requestCode1=1;
	Intent result_intent;
	Animation animation,pushdownin,shake,rightin,leftin;
	/**
	 * True only between a correct answer and the next-button tap, so btn_click does nothing before
	 * the question is solved.
	 */
	boolean btn_click=false;
	boolean btn_infoclick=false;
	/**
	 * True while the options accept answers; onclick_option sets it false after a correct tap so
	 * one question can add at most one point.
	 */
	boolean img_click=true;
	boolean sound;
	boolean vibrate;
	Vibrator mVibrator;
	boolean imagequizresult;
	Cursor imge_id,questionSet;
	Intent NoNetIntent;
	TextView fruitLabel,dialogtext;
	PhoneStateListener callStateListener;
	dbManager db;
	TelephonyManager tMgr;
	List<String[]> list;
	/**
	 * Kept as the raw "level" intent extra and parsed only in ShowResult, so it must hold a
	 * decimal integer by then or parseInt throws.
	 */
	String level="";
	/**
	 * Index of the next row of list to display; LoadQues and getNextQuestion read the row here and
	 * then advance it by one.
	 */
	public int list_pointer=0;
	/**
	 * Number of questions shown so far, used only to pick the "More To Go" label.
	 */
	public int currentindex=0;
	private AdView mAdView;
	 
	/**
	 * Any message, whatever its content, makes all four option views play the shake animation.
	 */
	private Handler shakeHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			opt1Img.startAnimation(shake);
			opt2Img.startAnimation(shake);
			opt3Img.startAnimation(shake);
			opt4Img.startAnimation(shake);
		}
	};

	/**
	 * Any message reloads the row at list_pointer through LoadQues, which also resets the score.
	 */
	private Handler loadQuesHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			LoadQues();
		}
	};

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_quiz);
		
		// Installed as the process-wide default, so uncaught exceptions on any thread go to this
		// handler.
		Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
		
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		
		// This infinite blink is attached to the next button after a correct answer; because it
		// never ends by itself, btn_click must clear it with clearAnimation.
		animation = new AlphaAnimation(1, .1f); // Change alpha from fully visible to almost invisible
	    animation.setDuration(500); // duration - half a second
	    animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
	    animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
	    animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in 
	    pushdownin= AnimationUtils.loadAnimation(this, R.anim.push_down_in);
		shake = AnimationUtils.loadAnimation(this, R.anim.shake);
	    rightin= AnimationUtils.loadAnimation(this, R.anim.push_right_in);
	    leftin= AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		message=(ImageView)findViewById(R.id.message);
		opt1Img =(TextView)findViewById(R.id.option_A);
		opt2Img = (TextView)findViewById(R.id.option_B);
		opt3Img = (TextView)findViewById(R.id.option_C);
		opt4Img = (TextView)findViewById(R.id.option_D);
		ques= (TextView) findViewById(R.id.ques);
		questionleft = (TextView) findViewById(R.id.questionsleft);
		// Rows must be parsed and shuffled before LoadQues below, which reads list at index 0; the
		// order of questions therefore differs on each launch.
		list = parseCSV("test3.csv");
		Collections.shuffle(list, new Random());
		result_intent= new Intent(this, Result.class);
		level = getIntent().getStringExtra("level");
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to true when the user never set the preference; here it is only read and
		// logged.
		vibrate =preferences.getBoolean("vbr",true);
		// Gates every sound in PlaySound; defaults to true.
		sound =preferences.getBoolean("snd",true);
		btn_next = (Button) findViewById(R.id.btn_next_main);
		// Next button and message start blank so nothing is shown or tappable-looking until an
		// answer is given.
		btn_next.setBackgroundResource(R.drawable.blank);
		message.setBackgroundResource(R.drawable.blank);
		LoadQues();
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		opt1Img.startAnimation(leftin);
		opt2Img.startAnimation(rightin);
		opt3Img.startAnimation(leftin);
		opt4Img.startAnimation(rightin);
		ques.startAnimation(pushdownin);
		questionleft.startAnimation(pushdownin);
	}
	
	
	/**
	 * Reads every CSV row of the named asset into a new list; on an IOException the stack trace is
	 * printed and the rows read so far, possibly none, are returned, so the result is never null.
	 */
	public List<String[]> parseCSV(String fileName){
    	List<String[]> list = new ArrayList<String[]>();
    	// try-with-resources closes the reader, and the asset stream it wraps, even when reading
    	// fails.
    	try (CSVReader in = new CSVReader(new InputStreamReader(getAssets().open(fileName)))) {
    			String[] line;
    	    	while ((line = in.readNext()) != null) {
    	    		list.add(line);
    			}
    			
    	}catch(IOException e) {
    			e.printStackTrace(); 
    	}
    	
		return list;
	}
	
	
	/**
	 * Hands status, score and the level as an int to Result, then finishes this screen so back
	 * does not return to a completed quiz.
	 */
	public void ShowResult(String status) { 
		
		result_intent.putExtra("status",status );
		result_intent.putExtra("score",score);
		result_intent.putExtra("level",Integer.parseInt(level));
		Log.d("In ShowResult********************","***");
		// The score is reset after being copied into the intent, so the next quiz starts at zero
		// even though the field is static.
		score=0;
		 startActivity(result_intent);
		 finish();
		
	}
	
	/**
	 * A wrong tap leaves img_click true, so the child can keep trying the same question without
	 * losing points; a correct tap scores once and switches input over to the next button.
	 */
	public void onclick_option(View v) {
		if(img_click){ 
			// The option view's tag must be an integer string matching the CSV answer numbering,
			// otherwise parseInt throws.
			int buttonSelected = Integer.parseInt(v.getTag().toString());
			if (buttonSelected == correctAnswer) { 
				score++;
				img_click=false;
				btn_click=true;
					btn_next.setBackgroundResource(R.drawable.nextnew);
					btn_next.startAnimation(animation);
					message.setBackgroundResource(R.drawable.welldone);
					PlaySound("welldone");
			}
			else { 
				PlaySound("Tryagain");
				btn_next.setBackgroundResource(R.drawable.blank);
				message.setBackgroundResource(R.drawable.tryagain);
				
			} 
		}
	} 
	
	/**
	 * Ignored until a correct answer has set btn_click; then it re-enables the options and moves
	 * on, where getNextQuestion may end the quiz instead.
	 */
	public void btn_click(View v) {
		if(btn_click){
			btn_click=false;
			img_click=true;
			// Stops the infinite blink started in onclick_option; without this the button would
			// keep fading after it is hidden.
			v.clearAnimation();
			PlaySound("nextbutton");
			message.setBackgroundResource(R.drawable.blank);
			getNextQuestion();
		}
	}
	
	public void btn_infoclick(View v) {
			message.setBackgroundResource(R.drawable.blank);
			PlaySound("nextbutton");
		    showCustomDialog();
		
	}
	

	/**
	 * Builds a fresh full-screen translucent dialog with the help text on each call; its close
	 * image routes to onClick in this activity.
	 */
	protected void showCustomDialog() {

        Log.e("In showCustomDialog","*********");
        dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.popup_layout);
         
        Log.e("In showCustomDialog dialog created","*********");
 
         dialogtext=(TextView)dialog.findViewById(R.id.dialogtext);
         exitdialog=(ImageView)dialog.findViewById(R.id.imageView_close);
         
        dialogtext.setText("Click on the Number to answer the question  ");
        
        Log.e("In showCustomDialog button created","*********");
        try{
        exitdialog.setOnClickListener(this);
       }
        catch(Exception e){
        	 Log.e("Exception="+e.getMessage().toString(),"*********");
        }

         dialog.show(); 
         
    }

	@Override
    public void onClick(View v) {
		// Only the dialog's close image is handled; other views reaching this listener are
		// ignored.
		switch (v.getId()) {
		case R.id.imageView_close:
			PlaySound("nextbutton");
			dialog.dismiss();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Shows the row at list_pointer with entry animations, or ends the quiz with status "Comp"
	 * once every row has been shown.
	 */
	private void getNextQuestion() {
		if(list_pointer<list.size())
		{
			Log.d("In getNextquestion vibrate="+vibrate+"** ","**");
			btn_next.setBackgroundResource(R.drawable.blank);
			message.setBackgroundResource(R.drawable.blank);
			// Example: a row {"3","2"} gives index 3 - 1 = 2, so the question and all four options
			// are read from position 2 of their arrays and correctAnswer becomes 2.
			String[] values_array=list.get(list_pointer);
			opt1Img.setText(Html.fromHtml(optiona[Integer.parseInt(values_array[0])-1]));
			opt2Img.setText(Html.fromHtml(optionb[Integer.parseInt(values_array[0])-1]));
			opt3Img.setText(Html.fromHtml(optionc[Integer.parseInt(values_array[0])-1]));
			opt4Img.setText(Html.fromHtml(optiond[Integer.parseInt(values_array[0])-1]));
			ques.setText(Html.fromHtml(questionTexts[Integer.parseInt(values_array[0])-1]));
			// There are 58 labels; currentindex 0 shows "57 More To Go" and 57 shows "Last
			// Question", and the modulo wraps back to the first label if more rows are shown.
			questionleft.setText(questionsLeftLabels[currentindex%questionsLeftLabels.length]);
			currentindex=currentindex+1;
			opt1Img.startAnimation(leftin);
			opt2Img.startAnimation(rightin);
			opt3Img.startAnimation(leftin);
			opt4Img.startAnimation(rightin);
			ques.startAnimation(pushdownin);
			questionleft.startAnimation(pushdownin);
			correctAnswer=Integer.parseInt(values_array[1]);
			list_pointer=list_pointer+1;
		}
		else
		{
			ShowResult("Comp");
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if(mp!=null){
			mp.release();
		}
	}
	
	/**
	 * Each call creates a new MediaPlayer, so overlapping calls play at the same time; an
	 * unrecognised key, or the sound preference being off, plays nothing.
	 */
	public void PlaySound(String result){	
		if(sound){
		      if("Comp".equals(result)){ 
		    	  MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.music_guitar);
				  mp.setOnCompletionListener(this);
				  mp.start();
		    	} 
		      if("Fail".equals(result)){
		    	  MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.music_crash);
				  mp.setOnCompletionListener(this);
				  mp.start();
		    	} 
		      if("Next".equals(result)){
		    	  MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.music_next);
				  mp.setOnCompletionListener(this);
				  mp.start();
		    	} 
		      if("goodjob".equals(result)){
		    	  MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.good_job);
				  mp.setOnCompletionListener(this);
				  mp.start();
		    	}
		      if("Tryagain".equals(result)){
		    	  MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.try_again);
				  mp.setOnCompletionListener(this);
				  mp.start();
		    	}
		      if("welldone".equals(result)){
		    	  MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.welldone);
				  mp.setOnCompletionListener(this);
				  mp.start();
		    	}
		      if("nextbutton".equals(result)){
		    	  MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.button_sound);
				  mp.setOnCompletionListener(this);
				  mp.start();
		    	}
	      }	
    }

	// Shows the question at the current list position without animating the views
	public void LoadQues() {
		score=0;
		if(list!=null)
		{
			// On the first call list_pointer is 0, so the first shuffled row is shown and
			// list_pointer then points at the second.
			String[] values_array=list.get(list_pointer);
			opt1Img.setText(Html.fromHtml(optiona[Integer.parseInt(values_array[0])-1]));
			opt2Img.setText(Html.fromHtml(optionb[Integer.parseInt(values_array[0])-1]));
			opt3Img.setText(Html.fromHtml(optionc[Integer.parseInt(values_array[0])-1]));
			opt4Img.setText(Html.fromHtml(optiond[Integer.parseInt(values_array[0])-1]));
			ques.setText(Html.fromHtml(questionTexts[Integer.parseInt(values_array[0])-1]));
			questionleft.setText(questionsLeftLabels[currentindex%questionsLeftLabels.length]);
			currentindex=currentindex+1;
			correctAnswer=Integer.parseInt(values_array[1]);
			list_pointer=list_pointer+1;
		}
		else
		{
			Toast.makeText(activity, "Error in fetching questions", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows an indeterminate progress dialog titled with the app name and keeps it in waitScreen
	 * so it can be dismissed later.
	 */
	private void loadingDialog(String msg) {
		waitScreen = ProgressDialog.show(this, getResources().getString(R.string.app_name), msg, true);
	}

	
	/**
	 * Question texts indexed by question number minus one; the four option arrays below run
	 * parallel to it, so entry i of each belongs to the same question.
	 */
	String[] questionTexts={
			"Which of the below numbers are in ascending order?",
			"In which of these sports a net is used?",
			"When you take away half of 6 from 9, What do you get?",
			"Which of does not travel on the road?",
			"Where is the heart located inside our body?",
			"This person flies the aeroplane?",
			"The city of Moscow is found in which country?",
			"Which word below is opposite to the word Clever?",
			"What is the Earth's primary source of energy?",
			"Which of these fruits is smallest in size?",
			"Which among these do you use to talk to others?",
			"Which month comes before November?",
			"Which month has 29 days in a leap year?",
			"What is the capital of Italy?",
			"Dairy products are made from what common liquid?",
			"In which of these sports, a bat is used?",
			"In which of these sports the ball is oval in shape?",
			"Which of these is usually not found in the dining room of a house?",
			"The brand Rolex is associated with which of the following?",
			"Where can we buy a cake?",
			"Which of these is smallest in size?",
			"Name the court jester in Emperor Akbar's court?",
			"Name the natinal flower of India?",
			"Which of these is not a musical instrument?",
			"Which of these are not in a School?",
			"Which word is the opposite of LONG?",
			"Name the smallest planet in our solar system?",
			"How many months in a year have 30 days?",
			"Which of these does not have wheels?",
			"Which among these is a bird?",
			"This person control the traffic?",
			"This person makes us learn in the School?",
			"Which of these sports is played outdoors?",
			"If you had 6 chocolates and your mother gave you 3 more, how many would you have?",
			"Which word is the opposite of BIG?",
			"In which of these places does a Doctor work?",
			"Name the capital of Japan?",
			"Which country has the highest population in the world?",
			"Which of these companies does not make a mobile phone?",
			"Which of these is not a bird?",
			"Which of these brands sells Pizza?",
			"How many days are there in December?",
			"We go to this person to Stitch our Clothes?",
			"In which of these places do we save our money?",
			"What is the color of a carrot?",
			"Which of these lives in water?",
			"Which of the below numbers is not an odd number?",
			"Which of these vehicles does a farmer use in his farm?",
			"Which of these is not used on water?",
			"What is the sweet substance made by Bees?",
			"Where does a bird live?",
			"Which of these fruits is Yellow in color?",
			"How many colors does a rainbow?",
			"Which is the tallest animal in the world?",
			"Which festival is the festival of lights?",
			"A little cow is called as?",
			"Which state is lucknow located?",
			"Zoology is the study of?"
  
    };
    
    /**
     * Progress labels picked by currentindex, counting down from 57 to "Last Question".
     */
    String[] questionsLeftLabels={
			"57 More To Go",
			"56 More To Go",
			"55 More To Go",
			"54 More To Go",
			"53 More To Go",
			"52 More To Go",
			"51 More To Go",
			"50 More To Go",
			"49 More To Go",
			"48 More To Go",
			"47 More To Go",
			"46 More To Go",
			"45 More To Go",
			"44 More To Go",
			"43 More To Go",
			"42 More To Go",
			"41 More To Go",
			"40 More To Go",
  "39 More To Go",
  "38 More To Go",
  "37 More To Go",
  "36 More To Go",
  "35 More To Go",
  "34 More To Go",
  "33 More To Go",
  "32 More To Go",
  "31 More To Go",
  "30 More To Go",
  "29 More To Go",
  "28 More To Go",
  "27 More To Go",
  "26 More To Go",
  "25 More To Go",
  "24 More To Go",
  "23 More To Go",
  "22 More To Go",
  "21 More To Go",
  "20 More To Go",
  "19 More To Go",
  "18 More To Go",
  "17 More To Go",
  "16 More To Go",
 "15 More To Go",
  "14 More To Go",
  "13 More To Go",
  "12 More To Go",
  "11 More To Go",
  "10 More To Go",
  "9 More To Go",
  "8 More To Go",
  "7 More To Go",
  "6 More To Go",
  "5 More To Go",
  "4 More To Go",
  "3 More To Go",
  "2 More To Go",
  "1 More To Go",
   "Last Question"  
    };
    /**
     * Text for option A of each question, in the same order as questionTexts.
     */
    String[] optiona={ //Q1
			"12,22,32,42",
			"Table Tennis",
			"3",
			"Train",
			"Chest",
			"Pilot",
			"Sweden",
			"Stupid",
			"The Sun",
			"Grape",
			"Television",
			"June",
			"March",
			"New York",
			"Water",
			"Football",
			"Rugby",
			"Refrigerator",
			"Watches", //Q19
			"School",
			"Truck",
			"Tansen",
			"Red Rose",
			"Drums",
			"Play Area",
			"Small",
			"Venus",
			"5",
			"Car",
			"Lion",
			"Traffic Police",
			"Postman", //Q32
			"Badminton",
			"10", 
			"None",
			"Hospital",
			"Shanghai",
			"Australia",
			"Apple",
			"Kangaroo",
			"Dominos",
			"31",
			"Scientist",
			"Bank",
			"Blue",
			"Fish",
			"45",
			"Boat",
			"Yacht",
			"Milk",
			"Water",
			"Mango",
			"5",
			"Zebra",
			"Holi",
			"Calf",
			"Andhra Pradesh",
		"Birds"
  
    };
    /**
     * Text for option B of each question, in the same order as questionTexts.
     */
    String[] optionb={ //OP B
			"42,32,22,12",//Q1
			"Cricket",
			"6",
			"Bus",
			"Lower Back",
			"Doctor",
			"Russia",
			"Intelligent",
			"Land",
			"Water Melon",
			"Cooker",
			"December",//Q12
			"January",
			"London",
			"Juice",
			"Basketball",
			"Cricket",
			"Dining Table",
			"Food",
			"Hospital", //Q20
			"Car",
			"Birbal",
			"Lotus",
			"Fork",
			"Police Station",
			"Short",
			"Earth",
			"3",
			"Bus",
			"Peacock",
			"Chef",
			"Teacher",
			"Table Tennis",
			"7",
			"Little",
			"Hotel",
			"Honshu",
			"India",
			"Nokia",
			"Parrot",
			"McDonalds",
			"28",
			"Tailor",
			"Hotel",
			"Orange",
			"Rabbit", 
			"53",
			"Tractor",
			"Boat",
			"Sugar",
			"Cave",
			"Water Melon",
			"3",
			"Giraffe",
			"Diwali",
		"Pub",
		"Maharashtra",
		"Planets"
    };
    
    
    /**
     * Text for option C of each question, in the same order as questionTexts.
     */
    String[] optionc={ //OP C
			"32,22,12,42",
			"Base Ball",
			"0",
			"Car",
			"Head",
			"Tailor",
			"Bulgaria",
			"Smart",
			"Water",
			"Mongo",
			"Telephone",
			"January",
			"February",
			"Rome",
			"Honey",
			"Volleyball",
			"Football",
			"Chair",
			"Music",
			"Office", //Q20
			"Bicycle",
			"Abdul Rahim",
			"White Rose",
			"Piano",
			"Dining Room",
			"Little",
			"Saturn",
			"4",
			"Train",
			"Tiger",//Q30
			"Doctor",
			"Mechanic",
			"Lawn Tennis",
			"8",
			"Small",
			"Army",
			"Tokyo",
			"USA",
			"Samsung",
			"Sparrow",//Q40
			"KFC",
			"29",
			"Teacher",
			"Hospital",
			"Green",
			"Snail", 
			"33",
			"Car",
			"Ship",
			"Beet",
			"Nest",
			"Grape",
			"8",
			"Elephant",
			"Dussera",
			"Cub",
			"Uttar Pradesh",
			"Animals"
  
    };
    
    
    /**
     * Text for option D of each question, in the same order as questionTexts.
     */
    String[] optiond={  //OP D
    		"12,32,22,42", //Q1
    		"Swimming",
			"9",
			"Bicycle",
			"Legs",
			"Flyer",
			"Romania",
			"Brilliant",
			"The Moon",
			"Orange",
			"Oven",
			"October", //12
			"June",
			"Paris",
			"Milk",
			"Cricket",
			"Tennis",
			"Shoe Rack",
			"Computers",
			"Bakery",//20 
			"Train",
			"Man Singh",
			"Pink Rose",
			"Guitar",
			"Class Room",
			"Less",
			"Mercury",
			"6",
			"Ship",
			"Elephant",
			"Police Man",
			"Astronaut",
			"Cricket",
			"9",
			"Few",
			"Bank",
			"Singapore",
			"China",
			"Nissan",
			"Eagle",//40
			"Burger King",
			"30",
			"Doctor", 
			"Office", 
			"White", 
			 "Bird",
			"70", 
			"Train",
			"Bicycle",
			"Honey",
			"Stable",//51
			"Orange",
			"7",
			"Rhino",
			"Raksha Bandhan",
			"Kitten",
			"Karnataka",
			"Fish"
    };
    
}
