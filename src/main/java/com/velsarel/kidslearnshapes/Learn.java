/*
 * Lets a child step through fifty pictures, each with a caption. The arrays images and name_array
 * are parallel and are indexed by img_postion, and the Next and Previous handlers move that index
 * and redraw both views. onCreate must run first, because it binds the ImageView and TextView
 * those handlers write to, and it also loads a banner ad. An info handler opens a full-screen help
 * dialog whose close icon routes back through this activity's onClick, which dismisses the stored
 * dialog. An inner BaseAdapter can serve the same drawables to a Gallery.
 */
package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Learn extends Activity implements View.OnClickListener{

	
	Gallery gallery;
	Button btnSearch;
	Button btnCancel;
	ImageView imgbtn;
	ImageView imageview1;
	TextView flower_name;
	Resources res;
	Button btn;
	private AdView mAdView;
	
	
	int[] colormy = new int[50];
	/**
	 * Index into images and name_array, kept between 0 and images.length - 1 (49) by btn_click. It
	 * starts at 0, so a first Previous press fills the views with entry 0.
	 */
	public int img_postion = 0;

	int[] images = new int[]{R.drawable.airplane,R.drawable.bike,R.drawable.book,R.drawable.bus,R.drawable.chair
			,R.drawable.football,R.drawable.hat,R.drawable.mickeymouse,R.drawable.pencil,R.drawable.shoes,
			R.drawable.baby,R.drawable.boat,R.drawable.box,R.drawable.butterfly,R.drawable.camera,R.drawable.car,
			R.drawable.horse,R.drawable.phone,R.drawable.sheep,R.drawable.train,
			 R.drawable.ambulance,R.drawable.bottle,R.drawable.cafe,R.drawable.gun,R.drawable.radio,
			 R.drawable.sofa,R.drawable.sunglass,R.drawable.time,R.drawable.torch,R.drawable.tv,
			 R.drawable.antenna,R.drawable.christmastree,R.drawable.cow,R.drawable.earth,R.drawable.envelop,
			 R.drawable.flag,R.drawable.heart,R.drawable.keyboard,R.drawable.newspaper,R.drawable.padlock,
			 R.drawable.batman,R.drawable.bull,R.drawable.burger,R.drawable.calendar,R.drawable.cart,
			 R.drawable.crab,R.drawable.kettle,R.drawable.nappy, R.drawable.sweetpepper,R.drawable.worldmap,
		};
	

	/**
	 * Captions paired with images by position. Both arrays hold 50 entries, so any change must
	 * keep their order and length in step, or btn_click will show the wrong caption or index past
	 * the end.
	 */
	String[] name_array = new String[]{"Aeroplane", "Bicycle", "Book", "Bus", "Chair",
			"Football", "Hat", "Mickey Mouse", "Pencil", "Shoes",
			"Baby", "Boat", "Box", "Butterfly", "Camera",
			"Car", "Horse", "Mobile", "Sheep", "Train",
			"Ambulance", "Bottle", "Cup", "Gun", "Radio",
			"Sofa", "Sunglass", "Wall Clock", "Torch", "Television",
			"Antenna", "Christmas Tree", "Cow", "Earth", "Envelope",
			"Flag", "Heart", "Key Board", "News Paper", "Padlock",
			"Eagle", "Bull", "Burger", "Calender", "Cart",
			"Crab", "Kettle", "Nappy Pad", "Sweet Pepper", "World Map"};

	Dialog dialog;
	String num3;
	TextView description;
	TextView dialogtext;
	ImageView exitdialog;
	String[] description1;
	
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState); 
		description1 = getResources().getStringArray(R.array.description);
		setContentView(R.layout.learn);
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		

		imageview1=(ImageView)findViewById(R.id.image1); 
		flower_name = (TextView)findViewById(R.id.flower_name);
		res = getResources();


	}
	/**
	 * Handles the Next and Previous buttons by view id. Next stops at the last entry: at index 49
	 * it does nothing, and at index 10 it moves to 11 and shows images[11] and name_array[11].
	 * Previous steps back, and at index 0 it sets entry 0 again, so the views get filled even
	 * before anything was shown.
	 */
	public void btn_click(View v){
	    switch(v.getId()){
	    case R.id.btn_next:
			if (img_postion < images.length - 1) {
				img_postion++;

				imageview1.setImageResource(images[img_postion]);
				flower_name.setText(name_array[img_postion]);
			}
			break;

		case R.id.btn_previous:
			if (img_postion > 0) {
				img_postion--;
				imageview1.setImageResource(images[img_postion]);
				flower_name.setText(name_array[img_postion]);

			} else if (img_postion == 0) {

				 imageview1.setImageResource(images[img_postion]);
				 flower_name.setText(name_array[img_postion]);
			}
			break;

	    default:
		      break;
	     }
		
	}

	
	public void btn_infoclick(View v) {
		
		showCustomDialog();
		
	}

	protected void showCustomDialog() { 
		// custom dialog

		Log.e("In showCustomDialog", "*********");

		
		// A new Dialog is built on each call and kept in dialog, which is the one onClick
		// dismisses when the close icon is tapped.
		dialog = new Dialog(Learn.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.popup_layout);
		Log.e("In showCustomDialog dialog created", "*********");
		
		dialogtext = (TextView)dialog.findViewById(R.id.dialogtext);
		exitdialog = (ImageView)dialog.findViewById(R.id.imageView_close);
		dialogtext.setText("Click on the Next / Previous buttons to Learn.");

		Log.e("In showCustomDialog button created", "*********");
		try
		{
			exitdialog.setOnClickListener(this);

		}
		catch(Exception e){
			Log.e("Exception="+e.getMessage().toString(), "*********");
		}
		dialog.show();
		
	}
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.imageView_close:
			dialog.dismiss();
			break;

		default:

			break;
		}

	}

	public class ImageAdapter extends BaseAdapter{
		int itembackground;
		Context context;

		public ImageAdapter(Context c) {
			// Takes galleryItemBackground from the Gallery1 styleable as the item background, or 0
			// when it is unset. The TypedArray is recycled once that value is read.
			TypedArray styledAttrs = obtainStyledAttributes(R.styleable.Gallery1);
			context = c;
			itembackground = styledAttrs.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			styledAttrs.recycle();
		}

		public int getCount() {

			return images.length;
		}

		public Object getItem(int position) {

			// Returns the position itself, boxed, rather than a drawable id.
			return position; 
		}

		public long getItemId(int position) {

			return position;
		}
		/**
		 * Builds a fresh ImageView for images[position] when convertView is null, and otherwise
		 * reuses convertView. Either way it applies the gallery item background read in the
		 * constructor.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView imageview;

			if (convertView == null) {
				Log.d("In getview", "*");
				imageview = new ImageView(context);
				imageview.setImageResource(R.drawable.airplane);
				
					
					imageview.setImageResource(images[position]);
				
				Log.d("img set ", "*");
			} else {
				imageview = (ImageView) convertView;
			}

			imageview.setBackgroundResource(itembackground);


			return imageview;
		}
	}

}
