/*
 * Lets the user pick a colour for one home screen tile, then keep it or back out. The tile being
 * edited is known only through the static TileSettings.sPref_string. The apply handler reads the
 * wheel's colour, paints the preview and writes the colour to the default shared preferences under
 * COLOR_CHOICE and a per-tile key. Save runs apply through performClick, paints
 * TileSettings.sColorPicker_imgbtn and starts TileSettings with the colour in its extras. The
 * cancel button and onBackPressed run the same restore steps: they repaint the edited tile's
 * static view on MetroHomeScreenFragement from the colour int TileSettings holds, then start
 * TileSettings with a cancel marker. Every exit ends with finish.
 */
package one.shot.metro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.crittercism.app.Crittercism;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

/**
 * Screen for picking one colour for a single home screen tile. Which tile is being edited is read
 * from TileSettings.sPref_string. Three actions: apply, which saves to preferences and updates the
 * preview; save, which applies and returns the colour to TileSettings; and cancel or Back, which
 * restores the tile's previous background.
 */
public class ColorPickerClass extends Activity implements ColorPicker.OnColorChangedListener{

	/**
	 * Colour wheel whose getColor() is where apply and save read the colour. Nothing else in this
	 * class holds a pending colour, because onColorChanged stores nothing.
	 */
	private ColorPicker mColorPicker;
	/**
	 * Saturation/value bar. Once linked to the wheel in onCreate, moving it changes the colour
	 * that getColor() returns.
	 */
	private SVBar svBar;
	 /**
	  * Opacity bar, also linked to the wheel. Its position becomes the alpha byte of the ARGB int
	  * from getColor(); for example, fully opaque red is 0xFFFF0000.
	  */
	 private OpacityBar mOpacityBar;
	 /**
	  * Apply button (R.id.button1). Its click handler is the one apply step, which the save
	  * handler also runs through performClick.
	  */
	 private Button mChangeColor_btn;
	/**
	 * Preview swatch. It is painted only when apply runs, not while the wheel is dragged.
	 */
	private ImageView mColor_test;
	private Button mSave_btn;
	private Button mCancel_btn;
	
	/**
	 * App-wide default shared preferences. It is assigned in onCreate before any listener can
	 * fire, and the apply handler is the only place here that writes to it.
	 */
	public SharedPreferences pref;
	
	/**
	 * Set when the apply button is pressed, which Save also does, and read by Save.
	 */
	public int mColorChoice_int;

	/**
	 * Heading view, given the same asset font as the three buttons.
	 */
	public TextView mColorChooserHeading_txt;
	Typeface font;
	
	/**
	 * Rebuilt on every exit (save, cancel and Back) and used only inside the handler that builds
	 * it. The field just carries it from creation to startActivity.
	 */
	public Intent mBackToSettngs_intent;
	/**
	 * Wires the views, font, picker bars and the three click handlers. Nothing is read from the
	 * launching intent, so which tile is edited depends wholly on TileSettings.sPref_string at the
	 * moment a button is pressed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called right after super.onCreate, so it sets the animation for the transition that
		// opened this screen. onPause sets the animation for leaving.
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		// Must come before the findViewById calls below; otherwise they return null and the first
		// setTypeface call throws.
		setContentView(R.layout.color_picker_layout);
		
		Log.i("WINDOWS_8_LAUNCHER", "COLOR PICKER CLASS");
		
		// Each cast assumes the layout declares that id with that view class. A mismatch throws
		// ClassCastException while the screen opens.
		mColorPicker = (ColorPicker)findViewById(R.id.picker);
        svBar = (SVBar)findViewById(R.id.svbar);
        mOpacityBar = (OpacityBar)findViewById(R.id.opacitybar);
        mChangeColor_btn = (Button)findViewById(R.id.button1);
        mColor_test = (ImageView)findViewById(R.id.color_test);
        
        mSave_btn = (Button)findViewById(R.id.save_color_btn);
        mCancel_btn = (Button)findViewById(R.id.cancel_color_btn);
        
        mColorChooserHeading_txt = (TextView)findViewById(R.id.colorchooserHeading_txt);
        // Loads the font from the assets folder at font/metro.ttf. If that file is absent,
        // createFromAsset throws and the screen fails to open.
        font = Typeface.createFromAsset(getAssets(), "font/metro.ttf");
		mColorChooserHeading_txt.setTypeface(font);
		mChangeColor_btn.setTypeface(font);
		mSave_btn.setTypeface(font);
		mCancel_btn.setTypeface(font);
		
        // Linking the bars makes them edit the wheel's colour. getColor() then combines the hue
        // from the wheel, saturation and value from the SV bar, and alpha from the opacity bar.
        mColorPicker.addSVBar(svBar);
		mColorPicker.addOpacityBar(mOpacityBar);
		// The registered callback is empty, so dragging triggers no preview or save; the colour is
		// taken only when a button is pressed.
		mColorPicker.setOnColorChangedListener(this);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Apply handler. It runs synchronously inside the save handler through performClick, so
		// anything added here also happens on save.
		mChangeColor_btn.setOnClickListener(new View.OnClickListener() {
			
        	@Override
			public void onClick(View v) {
        		// Leaves a Crittercism breadcrumb so a later crash report shows that apply was
        		// pressed; save and cancel leave their own numbered breadcrumbs.
        		String bs ="My Breadcrumb--ColorPickerClass";
				Crittercism.leaveBreadcrumb(bs);
				
				mColor_test.setBackgroundColor(mColorPicker.getColor());
				// Marks the applied colour as the wheel's old centre colour, so further changes
				// are shown against what was last applied.
				mColorPicker.setOldCenterColor(mColorPicker.getColor());
				
				// Kept in a field because the save handler reads it right after performClick
				// returns, to paint the TileSettings button and fill the extras.
				mColorChoice_int = mColorPicker.getColor();
				
				// Store the chosen color globally and for the tile being edited
				SharedPreferences.Editor editor = pref.edit();
				// COLOR_CHOICE is written on every apply, whatever the tile. When sPref_string is
				// null or matches none of the keys below, it is the only key written.
				editor.putInt("COLOR_CHOICE", mColorChoice_int);
				
				
				// Each branch maps a tile key to a preference key: the _btn suffix becomes
				// _COLOR_CHOICE. For example, music_btn with colour 0xFF3366CC stores
				// music_COLOR_CHOICE = 0xFF3366CC. date_and_time_setting keeps its full name,
				// giving date_and_time_setting_COLOR_CHOICE. The null test is repeated in every
				// condition, so a null key falls through all branches.
				if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn")) 
				{
					editor.putInt("dialer_COLOR_CHOICE", mColorChoice_int);
					// The dialer branch alone writes a second key. It overwrites
					// CUST_IMG_PATH_DIALER with the marker string nil_1 in the same commit as the
					// colour, replacing whatever that key held.
					editor.putString("CUST_IMG_PATH_DIALER", "nil_1");		
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("date_and_time_setting")) 
				{
					editor.putInt("date_and_time_setting_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("message_btn")) 
				{
					editor.putInt("message_COLOR_CHOICE", mColorChoice_int);
				}		
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("email_btn")) 
				{
					editor.putInt("email_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("flashlight_btn")) 
				{
					editor.putInt("flashlight_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("browser_btn")) 
				{
					editor.putInt("browser_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("settings_btn")) 
				{
					editor.putInt("settings_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("clock_btn")) 
				{
					editor.putInt("clock_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("camera_btn")) 
				{
					editor.putInt("camera_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("map_btn")) 
				{
					editor.putInt("map_COLOR_CHOICE", mColorChoice_int);
				}	
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("music_btn")) 
				{
					editor.putInt("music_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("calculator_btn")) 
				{
					editor.putInt("calculator_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("contact_btn")) 
				{
					editor.putInt("contact_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("organiser_btn")) 
				{
					editor.putInt("organiser_COLOR_CHOICE", mColorChoice_int);
				}
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("playstore_btn")) 
				{
					// Last mapped key. A key spelled differently from the strings tested here,
					// even by case, gets no per-tile entry, since equals is case-sensitive.
					editor.putInt("playstore_COLOR_CHOICE", mColorChoice_int);
				}
				// commit writes all staged keys at once, synchronously, before onClick returns. So
				// when save continues after performClick, the preferences already hold the new
				// colour.
				editor.commit();
				
				System.out.println("!!!!!!!!!!!!! COLOR preference saved!!!!!!!!!!!!!");
						
			}
		});
		
		// Save handler. It applies first, then returns to TileSettings with the colour; the order
		// matters because mColorChoice_int is only current after apply has run.
		mSave_btn.setOnClickListener(new View.OnClickListener() {
			
        	@Override
			public void onClick(View v) {
        		// Breadcrumb that marks a save in crash reports, separate from the apply
        		// breadcrumb that performClick also leaves.
        		String bs2 ="My Breadcrumb2--ColorPickerClass";
				Crittercism.leaveBreadcrumb(bs2);
				
				// Save applies the picker's current colour first, so the colour stored, painted
				// and sent is the one on the wheel even when apply was not pressed.
				mChangeColor_btn.performClick();
				// TileSettings.sColorPicker_imgbtn is a static view on TileSettings. It must
				// already be assigned when save is pressed, or this line throws
				// NullPointerException.
				TileSettings.sColorPicker_imgbtn.setBackgroundColor(mColorChoice_int);
				
				// Starts TileSettings as a new activity instead of returning a result. The extras
				// hold color_choice, the ARGB int, and COLOR set to selected_color, which tells
				// this exit apart from the cancel exit's COLOR_CANCEL extra.
				mBackToSettngs_intent = new Intent(ColorPickerClass.this, TileSettings.class);
				Bundle b = new Bundle();
				b.putInt("color_choice", mColorChoice_int );
				b.putString("COLOR", "selected_color");
				
				mBackToSettngs_intent.putExtras(b);
				startActivity(mBackToSettngs_intent);
				// Finishing removes this screen, so Back from TileSettings does not come back to
				// the picker.
				finish();
			}
		});
		
		
		
		// Cancel handler. It discards the wheel's colour without touching preferences, so anything
		// an earlier apply committed stays stored. Only the tile's on-screen background is put
		// back from the int TileSettings holds.
		mCancel_btn.setOnClickListener(new View.OnClickListener() {
			
        	// Silences lint's new-API warning for setBackground, which exists only from API 16
        	// (JELLY_BEAN). Every setBackground call in this handler sits behind an SDK_INT check.
        	@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
        		String bs3 ="My Breadcrumb3--ColorPickerClass";
				Crittercism.leaveBreadcrumb(bs3);
				
				// The extras carry only COLOR_CANCEL, with no colour value, so TileSettings gets
				// no colour from this exit.
				mBackToSettngs_intent = new Intent(ColorPickerClass.this, TileSettings.class);
				Bundle b_cancel = new Bundle();
				b_cancel.putString("COLOR_CANCEL", "color_cancel" );
				mBackToSettngs_intent.putExtras(b_cancel);
				// Logs the tile key, which helps when no branch below matches and nothing is
				// restored.
				System.out.println("TileSettings.prefString======="+TileSettings.sPref_string);
				
				// Restore the tile's previous background
				if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn")) 
				{
					// setBackground exists only from API 16, so older releases use the deprecated
					// setBackgroundDrawable. Either way the current drawable is cleared before the
					// colour or default resource is set.
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
		    	            
		    	   	} else{
		    	   			
						MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	
		    	   	// A stored int of 0 means no custom colour, so the tile gets its default
		    	   	// drawable. For example, sDialerColorPrefInt = 0xFF00AA00 paints the dialer
		    	   	// tile green, and 0 paints phone_bg. This also means fully transparent black
		    	   	// (0) can never be restored as a colour.
		    	   	if(TileSettings.sDialerColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundColor(TileSettings.sDialerColorPrefInt);
		    	   	
		    	   	else
		    	   		MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundResource(R.drawable.phone_bg);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("message_btn")) 
				{
					// Same steps as the dialer branch for the message tile. The static
					// MetroHomeScreenFragement view must already be assigned, or the clear call
					// throws NullPointerException.
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sMessage_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	
		    	   	if(TileSettings.sMessageColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundColor(TileSettings.sMessageColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundResource(R.drawable.message_bg);
				}
						
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("email_btn")) 
				{
					// The numbered prints mark in the log which restore branch ran; the Back path
					// prints the same numbers.
					System.out.println("----------------------------------3");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sEmail_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	
		    	   	if(TileSettings.sEmailColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundColor(TileSettings.sEmailColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundResource(R.drawable.mail_bg);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("flashlight_btn")) 
				{
					System.out.println("----------------------------------4");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sFlashlight_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	// The flashlight tile follows the same rule: a nonzero saved int is used as
		    	   	// the colour, and 0 gives flashlight_bg.
		    	   	if(TileSettings.sFlashlightColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundColor(TileSettings.sFlashlightColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundResource(R.drawable.flashlight_bg);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("browser_btn")) 
				{
					System.out.println("----------------------------------5");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sBrowser_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	if(TileSettings.sBrowserColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundColor(TileSettings.sBrowserColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundResource(R.drawable.browser_bg);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("settings_btn")) 
				{
					System.out.println("----------------------------------6");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sSettings_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	if(TileSettings.sSettingsColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundColor(TileSettings.sSettingsColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundResource(R.drawable.settings_bg);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("clock_btn")) 
				{
					System.out.println("----------------------------------7");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sClock_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sClock_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	// The clock tile's default is alarm_bg1, so a clock tile with no saved colour
		    	   	// gets that drawable rather than a plain colour.
		    	   	if(TileSettings.sClockColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sClock_imgbtn.setBackgroundColor(TileSettings.sClockColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sClock_imgbtn.setBackgroundResource(R.drawable.alarm_bg1);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("camera_btn")) 
				{
					System.out.println("----------------------------------8");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sCamera_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	if(TileSettings.sCameraColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundColor(TileSettings.sCameraColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundResource(R.drawable.cam_bg);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("contact_btn")) 
				{
					System.out.println("----------------------------------9");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sContact_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sContact_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	if(TileSettings.sContactColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sContact_imgbtn.setBackgroundColor(TileSettings.sContactColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sContact_imgbtn.setBackgroundResource(R.drawable.contact_bg);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("date_and_time_setting")) 
				{
					System.out.println("---------------------------------10");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	// The date and time tile is matched by its full key, date_and_time_setting,
		    	   	// without the _btn suffix the other tiles use.
		    	   	if(TileSettings.sDateAndTimeSettingColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundColor(TileSettings.sDateAndTimeSettingColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundResource(R.drawable.time_bg1);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("map_btn")) 
				{
					System.out.println("----------------------------------11");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sMap_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sMap_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	if(TileSettings.sMapColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sMap_imgbtn.setBackgroundColor(TileSettings.sMapColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sMap_imgbtn.setBackgroundResource(R.drawable.map_bg);
				}
			
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("music_btn")) 
				{
					System.out.println("----------------------------------12");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sMusic_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	if(TileSettings.sMusicColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundColor(TileSettings.sMusicColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundResource(R.drawable.music_bg);
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("calculator_btn")) 
				{
					System.out.println("----------------------------------13");
					// Prints the calculator int before the restore, so the log shows which of the
					// two cases below will run.
					System.out.println("TileSettings.calculator_color_prefInt@@@@@@@@@"+TileSettings.sCalculatorColorPrefInt);
					
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sCalculator_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	
		    	   	// The prints 1 and 2 mark whether the saved colour or the default
		    	   	// calculator_bg was used.
		    	   	if(TileSettings.sCalculatorColorPrefInt != 0)
		    	   	{
		    	   		System.out.println("1");
		    	   		MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundColor(TileSettings.sCalculatorColorPrefInt);
		    	   	}
		    	   	else
		    	   	{
		    	   		System.out.println("2");
		    	   		MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundResource(R.drawable.calculator_bg);
		    	   	}
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("organiser_btn")) 
				{
					System.out.println("----------------------------------14");
					// The organiser tile's colour comes from TileSettings.sOrganizerColorPrefInt,
					// while the key and view names use organiser. The names differ, but all three
					// refer to the same tile.
					System.out.println("TileSettings.organizer_color_prefInt----COLOR_PICKER"+TileSettings.sOrganizerColorPrefInt);
				
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sOrganiser_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	
		    	   	if(TileSettings.sOrganizerColorPrefInt != 0)
		    	   	{
		    	   		MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundColor(TileSettings.sOrganizerColorPrefInt);
		    	   	}
		    	   	else
		    	   	{
		    	   		// The organiser default is calendar_bg.
		    	   		MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundResource(R.drawable.calendar_bg);
		    	   	}
				}
				
				else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("playstore_btn")) 
				{
					System.out.println("----------------------------------15");
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		    	            MetroHomeScreenFragement.sPlaystore_imgbtn.setBackground(null);
		    	   	} else{
						MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundDrawable(null);
		    	   	}
		    	   	if(TileSettings.sPlaystoreColorPrefInt != 0)
		    	   		MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundColor(TileSettings.sPlaystoreColorPrefInt);
		    	   	else
		    	   		MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundResource(R.drawable.playstore_bg);
				}
				
				// Starts TileSettings only after the restore above, so the tile already shows its
				// previous look when settings reappear; finish then removes the picker.
				startActivity(mBackToSettngs_intent);
				finish();
			}
		});
        
        
	}

	/**
	 * Empty on purpose as far as this class goes. The colour is read from the wheel only inside
	 * the apply handler, never as it changes.
	 */
	@Override
	public void onColorChanged(int color) {
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Builds the same COLOR_CANCEL intent as the cancel button, so TileSettings gets an
		// identical signal whichever way the user backs out.
		mBackToSettngs_intent = new Intent(ColorPickerClass.this, TileSettings.class);
		Bundle b_cancel = new Bundle();
		b_cancel.putString("COLOR_CANCEL", "color_cancel" );
		mBackToSettngs_intent.putExtras(b_cancel);
		System.out.println("TileSettings.prefString======="+TileSettings.sPref_string);
		
		// Restore the tile's previous background
		if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn")) 
		{
			System.out.println("----------------------------------1");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	// As in the cancel handler, a saved int of 0 selects the default drawable,
	    	   	// phone_bg, instead of a colour.
	    	   	if(TileSettings.sDialerColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundColor(TileSettings.sDialerColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundResource(R.drawable.phone_bg);
		}
		
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("message_btn")) 
		{
			System.out.println("----------------------------------2");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sMessage_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sMessageColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundColor(TileSettings.sMessageColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundResource(R.drawable.message_bg);
		}
				
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("email_btn")) 
		{
			System.out.println("----------------------------------3");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sEmail_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sEmailColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundColor(TileSettings.sEmailColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundResource(R.drawable.mail_bg);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("flashlight_btn")) 
		{
			System.out.println("----------------------------------4");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sFlashlight_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sFlashlightColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundColor(TileSettings.sFlashlightColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundResource(R.drawable.flashlight_bg);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("browser_btn")) 
		{
			System.out.println("----------------------------------5");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sBrowser_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sBrowserColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundColor(TileSettings.sBrowserColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundResource(R.drawable.browser_bg);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("settings_btn")) 
		{
			System.out.println("----------------------------------6");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sSettings_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sSettingsColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundColor(TileSettings.sSettingsColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundResource(R.drawable.settings_bg);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("clock_btn")) 
		{
			System.out.println("----------------------------------7");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sClock_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sClock_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	// As in the cancel path, the clock tile falls back to alarm_bg1, not a plain
	    	   	// colour.
	    	   	if(TileSettings.sClockColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sClock_imgbtn.setBackgroundColor(TileSettings.sClockColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sClock_imgbtn.setBackgroundResource(R.drawable.alarm_bg1);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("camera_btn")) 
		{
			System.out.println("----------------------------------8");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sCamera_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sCameraColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundColor(TileSettings.sCameraColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundResource(R.drawable.cam_bg);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("contact_btn")) 
		{
			System.out.println("----------------------------------9");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sContact_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sContact_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sContactColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sContact_imgbtn.setBackgroundColor(TileSettings.sContactColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sContact_imgbtn.setBackgroundResource(R.drawable.contact_bg);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("date_and_time_setting")) 
		{
			System.out.println("---------------------------------10");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sDateAndTimeSettingColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundColor(TileSettings.sDateAndTimeSettingColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundResource(R.drawable.time_bg1);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("map_btn")) 
		{
			System.out.println("----------------------------------11");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sMap_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sMap_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sMapColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sMap_imgbtn.setBackgroundColor(TileSettings.sMapColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sMap_imgbtn.setBackgroundResource(R.drawable.map_bg);
		}
	
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("music_btn")) 
		{
			System.out.println("----------------------------------12");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sMusic_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sMusicColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundColor(TileSettings.sMusicColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundResource(R.drawable.music_bg);
		}
		
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("calculator_btn")) 
		{
			System.out.println("----------------------------------13");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sCalculator_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	
	    	   	// The calculator branch keeps the same 1 and 2 log markers as the cancel handler,
	    	   	// so either path can be traced in the log.
	    	   	if(TileSettings.sCalculatorColorPrefInt != 0)
	    	   	{
	    	   		System.out.println("1");
	    	   		MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundColor(TileSettings.sCalculatorColorPrefInt);
	    	   	}
	    	   	else
	    	   	{
	    	   		System.out.println("2");
	    	   		MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundResource(R.drawable.calculator_bg);
	    	   	}
		}
		
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("organiser_btn")) 
		{
			System.out.println("----------------------------------14");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sOrganiser_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	// Reads sOrganizerColorPrefInt as the cancel handler does; keep the two paths in
	    	   	// step whenever a tile, key or default drawable changes.
	    	   	if(TileSettings.sOrganizerColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundColor(TileSettings.sOrganizerColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundResource(R.drawable.calendar_bg);
		}
		else if (TileSettings.sPref_string != null && TileSettings.sPref_string.equals("playstore_btn")) 
		{
			System.out.println("----------------------------------15");
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    	   	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	            MetroHomeScreenFragement.sPlaystore_imgbtn.setBackground(null);
	    	   	} else{
					MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundDrawable(null);
	    	   	}
	    	   	if(TileSettings.sPlaystoreColorPrefInt != 0)
	    	   		MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundColor(TileSettings.sPlaystoreColorPrefInt);
	    	   	else
	    	   		MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundResource(R.drawable.playstore_bg);
		}
		
		
		// Starts TileSettings, then finishes, in the same order as the cancel button, so both
		// exits leave the same activity stack.
		startActivity(mBackToSettngs_intent);
	        finish();
	}

	/**
	 * Sets the leaving animation each time the screen pauses, including after the finish in save,
	 * cancel or Back, to match the entry animation set in onCreate. super.onPause must still be
	 * called, as Activity requires.
	 */
	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_left);
		super.onPause();
	}

	
}
