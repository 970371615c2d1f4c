/*
 * Lets the user restyle one launcher tile: it previews the tile's icon, background and bound app
 * here, and on save pushes the result onto the live tile buttons that MetroHomeScreenFragement
 * holds statically. Control leaves for IconChooser, ColorPickerClass, ListInstalledApps, the
 * gallery and CropActivity. The gallery pick comes back through onActivityResult, and the other
 * outcomes come back as intent extras read in onCreate and onResume. So anything that has to last
 * across those trips is kept in the default SharedPreferences or in static fields. onCreate must
 * resolve the tile key from "button_pref" before any preview branch runs, and every later step,
 * from the radio buttons to save and cancel, switches on that same key.
 */
package one.shot.metro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.espiandev.showcaseview.ShowcaseView;
import com.github.espiandev.showcaseview.ShowcaseViews;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

import one.shot.constants.IconConstants;
import one.shot.metro.bindapplist.ListInstalledApps;

/**
 * Settings screen for a single home-screen tile. It covers the tile's icon, its background color
 * or custom image, and the application bound to it. The tile is named by the "Homeicon" extra, or
 * by the saved "button_pref" value when that extra is absent. The icon chooser, color picker and
 * app binder are opened with startActivity. Their outcome arrives as extras on a new intent to
 * this activity: "Index", "COLOR", "APP_CANCEL", "COLOR_CANCEL" and "APP_PACKAGE". onCreate checks
 * these in that order. When one intent carries several of them, the block that runs later is the
 * last to set the icon, the background and the name line.
 * <p>
 * Save applies the chosen icon, colour and app package straight to the static tile buttons of
 * MetroHomeScreenFragement. Cancel puts the tile's background back. Save, cancel and back all
 * clear the same short-lived preference keys and return to MetroLauncherActivity. Each tile's
 * icon visibility is kept in pref under "icon_visibility_" plus the tile name.
 * <p>
 * Most fields are public static, so every instance shares one copy and other classes can read
 * them without an instance. The values live only as long as the process does.
 */
public class TileSettings extends Activity {

	/**
	 * changeIcon_btn opens IconChooser, and it is the only view the visibility radios hide or
	 * show. save_btn is made visible from onResume. cancel_btn puts the home tile's background
	 * back and leaves. chooseImg_btn checks external storage and then opens the gallery. These are
	 * instance fields, so each onCreate looks them up again, unlike the static image buttons
	 * declared next.
	 */
	public Button changeIcon_btn, save_btn, cancel_btn, chooseImg_btn;
	/**
	 * Static: each onCreate replaces them with the views of the newest instance. They keep
	 * referring to those views after that instance is gone. sColorPicker_imgbtn is also the
	 * preview button on this screen. After a successful crop, onResume puts the tile's
	 * cropped custom image on it as the background.
	 */
	public static ImageButton sIcon_imgbtn, sColorPicker_imgbtn, sAppBinder_imgbtn;
	/**
	 * Each of these is rebuilt on every click of its button and kept in a field only as the last
	 * one built. The icon chooser intent is built from the activity. The colour picker and app
	 * binder intents are built from the application context. None is started for a result: their
	 * outcome is found later as extras on the intent that onCreate reads.
	 */
	public Intent iconChooser_Intent, colorPicker_Intent, bindApp_Intent;
	public Intent chooseImg_intent;
	/**
	 * Reassigned by every exit path: the icon, colour and package steps of save, the final step of
	 * save, cancel and back. Only the package step adds an extra, "PackageToHome", which carries
	 * the bound package name to MetroLauncherActivity on that one start.
	 */
	public Intent backToHomescreen_Intent;
	/**
	 * appName_txt shows either the stored app string for the tile or a fixed label such as
	 * "Dialer". For the date and time tile it is hidden together with appDetail_txt and
	 * appDetailHeader_txt. The two *_set_txt views only receive the font.
	 */
	public TextView tileSettingsHeader_txt, appDetailHeader_txt, appDetail_txt,
	appName_txt, tileColorPickerSet_txt,tileBindAppSet_txt;
	/**
	 * Instance field holding the "APP_PACKAGE" marker. It stays an empty string until an intent
	 * with extras is read.
	 * Starts as "" rather than null, unlike sHomeicon_string, sIndex_string, sColor_string and
	 * s7. The non-null check in onResume therefore passes unless something sets it to null. Only
	 * the value "app_package" lets the save handler bind an app package to the tile.
	 */
	public String mAppPackage_string = "";
	/**
	 * Static: these keep the last extras read by any instance. sHomeicon_string names the tile,
	 * while sIndex_string, sColor_string, sColorCancel_string and sAppCancel_string hold the
	 * return markers checked in onCreate.
	 * sHomeicon_string is also used as the fallback tile key when "button_pref" is not in the
	 * preferences.
	 */
	public static String sHomeicon_string = null, sIndex_string = null,
	sColor_string = null, sColorCancel_string = null, sAppCancel_string = null;
	public static String s7 = null;

	/**
	 * sPref_string is the tile key in use, taken from "button_pref". sAppPref_string holds the
	 * shared "APP_PACKAGE_PRF" value.
	 * The tile key is compared against fixed strings, and null matches no branch, so every
	 * per-tile step is skipped. The package name is copied into the tile's sPackageName field and
	 * its "<tile>_package" preference only when mAppPackage_string is "app_package".
	 */
	public static String sPref_string, sAppPref_string;
	/**
	 * The default shared preferences, held statically and reassigned by each onCreate.
	 * One preferences instance shared by every handler here. It holds the custom image paths, the
	 * icon indexes, the bound packages and the short-lived keys that save, cancel and back remove.
	 * This must be assigned before checkRadioButtonState or onRadioButtonClicked run. Both call it
	 * without a null check.
	 */
	public static SharedPreferences pref;
	/**
	 * Loaded from the asset font/metro.ttf in each onCreate and applied to the header, detail and
	 * name text views and to the change-icon, save and cancel buttons. chooseImg_btn and the two
	 * radio buttons keep the typeface the layout gives them.
	 */
	public Typeface font;
	/**
	 * iconIndex receives the "Position" extra from an icon pick. It is written straight into the
	 * tile's icon preference and later used as an index into IconConstants.mThumbIds, so it has to
	 * be a valid index of that array.
	 */
	public int index, iconIndex;
	/**
	 * Color values read from the per-tile color keys. 2 is the getInt default in most reads and is
	 * treated as "no color chosen".
	 * Tile colours are ARGB ints passed to setBackgroundColor. The value 2 means no colour was
	 * chosen. The save package step and the cancel handler also treat 0 as no colour, and 0 is
	 * what an unset static int holds.
	 * The date and time tile keeps only a color, with no app name or package name.
	 */
	public static int sColorPrefInt, sDialerColorPrefInt, sMessageColorPrefInt,
	sEmailColorPrefInt, sFlashlightColorPrefInt, sBrowserColorPrefInt,
	sSettingsColorPrefInt, sClockColorPrefInt, sContactColorPrefInt,
	sCalculatorColorPrefInt, sOrganizerColorPrefInt,
	sPlaystoreColorPrefInt, sMusicColorPrefInt,
	sCameraColorPrefInt, sMapColorPrefInt, sDateAndTimeSettingColorPrefInt;
	/**
	 * icon_Layout is hidden for the date and time tile and whenever the calculator menu flag is
	 * set. bindApp_Layout_btn is hidden only by the calculator flag. appBind_Layout is hidden for
	 * the date and time tile, both on first open and on a colour cancel.
	 */
	public LinearLayout bindApp_Layout_btn, icon_Layout,appBind_Layout;
	/**
	 * Section holding the app detail views. It is hidden for the date and time tile in the first
	 * preview pass and again in the colour-cancel block.
	 */
	public RelativeLayout appDetail_Layout;

	/**
	 * Each holds the string stored under "<tile key>_APP_PACKAGE_PRF", for example
	 * "dialer_btn_APP_PACKAGE_PRF", or the sentinel "NO APP SELECTED" when that key is absent. The
	 * sentinel makes appName_txt fall back to a fixed label, and any other stored value is shown
	 * as it is. They are reassigned by the first preview pass, by the APP_CANCEL block and, for
	 * every tile but the Play Store one, by the APP_PACKAGE block.
	 */
	public static String 
	//Dialer app name
	sAppNameString_Dialer, 
	//Message app name
	sAppNameString_Message,
	//Email app name
	sAppNameString_Email,
	//Flashlight app name
	sAppNameString_Flashlisght,
	//Browser app name
	sAppNameString_Browser,
	//Settings app name
	sAppNameString_Settings,
	//Clock app name
	sAppNameString_Clock,
	//Camera app name
	sAppNameString_Camera,
	//Map app name
	sAppNameString_Map,
	//Music app name
	sAppNameString_Music,
	//Contact app name
	sAppNameString_Contact,
	//Calculator app name
	sAppNameString_Calculator,
	//Organiser app name
	sAppNameString_Organiser,
	//Playstore app name
	sAppNameString_Playstore;

	/**
	 * Fourteen static package fields, one for each tile that can be bound to an app. The save
	 * handler copies sAppPref_string into the matching field and into the "<name>_package"
	 * preference, for example sPackageNameDialer and "dialer_package". They are written only by
	 * save, and only when this instance read the "app_package" marker. Otherwise a field keeps its
	 * value from earlier in the process, or stays null if it was never written.
	 */
	public static String sPackageNameDialer;
	public static String sPackageNameMessage;
	public static String sPackageNameEmail;
	public static String sPackageNameFlashlight;
	public static String sPackageNameBrowser;
	public static String sPackageNameSettings;
	public static String sPackageNameCamera;
	public static String sPackageNameClock;
	public static String sPackageNameMap;
	public static String sPackageNameContact;
	public static String sPackageNameCalculator;
	public static String sPackageNameMusic;
	public static String sPackageNameOrganiser;
	public static String sPackageNamePlaystore;

	/**
	 * Indexes into IconConstants.mThumbIds. The return paths use 300 as the default meaning "no
	 * stored index", and the icon chooser path uses 1.
	 * Only the field for the tile being saved is read from preferences. The others keep their
	 * earlier value, or 0 if never read.
	 * Icon preferences are instance fields, unlike the static color ints, so each new activity
	 * instance starts them at 0.
	 */
	public int mIconPrefInt, mClockIconPrefInt, mMessageIconPrefInt,
			mContactIconPrefInt, mBrowserIconPrefInt, mEmailIconPrefInt,
			mMapIconPrefInt, mMusicIconPrefInt, mOrganizerIconPrefInt,
			mFlashlightIconPrefInt, mPlaystoreIconPrefInt,
			mCalculatorIconPrefInt, mDialerIconPrefInt, mSettingsIconPrefInt,
			mCameraIconPrefInt;

	/**
	 * visible_rad and invisible_rad mirror the tile's "icon_visibility_<name>" preference. On
	 * open, checkRadioButtonState checks one of them from the stored flag, and
	 * onRadioButtonClicked writes the flag back when the user picks one.
	 */
	public RadioButton visible_rad, invisible_rad;

	public static IconConstants const_temp;
	public static Context context;
	/**
	 * getOutputMediaFile1 sets this to the Windows8LauncherCustImg folder under the public
	 * Pictures directory. It is static, so it keeps the last folder that method computed.
	 */
	public static File mCustMediaStorageDir;

	private static final float sShowCase_Scale = 0.5f;
	private static final float sShowCase_Scale2 = 0.75f;

	View mHolderLayout;
	/**
	 * One editor shared by onCreate and ShowCaseAsynTask.
	 * Used by the cancel handler and by ShowCaseAsynTask. The save handler declares its own local
	 * editor, which hides this field inside that handler.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Holds the five walkthrough targets queued in onCreate. They are shown only while
	 * "showcase_firstTime" is absent from preferences.
	 */
	ShowcaseViews showcaseViews;
	ShowcaseView.ConfigOptions configOptions = new ShowcaseView.ConfigOptions();

	/**
	 * Builds the screen in a fixed order: views and fonts, the first-run walkthrough, the
	 * date-time and calculator flags, the tile key, a first preview copied from the live home
	 * tile, and then one block per return marker. The first pass and the return blocks all write
	 * to the same preview views, so whichever block runs last for a given intent decides what is
	 * shown. The icon, colour, image and app button listeners are attached between those blocks.
	 * The save and cancel listeners are attached in onResume instead.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint({ "CutPasteId", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the entry animation. onPause sets the matching exit pair, hold and
		// push_out_to_left.
		this.overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		// The layout has to be set before any findViewById below. Without it every lookup returns
		// null and the first setTypeface call throws.
		setContentView(R.layout.tile_option);
		Log.i("WINDOWS_8_LAUNCHER", "TILE_SETTINGS");

		mHolderLayout = getLayoutInflater().inflate(
				R.layout.layout_home_screen, null);

		// These four sections are the ones the date-time and calculator paths hide. Each cast
		// assumes tile_option defines the id with that view type. A different type throws
		// ClassCastException here.
		bindApp_Layout_btn = (LinearLayout) findViewById(R.id.app_binder_layout);
		icon_Layout = (LinearLayout) findViewById(R.id.icon_layout);
		appBind_Layout = (LinearLayout) findViewById(R.id.app_bind_layout);
		appDetail_Layout = (RelativeLayout)findViewById(R.id.app_detail_layout);

		sIcon_imgbtn = (ImageButton) findViewById(R.id.icon_set_img_btn);
		sColorPicker_imgbtn = (ImageButton) findViewById(R.id.tile_colorpicker_img_btn);
		sAppBinder_imgbtn = (ImageButton) findViewById(R.id.app_binder_btn);
		changeIcon_btn = (Button) findViewById(R.id.change_icons);
		save_btn = (Button) findViewById(R.id.tile_save_btn);
		cancel_btn = (Button) findViewById(R.id.tile_cancel_btn);
		chooseImg_btn = (Button) findViewById(R.id.custom_img);

		tileSettingsHeader_txt = (TextView) findViewById(R.id.tile_settings_header_txt);
		appDetailHeader_txt = (TextView) findViewById(R.id.app_detail_show_txt);
		appDetail_txt = (TextView) findViewById(R.id.app_detail_name);
		appName_txt = (TextView) findViewById(R.id.appname_tileoptions);

		tileColorPickerSet_txt = (TextView) findViewById(R.id.tile_colorpicker_set_txt);
		tileBindAppSet_txt = (TextView) findViewById(R.id.tile_bindapp_set_txt);
		// The radio buttons are found here, before checkRadioButtonState runs further down,
		// because that method checks one of them without testing for null.
		visible_rad = (RadioButton) findViewById(R.id.icon_visibil);
		invisible_rad = (RadioButton) findViewById(R.id.icon_invisibil);

		// Font
		font = Typeface.createFromAsset(getAssets(), "font/metro.ttf");
		tileSettingsHeader_txt.setTypeface(font);
		appDetailHeader_txt.setTypeface(font);
		appDetail_txt.setTypeface(font);
		appName_txt.setTypeface(font);
		changeIcon_btn.setTypeface(font);
		save_btn.setTypeface(font);
		cancel_btn.setTypeface(font);
		tileColorPickerSet_txt.setTypeface(font);
		tileBindAppSet_txt.setTypeface(font);

		// Static, so this overwrites whatever an earlier instance read. It is null whenever the
		// starting intent carries no "Homeicon" extra.
		sHomeicon_string = getIntent().getStringExtra("Homeicon");

		// Showcase tour of the tile options, shown until it is acknowledged once
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The editor field created here is reused for the date-time and calculator flags below, by
		// ShowCaseAsynTask and by the cancel handler. Each commit writes synchronously and returns
		// whether it succeeded, and that result is not checked anywhere on this screen.
		editor = pref.edit();
		
		configOptions.block = false;
        configOptions.hideOnClickOutside = false;
        // The acknowledgement callback starts ShowCaseAsynTask, which stores "first" under
        // "showcase_firstTime", and then shows a short toast. Storing that value is what keeps the
        // walkthrough from appearing on later opens.
        showcaseViews = new ShowcaseViews(this,
                R.layout.showcase_view_template, new ShowcaseViews.OnShowcaseAcknowledged() {
                    @Override
                    public void onShowCaseAcknowledged(ShowcaseView showcaseView) {
                    	// The write runs on an AsyncTask worker thread rather than the UI thread,
                    	// and the toast on the next line is shown without waiting for it.
                    	new ShowCaseAsynTask().execute();
                       Toast.makeText(TileSettings.this, "Try customizing something", Toast.LENGTH_SHORT).show();
                        
                    }
                });
 
        // Five targets are queued: the visibility radio group, the change-icon button, the colour
        // preview, the custom image button and the app binder. The trailing float is the scale
        // value handed to the library: 0.75 for the radio group and 0.5 for the other four.
        showcaseViews.addView(new ShowcaseViews.ItemViewProperties(R.id.radiogrp1,
                R.string.icon_visibility,	R.string.icon_visibility_def,
                0.75f));
        showcaseViews.addView(new ShowcaseViews.ItemViewProperties(R.id.change_icons, R.string.icon_change,
        		R.string.icon_change_def, 0.5f));
        showcaseViews.addView(new ShowcaseViews.ItemViewProperties(R.id.tile_colorpicker_img_btn,
                		R.string.color_change,	R.string.color_change_def, 0.5f));
        showcaseViews.addView(new ShowcaseViews.ItemViewProperties(R.id.custom_img,
                R.string.cust_img,	R.string.cust_img_def, 0.5f));
        showcaseViews.addView(new ShowcaseViews.ItemViewProperties(R.id.app_binder_btn, 
        		R.string.app_bind,	R.string.app_bind_def, 0.5f));
 
        // A missing key returns the default "nil", so the walkthrough appears until
        // ShowCaseAsynTask stores a different value. getString throws ClassCastException if the
        // key ever held a non-string, and nothing here catches that.
        if(pref.getString("showcase_firstTime", "nil").equals("nil"))
        {
        	showcaseViews.show();
        }
		
		System.out.println("sHomeicon_string=======1st--->>"+sHomeicon_string);

		// Records in preferences that the date and time tile opened this screen, because the check
		// below reads the preference rather than sHomeicon_string.
		if (sHomeicon_string != null && sHomeicon_string.equals("date_and_time_setting")) {
			editor.putString("date_and_time_setting_button_clicked",
					"date_and_time_setting_true");
			editor.commit();
		}

		// For Date And Time Setting
		try {
			// getting from shared pref whether the date and time tile was pressed
			final String date_and_time_setting_pref = pref.getString(
					"date_and_time_setting_button_clicked", "1");
			// Read from preferences instead of sHomeicon_string, so the icon row and app binder
			// stay hidden on later intents that come back from a picker without "Homeicon". The
			// default "1" and any other value leave them visible. getString throws if the key holds
			// a non-string value, which the catch logs before onCreate continues.
			if (date_and_time_setting_pref
					.equals("date_and_time_setting_true")) {
				icon_Layout.setVisibility(View.GONE);
				sAppBinder_imgbtn.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Defaults to false, so the calculator flag below is set only when "no_hw_menu" was stored
		// as true.
		final boolean no_hw_menu = pref.getBoolean("no_hw_menu", false);
		// For CALCULATOR
		if (sHomeicon_string != null && sHomeicon_string.equals("calculator_btn") && no_hw_menu == true) {
			// Committed at once, so the check below sees it, and so do later onCreate calls that
			// arrive without "Homeicon". It stays until save, cancel or back removes
			// "calc_to_menu_clicked". The calculator colour step of save also removes it.
			editor.putString("calc_to_menu_clicked",
					"calc_to_menu_true");
			editor.commit();
		}
		// Like the date-time check, this reads the stored flag rather than the extra. Example:
		// opened from calculator_btn with no_hw_menu true, the flag holds "calc_to_menu_true" and
		// both the icon row and the app binder row are hidden. The default "NOT_TRUE", or any
		// other value, leaves them shown.
		try {
			// getting from shared pref whether the calculator tile acts as menu
			final String calc_to_menuString = pref.getString(
					"calc_to_menu_clicked", "NOT_TRUE");
			if (calc_to_menuString.equals("calc_to_menu_true")) {
				icon_Layout.setVisibility(View.GONE);
				bindApp_Layout_btn.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only a real "Homeicon" extra is stored. A return intent without it therefore keeps the
		// key saved on first open.
		if(sHomeicon_string!=null){
			// This local editor hides the field of the same name, but only inside this block.
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("button_pref", sHomeicon_string);
			editor.commit();
		}

		// The tile key comes from preferences, and sHomeicon_string is only the fallback for a key
		// that was never stored. Example: opened from the dialer tile, "Homeicon" is "dialer_btn"
		// and is saved above. A later return from the icon chooser has no "Homeicon", so
		// sHomeicon_string is null, yet this still yields "dialer_btn". When nothing was ever
		// stored and the extra is absent, the result is null and none of the tile branches below
		// run.
		sPref_string = pref.getString("button_pref", sHomeicon_string);

		// Dialer
		if (sPref_string != null && sPref_string.equals("dialer_btn")) {

			// First pass for the dialer tile. The preview copies the icon the live home button
			// shows right now, so it matches the home screen rather than the stored index. Any
			// exception while reading that icon is printed, and the preview keeps the icon from
			// the layout.
			try {
				Drawable iconDrawable = MetroHomeScreenFragement.sDialer_imgbtn
						.getDrawable();
				sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			// Whatever the home tile currently shows becomes the preview background: a solid
			// colour, its packaged drawable or a custom image.
			Drawable bgDrawable = MetroHomeScreenFragement.sDialer_imgbtn
					.getBackground();
			// setBackground exists only from API 16 (JELLY_BEAN), and older releases have
			// setBackgroundDrawable instead, whose deprecation warning the method annotation
			// suppresses. The same check guards the other Drawable background changes on this
			// screen.
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------1");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------2");
			}

			// A missing "dialer_btn_APP_PACKAGE_PRF" key yields the sentinel "NO APP SELECTED",
			// which shows the label "Dialer". Any stored string is shown in its place. The value
			// also stays in the static sAppNameString_Dialer.
			sAppNameString_Dialer = pref.getString("dialer_btn_APP_PACKAGE_PRF",
					"NO APP SELECTED");
			if(sAppNameString_Dialer.equals("NO APP SELECTED")){
				appName_txt.setText("Dialer");
			}else{
				appName_txt.setText(sAppNameString_Dialer);
			}

		}
		// Message
		else if (sPref_string != null && sPref_string.equals("message_btn")) {

			// Message tile, first pass. Only one branch of this chain runs, chosen by
			// sPref_string, so the preview's icon and background come from sMessage_imgbtn alone.
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sMessage_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sMessage_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------3");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------4");
			}
			// Example: with nothing under "message_btn_APP_PACKAGE_PRF", the name line reads
			// "Message". With a stored value, that value is shown instead.
			sAppNameString_Message = pref.getString("message_btn_APP_PACKAGE_PRF",
					"NO APP SELECTED");
			if(sAppNameString_Message.equals("NO APP SELECTED")){
				appName_txt.setText("Message");
			}else{
				appName_txt.setText(sAppNameString_Message);
			}

		}
		// Email
		else if (sPref_string != null && sPref_string.equals("email_btn")) {
			// Email tile, first pass. Same copy from the live home button. The label fallback is
			// "Email", and the stored value is kept in sAppNameString_Email.
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sEmail_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sEmail_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------5");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------6");
			}

			sAppNameString_Email = pref.getString("email_btn_APP_PACKAGE_PRF",
					"NO APP SELECTED");
			if(sAppNameString_Email.equals("NO APP SELECTED")){
				appName_txt.setText("Email");
			}else{
				appName_txt.setText(sAppNameString_Email);
			}

		}
		// Flash Light
		else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {

			// Flashlight tile, first pass. The name key is "flashlight_btn_APP_PACKAGE_PRF" and
			// the fallback label is "Flashlight". The value goes into the field
			// sAppNameString_Flashlisght under that exact name.
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sFlashlight_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sFlashlight_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------7");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------8");
			}

			sAppNameString_Flashlisght = pref.getString(
					"flashlight_btn_APP_PACKAGE_PRF", "NO APP SELECTED");
			if(sAppNameString_Flashlisght.equals("NO APP SELECTED")){
				appName_txt.setText("Flashlight");
			}else{
				appName_txt.setText(sAppNameString_Flashlisght);
			}

		}
		// Internet Browser
		else if (sPref_string != null && sPref_string.equals("browser_btn")) {

			// Browser tile, first pass. The icon and background are copied from sBrowser_imgbtn,
			// and the label falls back to "Browser".
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sBrowser_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sBrowser_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------9");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------10");
			}

			sAppNameString_Browser = pref.getString(
					"browser_btn_APP_PACKAGE_PRF", "NO APP SELECTED");
			if(sAppNameString_Browser.equals("NO APP SELECTED")){
				appName_txt.setText("Browser");
			}else{
				appName_txt.setText(sAppNameString_Browser);
			}

		}
		// Settings
		else if (sPref_string != null && sPref_string.equals("settings_btn")) {
			
			// Settings tile, first pass. The preview mirrors sSettings_imgbtn, and the label falls
			// back to "Settings".
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sSettings_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sSettings_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------11");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------12");
			}

			sAppNameString_Settings = pref.getString(
					"settings_btn_APP_PACKAGE_PRF", "NO APP SELECTED");
			if(sAppNameString_Settings.equals("NO APP SELECTED")){
				appName_txt.setText("Settings");
			}else{
				appName_txt.setText(sAppNameString_Settings);
			}

		}
		// Clock
		else if (sPref_string != null && sPref_string.equals("clock_btn")) {

			// Clock tile, first pass. The preview mirrors sClock_imgbtn, and the label falls back
			// to "Clock" when "clock_btn_APP_PACKAGE_PRF" is absent.
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sClock_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sClock_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------13");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------14");
			}

			sAppNameString_Clock = pref.getString("clock_btn_APP_PACKAGE_PRF",
					"NO APP SELECTED");
			if(sAppNameString_Clock.equals("NO APP SELECTED")){
				appName_txt.setText("Clock");
			}else{
				appName_txt.setText(sAppNameString_Clock);
			}

		}
		// Camera
		else if (sPref_string != null && sPref_string.equals("camera_btn")) {

			// Camera tile, first pass. The preview mirrors sCamera_imgbtn, and the label falls
			// back to "Camera".
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sCamera_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sCamera_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------cam1");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------cam2");
			}

			sAppNameString_Camera = pref.getString("camera_btn_APP_PACKAGE_PRF",
					"NO APP SELECTED");
			if(sAppNameString_Camera.equals("NO APP SELECTED")){
				appName_txt.setText("Camera");
			}else{
				appName_txt.setText(sAppNameString_Camera);
			}

		}
		// Map
		else if (sPref_string != null && sPref_string.equals("map_btn")) {

			// Map tile, first pass. The preview mirrors sMap_imgbtn, and the label falls back to
			// "Map".
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sMap_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sMap_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------15");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------16");
			}

			sAppNameString_Map = pref.getString("map_btn_APP_PACKAGE_PRF",
					"NO APP SELECTED");
			if(sAppNameString_Map.equals("NO APP SELECTED")){
				appName_txt.setText("Map");
			}else{
				appName_txt.setText(sAppNameString_Map);
			}

		}
		// Music
		else if (sPref_string != null && sPref_string.equals("music_btn")) {

			// Music tile, first pass. The preview mirrors sMusic_imgbtn, and the label falls back
			// to "Music".
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sMusic_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sMusic_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------17");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------18");
			}

			sAppNameString_Music = pref.getString("music_btn_APP_PACKAGE_PRF",
					"NO APP SELECTED");
			if(sAppNameString_Music.equals("NO APP SELECTED")){
				appName_txt.setText("Music");
			}else{
				appName_txt.setText(sAppNameString_Music);
			}

		}
		// Contact
		else if (sPref_string != null && sPref_string.equals("contact_btn")) {

			// Contact tile, first pass. The preview mirrors sContact_imgbtn, and the label falls
			// back to "Contact". The two debug prints around here only log the drawables.
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sContact_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			System.out.println("drawable....."+iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sContact_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------19");
			} else {
				System.out.println("drawable2....."+"2========"+bgDrawable);
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------20");
			}

			sAppNameString_Contact = pref.getString(
					"contact_btn_APP_PACKAGE_PRF", "NO APP SELECTED");
			if(sAppNameString_Contact.equals("NO APP SELECTED")){
				appName_txt.setText("Contact");
			}else{
				appName_txt.setText(sAppNameString_Contact);
			}

		}
		// Date And Time Setting
		else if (sPref_string != null && sPref_string.equals("date_and_time_setting")) {
			// The date and time tile has no icon and no bound application
			icon_Layout.setVisibility(View.GONE);
			appBind_Layout.setVisibility(View.GONE);
			appDetail_Layout.setVisibility(View.GONE);
			// The date and time tile only has a background to edit, so its preview copies
			// sDateAndTimeSetting_imgbtn's background and nothing else. No name preference is
			// read.
			Drawable bgDrawable = MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------21");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------22");
			}

			// The three name views are hidden one by one as well. The colour-pick block hides the
			// same three for this tile.
			appDetail_txt.setVisibility(View.GONE);
			appDetailHeader_txt.setVisibility(View.GONE);
			appName_txt.setVisibility(View.GONE);
		}
		// Calculator
		else if (sPref_string != null && sPref_string.equals("calculator_btn")) {

			// Calculator tile, first pass. The preview mirrors sCalculator_imgbtn. If the
			// calculator menu flag is set, the icon and app binder rows have already been hidden
			// above.
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sCalculator_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sCalculator_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------23");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------24");
			}

			sAppNameString_Calculator = pref.getString(
					"calculator_btn_APP_PACKAGE_PRF", "NO APP SELECTED");
			if(sAppNameString_Calculator.equals("NO APP SELECTED")){
				appName_txt.setText("Calculator");
			}else{
				appName_txt.setText(sAppNameString_Calculator);
			}

		}
		// Organizer
		else if (sPref_string != null && sPref_string.equals("organiser_btn")) {

			// Organiser tile, first pass. The key is "organiser_btn", with this spelling, and the
			// label falls back to "Organizer", spelled the other way.
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sOrganiser_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sOrganiser_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------25");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------26");
			}

			sAppNameString_Organiser = pref.getString(
					"organiser_btn_APP_PACKAGE_PRF", "NO APP SELECTED");
			if(sAppNameString_Organiser.equals("NO APP SELECTED")){
				appName_txt.setText("Organizer");
			}else{
				appName_txt.setText(sAppNameString_Organiser);
			}

		}
		// Playstore
		else if (sPref_string != null && sPref_string.equals("playstore_btn")) {

			// Play Store tile, first pass. The preview mirrors sPlaystore_imgbtn, and the label
			// falls back to "Google PlayStore".
			try {
			Drawable iconDrawable = MetroHomeScreenFragement.sPlaystore_imgbtn
					.getDrawable();
			sIcon_imgbtn.setImageDrawable(iconDrawable);
			} catch (Exception e) {
				e.printStackTrace();

			}

			Drawable bgDrawable = MetroHomeScreenFragement.sPlaystore_imgbtn
					.getBackground();
			final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				sColorPicker_imgbtn.setBackground(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------27");
			} else {
				sColorPicker_imgbtn.setBackgroundDrawable(bgDrawable);
				System.out
				.println("COLOR_BUTTON-----------------------------28");
			}

			sAppNameString_Playstore = pref.getString(
					"playstore_btn_APP_PACKAGE_PRF", "NO APP SELECTED");
			if(sAppNameString_Playstore.equals("NO APP SELECTED")){
				appName_txt.setText("Google PlayStore");
			}else{
				appName_txt.setText(sAppNameString_Playstore);
			}

		}
		
		 // Runs after sPref_string and the radio buttons are set, because it reads both. It
		 // declares throws Exception, so the call has to sit in a try. Any runtime failure inside
		 // is printed, and the radios stay as the layout left them.
		 try {
			checkRadioButtonState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Starts IconChooser with a plain startActivity. The block below expects the pick to come
		// back as "Index" set to "selected_icon", with an int "Position".
		changeIcon_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				iconChooser_Intent = new Intent(TileSettings.this,
						IconChooser.class);
				startActivity(iconChooser_Intent);
			}
		});

		// Returning from the icon chooser with a selected icon
		Bundle extras = getIntent().getExtras();
		// getExtras is null when the intent carries no extras at all. Then this block is skipped,
		// and so are the later return blocks, which test getExtras() again.
		if (extras != null) {
			sIndex_string = getIntent().getStringExtra("Index");
			// sIndex_string is static, so it keeps the last value read even after this instance
			// ends.
			if (sIndex_string != null && sIndex_string.equals("selected_icon")) {
				// Bundle.getInt returns 0 when "Position" is absent, so a marker without a
				// position stores index 0.
				iconIndex = extras.getInt("Position");
				System.out.println("INDEX2------------" + iconIndex);
				// Two keys are written. The generic "icon_pref" is removed by the exit paths. The
				// per-tile key, such as "dialer_icon_pref", stays, and it is what save reads
				// later. The date and time tile has no per-tile key in this chain, so only
				// "icon_pref" is written for it.
				final SharedPreferences.Editor prefEditor = pref.edit();
				prefEditor.putInt("icon_pref", iconIndex);
				if (sPref_string != null && sPref_string.equals("dialer_btn")) {
					prefEditor.putInt("dialer_icon_pref",
							iconIndex);
					System.out.println("dialer_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("message_btn")) {
					prefEditor.putInt("message_icon_pref",
							iconIndex);
					System.out.println("message_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("email_btn")) {
					prefEditor.putInt("email_icon_pref",
							iconIndex);
					System.out.println("email_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("flashlight_btn")) {
					prefEditor.putInt("flashlight_icon_pref",
							iconIndex);
					System.out.println("flashlight_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("browser_btn")) {
					prefEditor.putInt("browser_icon_pref",
							iconIndex);
					System.out.println("browser_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("settings_btn")) {
					prefEditor.putInt("settings_icon_pref",
							iconIndex);
					System.out.println("settings_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("clock_btn")) {
					prefEditor.putInt("clock_icon_pref",
							iconIndex);
					System.out.println("clock_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("camera_btn")) {
					prefEditor.putInt("camera_icon_pref",
							iconIndex);
					System.out.println("camera_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("map_btn")) {
					prefEditor.putInt("map_icon_pref",
							iconIndex);
					System.out.println("map_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("music_btn")) {
					prefEditor.putInt("music_icon_pref",
							iconIndex);
					System.out.println("music_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("contact_btn")) {
					prefEditor.putInt("contact_icon_pref",
							iconIndex);
					System.out.println("contact_bt..nINDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("calculator_btn")) {
					prefEditor.putInt("calculator_icon_pref",
							iconIndex);
					System.out.println("calculator_bt..nINDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("organiser_btn")) {
					prefEditor.putInt("organiser_icon_pref",
							iconIndex);
					System.out.println("organiser_btn..INDEX2------------"
							+ iconIndex);
				} else if (sPref_string != null
						&& sPref_string.equals("playstore_btn")) {
					prefEditor.putInt("playstore_icon_pref",
							iconIndex);
					System.out.println("playstore_btn..INDEX2------------"
							+ iconIndex);
				}
				// Committed before the read-back below. Each branch below reads the key that the
				// matching branch above just wrote, so the default 1 does not come back here.
				// Example: Position 12 on dialer_btn gives mDialerIconPrefInt 12, and the preview
				// shows IconConstants.mThumbIds[12].
				prefEditor.commit();
				// A default Options object decodes at full size with no sampling. The same object
				// is passed to every decodeFile call in this block.
				BitmapFactory.Options options=new BitmapFactory.Options();
				if (sPref_string != null && sPref_string.equals("dialer_btn")) {
					mDialerIconPrefInt = pref.getInt("dialer_icon_pref",
							1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mDialerIconPrefInt]);

					// A stored 2 means no colour. Then the preview falls back to a recorded custom
					// image, or else to the home tile's current background. Any other value is
					// painted as an ARGB colour int.
					sDialerColorPrefInt = pref.getInt("dialer_COLOR_CHOICE", 2);
					if (sDialerColorPrefInt == 2) {
						System.out
						.println("------------------------INSIDE sDialerColorPrefInt==2------------------------");
						Drawable bgDrawable = MetroHomeScreenFragement.sDialer_imgbtn
								.getBackground();
						// "nil_1" is both the default passed to getString and the value tested
						// next, so the two must stay identical. onResume and the app-binder blocks
						// use the same key and marker pair for the dialer.
						String cust_img_path_Dial = pref.getString(
								"CUST_IMG_PATH_DIALER", "nil_1");
						if (cust_img_path_Dial.equals("nil_1")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							
							System.out.println("--------------------------------------------------------!cust_img_path_Dial.equals('nil_1')----------------------------------------------------------------------------------------------------------\n\n");
							
							// decodeFile returns null when the path cannot be read or decoded. The
							// result is wrapped in a BitmapDrawable for the preview either way.
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Dial, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) 
							{
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} 
							else 
							{
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						// Example: a stored dialer_COLOR_CHOICE of 0xFF2196F3 paints the preview
						// that opaque blue, and no custom image path is read.
						sColorPicker_imgbtn
						.setBackgroundColor(sDialerColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("message_btn")) {
					// Message tile after an icon pick. These are the same three steps as the
					// dialer branch, using "message_icon_pref", "message_COLOR_CHOICE",
					// "CUST_IMG_PATH_MESSAGE" and the marker "nil_2".
					mMessageIconPrefInt = pref.getInt("message_icon_pref",
							1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mMessageIconPrefInt]);

					sMessageColorPrefInt = pref.getInt("message_COLOR_CHOICE",
							2);
					if (sMessageColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMessage_imgbtn
								.getBackground();
						String cust_img_path_Message = pref.getString(
								"CUST_IMG_PATH_MESSAGE", "nil_2");
						if (cust_img_path_Message.equals("nil_2")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Message, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sMessageColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("email_btn")) {
					// Email tile after an icon pick. The keys are "email_icon_pref",
					// "email_COLOR_CHOICE" and "CUST_IMG_PATH_EMAIL", with marker "nil_3".
					mEmailIconPrefInt = pref.getInt("email_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mEmailIconPrefInt]);

					sEmailColorPrefInt = pref.getInt("email_COLOR_CHOICE", 2);

					if (sEmailColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sEmail_imgbtn
								.getBackground();
						String cust_img_path_Email = pref.getString(
								"CUST_IMG_PATH_EMAIL", "nil_3");
						if (cust_img_path_Email.equals("nil_3")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Email, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sEmailColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("flashlight_btn")) {
					// Flashlight tile after an icon pick. The keys are "flashlight_icon_pref",
					// "flashlight_COLOR_CHOICE" and "CUST_IMG_PATH_FLASHLIGHT", with marker
					// "nil_4".
					mFlashlightIconPrefInt = pref.getInt(
							"flashlight_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mFlashlightIconPrefInt]);

					sFlashlightColorPrefInt = pref.getInt(
							"flashlight_COLOR_CHOICE", 2);

					if (sFlashlightColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sFlashlight_imgbtn
								.getBackground();
						String cust_img_path_Flashlight = pref.getString(
								"CUST_IMG_PATH_FLASHLIGHT", "nil_4");
						if (cust_img_path_Flashlight.equals("nil_4")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Flashlight, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sFlashlightColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("browser_btn")) {
					// Browser tile after an icon pick. The keys are "browser_icon_pref",
					// "browser_COLOR_CHOICE" and "CUST_IMG_PATH_BROWSER", with marker "nil_5".
					mBrowserIconPrefInt = pref.getInt("browser_icon_pref",
							1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mBrowserIconPrefInt]);

					sBrowserColorPrefInt = pref.getInt("browser_COLOR_CHOICE",
							2);

					if (sBrowserColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sBrowser_imgbtn
								.getBackground();
						String cust_img_path_Browser = pref.getString(
								"CUST_IMG_PATH_BROWSER", "nil_5");
						if (cust_img_path_Browser.equals("nil_5")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Browser, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sBrowserColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("settings_btn")) {
					// Settings tile after an icon pick. The keys are "settings_icon_pref",
					// "settings_COLOR_CHOICE" and "CUST_IMG_PATH_SETTINGS", with marker "nil_6".
					mSettingsIconPrefInt = pref.getInt("settings_icon_pref",
							1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mSettingsIconPrefInt]);

					sSettingsColorPrefInt = pref.getInt(
							"settings_COLOR_CHOICE", 2);

					if (sSettingsColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sSettings_imgbtn
								.getBackground();
						String cust_img_path_Settings = pref.getString(
								"CUST_IMG_PATH_SETTINGS", "nil_6");
						if (cust_img_path_Settings.equals("nil_6")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Settings, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sSettingsColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("clock_btn")) {
					// Clock tile after an icon pick. The keys are "clock_icon_pref",
					// "clock_COLOR_CHOICE" and "CUST_IMG_PATH_CLOCK", with marker "nil_7".
					mClockIconPrefInt = pref.getInt("clock_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mClockIconPrefInt]);

					sClockColorPrefInt = pref.getInt("clock_COLOR_CHOICE", 2);

					if (sClockColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sClock_imgbtn
								.getBackground();
						String cust_img_path_Clock = pref.getString(
								"CUST_IMG_PATH_CLOCK", "nil_7");
						if (cust_img_path_Clock.equals("nil_7")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Clock, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sClockColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("camera_btn")) {
					// Camera tile after an icon pick. The keys are "camera_icon_pref",
					// "camera_COLOR_CHOICE" and "CUST_IMG_PATH_CAMERA", with marker "nil_8".
					mCameraIconPrefInt = pref.getInt("camera_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mCameraIconPrefInt]);

					sCameraColorPrefInt = pref.getInt("camera_COLOR_CHOICE", 2);

					if (sCameraColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sCamera_imgbtn
								.getBackground();
						String cust_img_path_Camera = pref.getString(
								"CUST_IMG_PATH_CAMERA", "nil_8");
						if (cust_img_path_Camera.equals("nil_8")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Camera, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sCameraColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("map_btn")) {
					// Map tile after an icon pick. The keys are "map_icon_pref",
					// "map_COLOR_CHOICE" and "CUST_IMG_PATH_MAP", with marker "nil_9".
					mMapIconPrefInt = pref.getInt("map_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mMapIconPrefInt]);

					sMapColorPrefInt = pref.getInt("map_COLOR_CHOICE", 2);

					if (sMapColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMap_imgbtn
								.getBackground();
						String cust_img_path_Map = pref.getString(
								"CUST_IMG_PATH_MAP", "nil_9");
						if (cust_img_path_Map.equals("nil_9")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Map, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMapColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("music_btn")) {
					// Music tile after an icon pick. The keys are "music_icon_pref",
					// "music_COLOR_CHOICE" and "CUST_IMG_PATH_MUSIC", with marker "nil_10".
					mMusicIconPrefInt = pref.getInt("music_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mMusicIconPrefInt]);

					sMusicColorPrefInt = pref.getInt("music_COLOR_CHOICE", 2);

					if (sMusicColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMusic_imgbtn
								.getBackground();
						String cust_img_path_Music = pref.getString(
								"CUST_IMG_PATH_MUSIC", "nil_10");
						if (cust_img_path_Music.equals("nil_10")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Music, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMusicColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("calculator_btn")) {
					// Calculator tile after an icon pick. The keys are "calculator_icon_pref",
					// "calculator_COLOR_CHOICE" and "CUST_IMG_PATH_CALCULATOR", with marker
					// "nil_13". Each marker is just a string compared with itself, so its number
					// carries no meaning in this code.
					mCalculatorIconPrefInt = pref.getInt(
							"calculator_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mCalculatorIconPrefInt]);

					sCalculatorColorPrefInt = pref.getInt(
							"calculator_COLOR_CHOICE", 2);

					if (sCalculatorColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sCalculator_imgbtn
								.getBackground();
						String cust_img_path_Calc = pref.getString(
								"CUST_IMG_PATH_CALCULATOR", "nil_13");
						if (cust_img_path_Calc.equals("nil_13")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Calc, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sCalculatorColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("contact_btn")) {
					// Contact tile after an icon pick. The keys are "contact_icon_pref",
					// "contact_COLOR_CHOICE" and "CUST_IMG_PATH_CONTACT", with marker "nil_11".
					mContactIconPrefInt = pref.getInt("contact_icon_pref",
							1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mContactIconPrefInt]);

					sContactColorPrefInt = pref.getInt("contact_COLOR_CHOICE",
							2);

					// In this block only the contact tile treats both 2 and 0 as no colour, and it
					// tests for a real colour first. Example: a stored 0 shows the custom image or
					// the home background here, while the dialer branch would paint colour 0.
					if ((sContactColorPrefInt != 2)
							&& (sContactColorPrefInt != 0)) {
						sColorPicker_imgbtn.setBackgroundColor(sContactColorPrefInt);
					} else {
						Drawable bgDrawable = MetroHomeScreenFragement.sContact_imgbtn
								.getBackground();
						String cust_img_path_Contact = pref.getString(
								"CUST_IMG_PATH_CONTACT", "nil_11");
						if (cust_img_path_Contact.equals("nil_11")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Contact, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					}

				} else if (sPref_string != null
						&& sPref_string.equals("organiser_btn")) {
					// Organiser tile after an icon pick. The keys are "organiser_icon_pref",
					// "organiser_COLOR_CHOICE" and "CUST_IMG_PATH_ORGANIZER", with marker
					// "nil_14". Note the two spellings of the tile name.
					mOrganizerIconPrefInt = pref.getInt(
							"organiser_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mOrganizerIconPrefInt]);

					sOrganizerColorPrefInt = pref.getInt(
							"organiser_COLOR_CHOICE", 2);

					if (sOrganizerColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sOrganiser_imgbtn
								.getBackground();
						String cust_img_path_Organization = pref.getString(
								"CUST_IMG_PATH_ORGANIZER", "nil_14");
						if (cust_img_path_Organization.equals("nil_14")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Organization, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sOrganizerColorPrefInt);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("playstore_btn")) {
					// Play Store tile after an icon pick. The keys are "playstore_icon_pref",
					// "playstore_COLOR_CHOICE" and "CUST_IMG_PATH_PLAYSTORE", with marker
					// "nil_15".
					mPlaystoreIconPrefInt = pref.getInt(
							"playstore_icon_pref", 1);
					sIcon_imgbtn
					.setImageResource(IconConstants.mThumbIds[mPlaystoreIconPrefInt]);

					sPlaystoreColorPrefInt = pref.getInt(
							"playstore_COLOR_CHOICE", 2);

					if (sPlaystoreColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sPlaystore_imgbtn
								.getBackground();
						String cust_img_path_Playstore = pref.getString(
								"CUST_IMG_PATH_PLAYSTORE", "nil_15");
						if (cust_img_path_Playstore.equals("nil_15")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Playstore, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sPlaystoreColorPrefInt);
					}
				}
			}
		}
		
		// Starts ColorPickerClass from the application context. The blocks below look for "COLOR"
		// set to "selected_color", or "COLOR_CANCEL" set to "color_cancel", on a later intent.
		sColorPicker_imgbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				colorPicker_Intent = new Intent(getApplicationContext(),
						ColorPickerClass.class);
				startActivity(colorPicker_Intent);
			}
		});

		// Returning from the color picker with a selected color
		if (getIntent().getExtras() != null) {
			// Stored into the static sColor_string, so a later intent with extras but no "COLOR"
			// resets it to null. onResume tests this field when deciding whether save is visible.
			sColor_string = getIntent().getStringExtra("COLOR");
			if (sColor_string != null 
					&& sColor_string.equals("selected_color")) {
				 // The generic "COLOR_CHOICE" value lands in the static sColorPrefInt. The preview
				 // below is painted from the per-tile key instead. "COLOR_CHOICE" is one of the
				 // keys every exit path removes.
				 sColorPrefInt = pref.getInt("COLOR_CHOICE", 1);
				
				if (sPref_string != null
						&& sPref_string.equals("dialer_btn")) {
					// In this block and the later ones, the icon is read with default 300, meaning
					// no icon stored, and 300 selects a fixed fallback index per tile, here 95.
					// Example: no pick yet shows mThumbIds[95], and a stored 12 shows
					// mThumbIds[12].
					mDialerIconPrefInt = pref.getInt("dialer_icon_pref",
							300);
					if (mDialerIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[95]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mDialerIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("message_btn")) {
					// The fallback indexes differ per tile: 79 message, 71 email, 36 flashlight,
					// 58 browser, 110 settings, 17 clock, 19 contact, 12 camera, 51 map, 55 music,
					// 10 calculator, 20 organiser and 1 Play Store. The same table is repeated in
					// the APP_CANCEL, COLOR_CANCEL and APP_PACKAGE blocks, so a change has to be
					// made in all four.
					mMessageIconPrefInt = pref.getInt(
							"message_icon_pref", 300);
					if (mMessageIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[79]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMessageIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("email_btn")) {
					mEmailIconPrefInt = pref.getInt("email_icon_pref",
							300);
					if (mEmailIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[71]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mEmailIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("flashlight_btn")) {
					mFlashlightIconPrefInt = pref.getInt(
							"flashlight_icon_pref", 300);
					if (mFlashlightIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[36]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mFlashlightIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("browser_btn")) {
					mBrowserIconPrefInt = pref.getInt("browser_icon_pref",
							300);
					if (mBrowserIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[58]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mBrowserIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("settings_btn")) {
					mSettingsIconPrefInt = pref.getInt("settings_icon_pref",
							300);
					if (mSettingsIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[110]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mSettingsIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("clock_btn")) {
					mClockIconPrefInt = pref.getInt("clock_icon_pref", 300);
					if (mClockIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[17]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mClockIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("contact_btn")) {
					mContactIconPrefInt = pref.getInt("contact_icon_pref",
							300);
					// Here the contact tile also treats a stored 0 as no icon and uses index 19.
					// The other tiles show mThumbIds[0] for a stored 0.
					if ((mContactIconPrefInt == 300)
							|| (mContactIconPrefInt == 0)) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[19]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mContactIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("camera_btn")) {
					mCameraIconPrefInt = pref.getInt("camera_icon_pref", 300);
					if (mCameraIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[12]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mCameraIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("map_btn")) {
					mMapIconPrefInt = pref.getInt("map_icon_pref", 300);
					if (mMapIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[51]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMapIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("music_btn")) {
					mMusicIconPrefInt = pref.getInt("music_icon_pref", 300);
					if (mMusicIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[55]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMusicIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("calculator_btn")) {
					mCalculatorIconPrefInt = pref.getInt(
							"calculator_icon_pref", 300);
					if (mCalculatorIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[10]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mCalculatorIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("organiser_btn")) {
					mOrganizerIconPrefInt = pref.getInt(
							"organiser_icon_pref", 300);
					if (mOrganizerIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[20]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mOrganizerIconPrefInt]);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("playstore_btn")) {
					mPlaystoreIconPrefInt = pref.getInt(
							"playstore_icon_pref", 300);
					if (mPlaystoreIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[1]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mPlaystoreIconPrefInt]);
					}
				}

				// The per-tile colour is applied without testing for the no-colour value 2. A
				// missing key gives 2, and that value goes to setBackgroundColor as it is. The
				// preview therefore relies on "<tile>_COLOR_CHOICE" already being stored when this
				// intent arrives.
				if (sPref_string != null
						&& sPref_string.equals("dialer_btn")) {
					sDialerColorPrefInt = pref.getInt("dialer_COLOR_CHOICE", 2);
					sColorPicker_imgbtn.setBackgroundColor(sDialerColorPrefInt);
				}
				else if(sPref_string != null
						&& sPref_string.equals("date_and_time_setting"))
				{
					// The date and time tile reads its colour with default 1 rather than 2. This
					// value is what save later tests against 2 and cancel tests against 2 and 0.
					sDateAndTimeSettingColorPrefInt = pref.getInt("date_and_time_setting_COLOR_CHOICE", 1);
					sColorPicker_imgbtn.setBackgroundColor(sDateAndTimeSettingColorPrefInt);
					appDetail_txt.setVisibility(View.GONE);
					appDetailHeader_txt.setVisibility(View.GONE);
					appName_txt.setVisibility(View.GONE);
				}
				else if (sPref_string != null
						&& sPref_string.equals("message_btn")) {
					sMessageColorPrefInt = pref.getInt("message_COLOR_CHOICE",
							2);
					sColorPicker_imgbtn
					.setBackgroundColor(sMessageColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("email_btn")) {
					sEmailColorPrefInt = pref.getInt("email_COLOR_CHOICE", 2);
					sColorPicker_imgbtn.setBackgroundColor(sEmailColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("flashlight_btn")) {
					sFlashlightColorPrefInt = pref.getInt(
							"flashlight_COLOR_CHOICE", 2);
					sColorPicker_imgbtn
					.setBackgroundColor(sFlashlightColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("browser_btn")) {
					sBrowserColorPrefInt = pref.getInt("browser_COLOR_CHOICE",
							2);
					sColorPicker_imgbtn
					.setBackgroundColor(sBrowserColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("settings_btn")) {
					sSettingsColorPrefInt = pref.getInt("settings_COLOR_CHOICE",
							2);
					sColorPicker_imgbtn
					.setBackgroundColor(sSettingsColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("clock_btn")) {
					sClockColorPrefInt = pref.getInt("clock_COLOR_CHOICE", 2);
					sColorPicker_imgbtn
					.setBackgroundColor(sClockColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("camera_btn")) {
					sCameraColorPrefInt = pref.getInt("camera_COLOR_CHOICE",
							2);
					sColorPicker_imgbtn
					.setBackgroundColor(sCameraColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("map_btn")) {
					sMapColorPrefInt = pref.getInt("map_COLOR_CHOICE", 2);
					sColorPicker_imgbtn
					.setBackgroundColor(sMapColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("music_btn")) {
					sMusicColorPrefInt = pref.getInt("music_COLOR_CHOICE", 2);
					sColorPicker_imgbtn
					.setBackgroundColor(sMusicColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("contact_btn")) {
					sContactColorPrefInt = pref.getInt("contact_COLOR_CHOICE",
							2);
					sColorPicker_imgbtn
					.setBackgroundColor(sContactColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("calculator_btn")) {
					sCalculatorColorPrefInt = pref.getInt(
							"calculator_COLOR_CHOICE", 2);
					sColorPicker_imgbtn
					.setBackgroundColor(sCalculatorColorPrefInt);
				}
				else if (sPref_string != null
						&& sPref_string.equals("organiser_btn")) {
					sOrganizerColorPrefInt = pref.getInt(
							"organiser_COLOR_CHOICE", 2);
					sColorPicker_imgbtn
					.setBackgroundColor(sOrganizerColorPrefInt);
				} else if (sPref_string != null
						&& sPref_string.equals("playstore_btn")) {
					sPlaystoreColorPrefInt = pref.getInt(
							"playstore_COLOR_CHOICE", 2);
					sColorPicker_imgbtn
					.setBackgroundColor(sPlaystoreColorPrefInt);
				}

			}

		}

		// Opens the gallery only when checkSdCard reports mounted external storage.
		chooseImg_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// With storage unavailable, a warning dialog with a single OK button appears and
				// no picker starts.
				if ((checkSdCard()) == false) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							TileSettings.this);
					builder.setIcon(R.drawable.sd_icon);
					builder.setTitle("! Warning");
					builder.setMessage("Insert Memory Card To Use Camera");
					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});
					builder.show();
				} else if ((checkSdCard()) == true) {
					// ACTION_PICK on the external images collection hands the chosen image's
					// content Uri to onActivityResult. Request code 1 is the only code that method
					// acts on.
					final Intent intent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, 1);
				}
			}
		});

		// Returning from the app binder without a selection
		if (getIntent().getExtras() != null) {
			// Reached when the app binder was left without a choice. The icon uses the 300
			// fallback table, the background follows the same no-colour rule as the icon-pick
			// block, and the name line is refreshed from "<tile>_APP_PACKAGE_PRF". The date and
			// time tile has no branch here.
			sAppCancel_string = getIntent().getStringExtra("APP_CANCEL");
			if (sAppCancel_string != null && sAppCancel_string.equals("APP_cancel")) {
				// A default Options object, so every custom image in this block decodes at full
				// size.
				BitmapFactory.Options options=new BitmapFactory.Options();
				if (sPref_string != null
						&& sPref_string.equals("dialer_btn")) {
					System.out.println("dialer_btn");
					mDialerIconPrefInt = pref.getInt("dialer_icon_pref",
							300);
					// The colour loaded here goes into the static sDialerColorPrefInt, which save
					// and cancel use later. Leaving the binder therefore also refreshes what those
					// handlers apply.
					sDialerColorPrefInt = pref.getInt("dialer_COLOR_CHOICE", 2);
					if (mDialerIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[95]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mDialerIconPrefInt]);
					}

					// Example: dialer_COLOR_CHOICE absent gives 2. With "CUST_IMG_PATH_DIALER"
					// also absent, the preview takes the home tile's current background. With a
					// stored path, the decoded image is used.
					if (sDialerColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sDialer_imgbtn
								.getBackground();
						String cust_img_path_Dial = pref.getString(
								"CUST_IMG_PATH_DIALER", "nil_1");
						if (cust_img_path_Dial.equals("nil_1")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Dial, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sDialerColorPrefInt);
						System.out.println("/n/n/n/n\n\n\n================================================================================================================================================");
						
					}
					// The name line is refreshed here because the binder may have changed
					// "dialer_btn_APP_PACKAGE_PRF" before coming back. Absent, the label is
					// "Dialer".
					sAppNameString_Dialer = pref.getString("dialer_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Dialer.equals("NO APP SELECTED")){
						appName_txt.setText("Dialer");
					}else{
						appName_txt.setText(sAppNameString_Dialer);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("message_btn")) {
					System.out.println("message_btn");
					// Message tile after leaving the binder. The icon falls back to index 79, and
					// the background uses marker "nil_2" for "CUST_IMG_PATH_MESSAGE".
					mMessageIconPrefInt = pref.getInt("message_icon_pref",
							300);
					sMessageColorPrefInt = pref.getInt("message_COLOR_CHOICE",
							2);
					if (mMessageIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[79]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMessageIconPrefInt]);
					}

					if (sMessageColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMessage_imgbtn
								.getBackground();
						String cust_img_path_Message = pref.getString(
								"CUST_IMG_PATH_MESSAGE", "nil_2");
						if (cust_img_path_Message.equals("nil_2")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Message, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sMessageColorPrefInt);
					}
					sAppNameString_Message = pref.getString("message_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Message.equals("NO APP SELECTED")){
						appName_txt.setText("Message");
					}else{
						appName_txt.setText(sAppNameString_Message);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("email_btn")) {
					System.out.println("email_btn");
					// Email tile after leaving the binder. The icon falls back to index 71, and
					// the custom image uses marker "nil_3".
					mEmailIconPrefInt = pref.getInt("email_icon_pref", 300);
					sEmailColorPrefInt = pref.getInt("email_COLOR_CHOICE", 2);

					if (mEmailIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[71]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mEmailIconPrefInt]);
					}

					if (sEmailColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sEmail_imgbtn
								.getBackground();
						String cust_img_path_Email = pref.getString(
								"CUST_IMG_PATH_EMAIL", "nil_3");
						if (cust_img_path_Email.equals("nil_3")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Email, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sEmailColorPrefInt);
					}
					sAppNameString_Email = pref.getString("email_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Email.equals("NO APP SELECTED")){
						appName_txt.setText("Email");
					}else{
						appName_txt.setText(sAppNameString_Email);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("flashlight_btn")) {
					System.out.println("flashlight_btn");
					// Flashlight tile after leaving the binder. The icon falls back to index 36,
					// and the custom image uses marker "nil_4".
					mFlashlightIconPrefInt = pref.getInt(
							"flashlight_icon_pref", 300);
					sFlashlightColorPrefInt = pref.getInt(
							"flashlight_COLOR_CHOICE", 2);

					if (mFlashlightIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[36]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mFlashlightIconPrefInt]);
					}

					if (sFlashlightColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sFlashlight_imgbtn
								.getBackground();
						String cust_img_path_Flashlight = pref.getString(
								"CUST_IMG_PATH_FLASHLIGHT", "nil_4");
						if (cust_img_path_Flashlight.equals("nil_4")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Flashlight, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sFlashlightColorPrefInt);
					}
					sAppNameString_Flashlisght = pref.getString("flashlight_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Flashlisght.equals("NO APP SELECTED")){
						appName_txt.setText("Flashlight");
					}else{
						appName_txt.setText(sAppNameString_Flashlisght);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("browser_btn")) {
					System.out.println("browser_btn");
					// Browser tile after leaving the binder. The icon falls back to index 58, and
					// the custom image uses marker "nil_5".
					mBrowserIconPrefInt = pref.getInt("browser_icon_pref",
							300);
					sBrowserColorPrefInt = pref.getInt("browser_COLOR_CHOICE",
							2);

					if (mBrowserIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[58]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mBrowserIconPrefInt]);
					}

					if (sBrowserColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sBrowser_imgbtn
								.getBackground();
						String cust_img_path_Browser = pref.getString(
								"CUST_IMG_PATH_BROWSER", "nil_5");
						if (cust_img_path_Browser.equals("nil_5")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Browser, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sBrowserColorPrefInt);
					}
					sAppNameString_Browser = pref.getString("browser_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Browser.equals("NO APP SELECTED")){
						appName_txt.setText("Browser");
					}else{
						appName_txt.setText(sAppNameString_Browser);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("settings_btn")) {
					// Settings tile after leaving the binder. The icon falls back to index 110,
					// and the custom image uses marker "nil_6".
					mSettingsIconPrefInt = pref.getInt("settings_icon_pref",
							300);
					sSettingsColorPrefInt = pref.getInt("settings_COLOR_CHOICE",
							2);

					if (mSettingsIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[110]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mSettingsIconPrefInt]);
					}

					if (sSettingsColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sSettings_imgbtn
								.getBackground();
						String cust_img_path_Settings = pref.getString(
								"CUST_IMG_PATH_SETTINGS", "nil_6");
						if (cust_img_path_Settings.equals("nil_6")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Settings, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sSettingsColorPrefInt);
					}
					sAppNameString_Settings = pref.getString("settings_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Settings.equals("NO APP SELECTED")){
						appName_txt.setText("Settings");
					}else{
						appName_txt.setText(sAppNameString_Settings);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("clock_btn")) {
					System.out.println("clock_btn");
					// Clock tile after leaving the binder. The icon falls back to index 17, and
					// the custom image uses marker "nil_7".
					mClockIconPrefInt = pref.getInt("clock_icon_pref", 300);
					sClockColorPrefInt = pref.getInt("clock_COLOR_CHOICE", 2);

					if (mClockIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[17]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mClockIconPrefInt]);
					}

					if (sClockColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sClock_imgbtn
								.getBackground();
						String cust_img_path_Clock = pref.getString(
								"CUST_IMG_PATH_CLOCK", "nil_7");
						if (cust_img_path_Clock.equals("nil_7")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Clock, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sClockColorPrefInt);
					}
					sAppNameString_Clock = pref.getString("clock_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Clock.equals("NO APP SELECTED")){
						appName_txt.setText("Clock");
					}else{
						appName_txt.setText(sAppNameString_Clock);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("camera_btn")) {
					// Camera tile after leaving the binder. The icon falls back to index 12, and
					// the custom image uses marker "nil_8".
					mCameraIconPrefInt = pref.getInt("camera_icon_pref", 300);
					sCameraColorPrefInt = pref.getInt("camera_COLOR_CHOICE", 2);

					if (mCameraIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[12]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mCameraIconPrefInt]);
					}

					if (sCameraColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sCamera_imgbtn
								.getBackground();
						String cust_img_path_Camera = pref.getString(
								"CUST_IMG_PATH_CAMERA", "nil_8");
						if (cust_img_path_Camera.equals("nil_8")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Camera, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sCameraColorPrefInt);
					}
					sAppNameString_Camera = pref.getString("camera_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Camera.equals("NO APP SELECTED")){
						appName_txt.setText("Camera");
					}else{
						appName_txt.setText(sAppNameString_Camera);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("music_btn")) {
					System.out.println("music_btn");
					// Music tile after leaving the binder. The icon falls back to index 55, and
					// the custom image uses marker "nil_10".
					mMusicIconPrefInt = pref.getInt("music_icon_pref", 300);
					sMusicColorPrefInt = pref.getInt("music_COLOR_CHOICE", 2);

					if (mMusicIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[55]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMusicIconPrefInt]);
					}

					if (sMusicColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMusic_imgbtn
								.getBackground();
						String cust_img_path_Music = pref.getString(
								"CUST_IMG_PATH_MUSIC", "nil_10");
						if (cust_img_path_Music.equals("nil_10")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Music, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMusicColorPrefInt);
					}
					sAppNameString_Music = pref.getString("music_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Music.equals("NO APP SELECTED")){
						appName_txt.setText("Music");
					}else{
						appName_txt.setText(sAppNameString_Music);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("map_btn")) {
					// Map tile after leaving the binder. The icon falls back to index 51, and the
					// custom image uses marker "nil_9".
					mMapIconPrefInt = pref.getInt("map_icon_pref", 300);
					sMapColorPrefInt = pref.getInt("map_COLOR_CHOICE", 2);

					if (mMapIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[51]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMapIconPrefInt]);
					}

					if (sMapColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMap_imgbtn
								.getBackground();
						String cust_img_path_Map = pref.getString(
								"CUST_IMG_PATH_MAP", "nil_9");
						if (cust_img_path_Map.equals("nil_9")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Map, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMapColorPrefInt);
					}
					sAppNameString_Map = pref.getString("map_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Map.equals("NO APP SELECTED")){
						appName_txt.setText("Map");
					}else{
						appName_txt.setText(sAppNameString_Map);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("contact_btn")) {
					System.out.println("contact_btn");
					// Contact tile after leaving the binder. Unlike the icon-pick block, this
					// branch treats only 300 as no icon and only 2 as no colour. A stored 0
					// therefore shows mThumbIds[0] and is painted as colour 0.
					mContactIconPrefInt = pref.getInt("contact_icon_pref", 300);
					sContactColorPrefInt = pref.getInt("contact_COLOR_CHOICE", 2);

					if (mContactIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[19]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mContactIconPrefInt]);
					}

					if (sContactColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sContact_imgbtn
								.getBackground();
						String cust_img_path_Contact = pref.getString(
								"CUST_IMG_PATH_CONTACT", "nil_11");
						if (cust_img_path_Contact.equals("nil_11")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Contact, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sContactColorPrefInt);
					}
					sAppNameString_Contact = pref.getString("contact_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Contact.equals("NO APP SELECTED")){
						appName_txt.setText("Contact");
					}else{
						appName_txt.setText(sAppNameString_Contact);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("calculator_btn")) {
					// Calculator tile after leaving the binder. The icon falls back to index 10,
					// and the custom image uses marker "nil_13".
					mCalculatorIconPrefInt = pref.getInt(
							"calculator_icon_pref", 300);
					sCalculatorColorPrefInt = pref.getInt(
							"calculator_COLOR_CHOICE", 2);

					if (mCalculatorIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[10]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mCalculatorIconPrefInt]);
					}

					if (sCalculatorColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sCalculator_imgbtn
								.getBackground();
						String cust_img_path_Calculator = pref.getString(
								"CUST_IMG_PATH_CALCULATOR", "nil_13");
						if (cust_img_path_Calculator.equals("nil_13")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Calculator, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sCalculatorColorPrefInt);
					}
					sAppNameString_Calculator = pref.getString("calculator_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Calculator.equals("NO APP SELECTED")){
						appName_txt.setText("Calculator");
					}else{
						appName_txt.setText(sAppNameString_Calculator);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("organiser_btn")) {
					// Organiser tile after leaving the binder. The icon falls back to index 20,
					// and the custom image uses marker "nil_14". The printed "11", "22" and "222"
					// only trace which branch ran.
					mOrganizerIconPrefInt = pref.getInt(
							"organiser_icon_pref", 300);
					sOrganizerColorPrefInt = pref.getInt(
							"organiser_COLOR_CHOICE", 2);

					if (mOrganizerIconPrefInt == 300) {
						System.out.println("11");
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[20]);
					} else {
						System.out.println("22");
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mOrganizerIconPrefInt]);
					}

					if (sOrganizerColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sOrganiser_imgbtn
								.getBackground();
						String cust_img_path_Organiser = pref.getString(
								"CUST_IMG_PATH_ORGANIZER", "nil_14");
						if (cust_img_path_Organiser.equals("nil_14")) {

							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Organiser, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						System.out.println("222");
						sColorPicker_imgbtn.setBackgroundColor(sOrganizerColorPrefInt);
					}
					sAppNameString_Organiser = pref.getString("organiser_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Organiser.equals("NO APP SELECTED")){
						appName_txt.setText("Organizer");
					}else{
						appName_txt.setText(sAppNameString_Organiser);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("playstore_btn")) {
					// Play Store tile after leaving the binder. The icon falls back to index 1,
					// and the custom image uses marker "nil_15". The label fallback is "Google
					// PlayStore".
					mPlaystoreIconPrefInt = pref.getInt(
							"playstore_icon_pref", 300);
					sPlaystoreColorPrefInt = pref.getInt(
							"playstore_COLOR_CHOICE", 2);

					if (mPlaystoreIconPrefInt == 300) {

						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[1]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mPlaystoreIconPrefInt]);
					}

					if (sPlaystoreColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sPlaystore_imgbtn
								.getBackground();
						String cust_img_path_Playstore = pref.getString(
								"CUST_IMG_PATH_PLAYSTORE", "nil_15");
						if (cust_img_path_Playstore.equals("nil_15")) {

							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Playstore, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) 
							{
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} 
							else
							{
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} 
					else 
					{
						sColorPicker_imgbtn
						.setBackgroundColor(sPlaystoreColorPrefInt);
					}
					sAppNameString_Playstore = pref.getString("playstore_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Playstore.equals("NO APP SELECTED")){
						appName_txt.setText("Google PlayStore");
					}else{
						appName_txt.setText(sAppNameString_Playstore);
					}

				}
			}
		}

		// Returning from the color picker without a selection
		if (getIntent().getExtras() != null) {
			// Reached when the colour picker was left without a choice. Unlike the other return
			// blocks, the no-colour case here uses the tile's packaged drawable resource directly
			// and reads neither the custom image path nor the home tile.
			sColorCancel_string = getIntent().getStringExtra("COLOR_CANCEL");
			if (sColorCancel_string != null && sColorCancel_string.equals("color_cancel")) {
				if (sPref_string != null
						&& sPref_string.equals("dialer_btn")) {
					System.out.println("dialer_btn");
					mDialerIconPrefInt = pref.getInt("dialer_icon_pref", 300);
					sDialerColorPrefInt = pref.getInt("dialer_COLOR_CHOICE", 2);
					if (mDialerIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[95]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mDialerIconPrefInt]);
					}
					if (sDialerColorPrefInt == 2) {
						// Example: dialer_COLOR_CHOICE absent gives 2 and the preview shows
						// R.drawable.phone_bg. A stored colour such as 0xFFFF9800 is painted
						// instead.
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.phone_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sDialerColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("date_and_time_setting")) {
					// The date and time tile has no icon, so only its background is restored:
					// time_bg1 for 2, or the stored colour. Its binder and detail sections are
					// hidden again.
					sDateAndTimeSettingColorPrefInt = pref.getInt(
							"date_and_time_setting_COLOR_CHOICE", 2);
					if (sDateAndTimeSettingColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.time_bg1);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sDateAndTimeSettingColorPrefInt);
					}
					appBind_Layout.setVisibility(View.GONE);
					appDetail_Layout.setVisibility(View.GONE);
				} else if (sPref_string != null
						&& sPref_string.equals("message_btn")) {
					System.out.println("message_btn");
					// Message tile after a colour cancel. The icon falls back to index 79, and no
					// colour shows message_bg.
					mMessageIconPrefInt = pref.getInt("message_icon_pref", 300);
					sMessageColorPrefInt = pref.getInt("message_COLOR_CHOICE", 2);
					if (mMessageIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[79]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMessageIconPrefInt]);
					}
					if (sMessageColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.message_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMessageColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("email_btn")) {
					System.out.println("email_btn");
					// Email tile after a colour cancel. The icon falls back to index 71, and no
					// colour shows mail_bg.
					mEmailIconPrefInt = pref.getInt("email_icon_pref", 300);
					sEmailColorPrefInt = pref.getInt("email_COLOR_CHOICE", 2);
					if (mEmailIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[71]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mEmailIconPrefInt]);
					}
					if (sEmailColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.mail_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sEmailColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("flashlight_btn")) {
					System.out.println("flashlight_btn");
					// Flashlight tile after a colour cancel. The icon falls back to index 36, and
					// no colour shows flashlight_bg.
					mFlashlightIconPrefInt = pref.getInt("flashlight_icon_pref", 300);
					sFlashlightColorPrefInt = pref.getInt("flashlight_COLOR_CHOICE", 2);
					if (mFlashlightIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[36]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mFlashlightIconPrefInt]);
					}
					if (sFlashlightColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.flashlight_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sFlashlightColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("browser_btn")) {
					System.out.println("browser_btn");
					// Browser tile after a colour cancel. The icon falls back to index 58, and no
					// colour shows browser_bg.
					mBrowserIconPrefInt = pref.getInt("browser_icon_pref", 300);
					sBrowserColorPrefInt = pref.getInt("browser_COLOR_CHOICE", 2);
					if (mBrowserIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[58]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mBrowserIconPrefInt]);
					}
					if (sBrowserColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.browser_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sBrowserColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("settings_btn")) {
					System.out.println("settings_btn");
					// Settings tile after a colour cancel. The icon falls back to index 110, and
					// no colour shows settings_bg.
					mSettingsIconPrefInt = pref.getInt("settings_icon_pref", 300);
					sSettingsColorPrefInt = pref.getInt("settings_COLOR_CHOICE", 2);
					if (mSettingsIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[110]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mSettingsIconPrefInt]);
					}
					if (sSettingsColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.settings_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sSettingsColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("clock_btn")) {
					System.out.println("clock_btn");
					// Clock tile after a colour cancel. The icon falls back to index 17, and no
					// colour shows alarm_bg1.
					mClockIconPrefInt = pref.getInt("clock_icon_pref", 300);
					sClockColorPrefInt = pref.getInt("clock_COLOR_CHOICE", 2);
					if (mClockIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[17]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mClockIconPrefInt]);
					}
					if (sClockColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.alarm_bg1);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sClockColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("camera_btn")) {
					System.out.println("camera_btn");
					// Camera tile after a colour cancel. The icon falls back to index 12, and no
					// colour shows cam_bg.
					mCameraIconPrefInt = pref.getInt("camera_icon_pref", 300);
					sCameraColorPrefInt = pref.getInt("camera_COLOR_CHOICE", 2);
					if (mCameraIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[12]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mCameraIconPrefInt]);
					}
					if (sCameraColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.cam_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sCameraColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("music_btn")) {
					System.out.println("music_btn");
					// Music tile after a colour cancel. The icon falls back to index 55, and no
					// colour shows music_bg.
					mMusicIconPrefInt = pref.getInt("music_icon_pref", 300);
					sMusicColorPrefInt = pref.getInt("music_COLOR_CHOICE", 2);
					if (mMusicIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[55]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMusicIconPrefInt]);
					}
					if (sMusicColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.music_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMusicColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("map_btn")) {
					System.out.println("map_btn");
					// Map tile after a colour cancel. The icon falls back to index 51, and no
					// colour shows map_bg.
					mMapIconPrefInt = pref.getInt("map_icon_pref", 300);
					sMapColorPrefInt = pref.getInt("map_COLOR_CHOICE", 2);
					if (mMapIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[51]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMapIconPrefInt]);
					}
					if (sMapColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.map_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMapColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("contact_btn")) {
					System.out.println("contact_btn");
					// Contact tile after a colour cancel. The icon falls back to index 19, and no
					// colour shows contact_bg. Only 2 counts as no colour here.
					mContactIconPrefInt = pref.getInt("contact_icon_pref", 300);
					sContactColorPrefInt = pref.getInt("contact_COLOR_CHOICE", 2);
					if (mContactIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[19]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mContactIconPrefInt]);
					}
					if (sContactColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.contact_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sContactColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("calculator_btn")) {
					System.out.println("calculator_btn");
					// Calculator tile after a colour cancel. The icon falls back to index 10, and
					// no colour shows calculator_bg.
					mCalculatorIconPrefInt = pref.getInt("calculator_icon_pref", 300);
					sCalculatorColorPrefInt = pref.getInt("calculator_COLOR_CHOICE", 2);
					if (mCalculatorIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[10]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mCalculatorIconPrefInt]);
					}
					if (sCalculatorColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.calculator_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sCalculatorColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("organiser_btn")) {
					System.out.println("organizer");
					// Organiser tile after a colour cancel. The icon falls back to index 20, and
					// no colour shows calendar_bg.
					mOrganizerIconPrefInt = pref.getInt("organiser_icon_pref", 300);
					sOrganizerColorPrefInt = pref.getInt("organiser_COLOR_CHOICE", 2);
					if (mOrganizerIconPrefInt == 300) {
						System.out.println("11");
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[20]);
					} else {
						System.out.println("22");
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mOrganizerIconPrefInt]);
					}
					if (sOrganizerColorPrefInt == 2) {
						System.out.println("111");
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.calendar_bg);
					} else {
						System.out.println("222");
						sColorPicker_imgbtn.setBackgroundColor(sOrganizerColorPrefInt);
					}
				} else if (sPref_string != null
						&& sPref_string.equals("playstore_btn")) {
					System.out.println("playstore_btn");
					// Play Store tile after a colour cancel. The icon falls back to index 1, and
					// no colour shows playstore_bg.
					mPlaystoreIconPrefInt = pref.getInt("playstore_icon_pref", 300);
					sPlaystoreColorPrefInt = pref.getInt("playstore_COLOR_CHOICE", 2);
					if (mPlaystoreIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[1]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mPlaystoreIconPrefInt]);
					}
					if (sPlaystoreColorPrefInt == 2) {
						sColorPicker_imgbtn.setBackgroundResource(R.drawable.playstore_bg);
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sPlaystoreColorPrefInt);
					}
				}
			}
		}

		// Starts ListInstalledApps from the application context. The blocks above and below look
		// for "APP_CANCEL" set to "APP_cancel", or "APP_PACKAGE" set to "app_package", on a later
		// intent.
		sAppBinder_imgbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bindApp_Intent = new Intent(getApplicationContext(),
						ListInstalledApps.class);
				startActivity(bindApp_Intent);
			}
		});

		// Returning from the app binder with a selected application
		if (getIntent().getExtras() != null) {
			// When the intent has extras but no "APP_PACKAGE", getStringExtra returns null and
			// replaces the initial empty string. Only "app_package" here lets save bind a package
			// to the tile.
			mAppPackage_string = getIntent().getStringExtra("APP_PACKAGE");
			if (mAppPackage_string != null && mAppPackage_string.equals("app_package")) {

				// Full-size decode options, shared by every custom image decode in this block.
				BitmapFactory.Options options = new BitmapFactory.Options();
				if (sPref_string != null
						&& sPref_string.equals("dialer_btn")) {
					// The preview is rebuilt the same way as after leaving the binder without a
					// choice, using the same fallback indexes, colour rule and markers. Only the
					// final read of the chosen package differs.
					mDialerIconPrefInt = pref.getInt("dialer_icon_pref",
							300);
					sDialerColorPrefInt = pref.getInt("dialer_COLOR_CHOICE", 2);
					if (mDialerIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[95]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mDialerIconPrefInt]);
					}

					if (sDialerColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sDialer_imgbtn
								.getBackground();
						String cust_img_path_Dial = pref.getString(
								"CUST_IMG_PATH_DIALER", "nil_1");
						if (cust_img_path_Dial.equals("nil_1")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Dial, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sDialerColorPrefInt);
					}
					// The name line reflects "dialer_btn_APP_PACKAGE_PRF" as it is now stored.
					// Absent, it reads "Dialer".
					sAppNameString_Dialer = pref.getString("dialer_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Dialer.equals("NO APP SELECTED")){
						appName_txt.setText("Dialer");
					}else{
						appName_txt.setText(sAppNameString_Dialer);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("message_btn")) {
					mMessageIconPrefInt = pref.getInt("message_icon_pref",
							300);
					sMessageColorPrefInt = pref.getInt("message_COLOR_CHOICE",
							2);
					if (mMessageIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[79]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMessageIconPrefInt]);
					}

					if (sMessageColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMessage_imgbtn
								.getBackground();
						String cust_img_path_Message = pref.getString(
								"CUST_IMG_PATH_MESSAGE", "nil_2");
						if (cust_img_path_Message.equals("nil_2")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Message, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sMessageColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------33");
					}
					sAppNameString_Message = pref.getString("message_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Message.equals("NO APP SELECTED")){
						appName_txt.setText("Message");
					}else{
						appName_txt.setText(sAppNameString_Message);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("email_btn")) {
					mEmailIconPrefInt = pref.getInt("email_icon_pref", 300);
					sEmailColorPrefInt = pref.getInt("email_COLOR_CHOICE", 2);

					if (mEmailIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[71]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mEmailIconPrefInt]);
					}

					if (sEmailColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sEmail_imgbtn
								.getBackground();
						String cust_img_path_Email = pref.getString(
								"CUST_IMG_PATH_EMAIL", "nil_3");
						if (cust_img_path_Email.equals("nil_3")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Email, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sEmailColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------35");
					}
					sAppNameString_Email  = pref.getString("email_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Email.equals("NO APP SELECTED")){
						appName_txt.setText("Email");
					}else{
						appName_txt.setText(sAppNameString_Email);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("flashlight_btn")) {
					mFlashlightIconPrefInt = pref.getInt(
							"flashlight_icon_pref", 300);
					sFlashlightColorPrefInt = pref.getInt(
							"flashlight_COLOR_CHOICE", 2);

					if (mFlashlightIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[36]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mFlashlightIconPrefInt]);
					}

					if (sFlashlightColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sFlashlight_imgbtn
								.getBackground();
						String cust_img_path_Flashlight = pref.getString(
								"CUST_IMG_PATH_FLASHLIGHT", "nil_4");
						if (cust_img_path_Flashlight.equals("nil_4")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Flashlight, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sFlashlightColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------37");
					}
					sAppNameString_Flashlisght = pref.getString("flashlight_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Flashlisght.equals("NO APP SELECTED")){
						appName_txt.setText("Flashlight");
					}else{
						appName_txt.setText(sAppNameString_Flashlisght);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("browser_btn")) {
					mBrowserIconPrefInt = pref.getInt("browser_icon_pref",
							300);
					sBrowserColorPrefInt = pref.getInt("browser_COLOR_CHOICE",
							2);

					if (mBrowserIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[58]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mBrowserIconPrefInt]);
					}

					if (sBrowserColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sBrowser_imgbtn
								.getBackground();
						String cust_img_path_Browser = pref.getString(
								"CUST_IMG_PATH_BROWSER", "nil_5");
						if (cust_img_path_Browser.equals("nil_5")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Browser, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sBrowserColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------39");
					}
					sAppNameString_Browser = pref.getString("browser_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Browser.equals("NO APP SELECTED")){
						appName_txt.setText("Browser");
					}else{
						appName_txt.setText(sAppNameString_Browser);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("settings_btn")) {
					mSettingsIconPrefInt = pref.getInt("settings_icon_pref",
							300);
					sSettingsColorPrefInt = pref.getInt("settings_COLOR_CHOICE",
							2);

					if (mSettingsIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[110]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mSettingsIconPrefInt]);
					}

					if (sSettingsColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sSettings_imgbtn
								.getBackground();
						String cust_img_path_Settings = pref.getString(
								"CUST_IMG_PATH_SETTINGS", "nil_6");
						if (cust_img_path_Settings.equals("nil_6")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Settings, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sSettingsColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------40");
					}
					sAppNameString_Settings = pref.getString("settings_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Settings.equals("NO APP SELECTED")){
						appName_txt.setText("Settings");
					}else{
						appName_txt.setText(sAppNameString_Settings);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("clock_btn")) {
					mClockIconPrefInt = pref.getInt("clock_icon_pref", 300);
					sClockColorPrefInt = pref.getInt("clock_COLOR_CHOICE", 2);

					if (mClockIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[17]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mClockIconPrefInt]);
					}

					if (sClockColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sClock_imgbtn
								.getBackground();
						String cust_img_path_Clock = pref.getString(
								"CUST_IMG_PATH_CLOCK", "nil_7");
						if (cust_img_path_Clock.equals("nil_7")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Clock, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sClockColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------42");
					}
					sAppNameString_Clock = pref.getString("clock_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Clock.equals("NO APP SELECTED")){
						appName_txt.setText("Clock");
					}else{
						appName_txt.setText(sAppNameString_Clock);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("camera_btn")) {
					mCameraIconPrefInt = pref.getInt("camera_icon_pref", 300);
					sCameraColorPrefInt = pref.getInt("camera_COLOR_CHOICE", 2);

					if (mCameraIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[12]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mCameraIconPrefInt]);
					}

					if (sCameraColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sCamera_imgbtn
								.getBackground();
						String cust_img_path_Camera = pref.getString(
								"CUST_IMG_PATH_CAMERA", "nil_8");
						if (cust_img_path_Camera.equals("nil_8")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Camera, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						System.out.println("camera_color_prefInt++++"+sCameraColorPrefInt);
						sColorPicker_imgbtn.setBackgroundColor(sCameraColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------44");
					}
					sAppNameString_Camera = pref.getString("camera_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Camera.equals("NO APP SELECTED")){
						appName_txt.setText("Camera");
					}else{
						appName_txt.setText(sAppNameString_Camera);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("map_btn")) {
					mMapIconPrefInt = pref.getInt("map_icon_pref", 300);
					sMapColorPrefInt = pref.getInt("map_COLOR_CHOICE", 2);

					if (mMapIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[51]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMapIconPrefInt]);
					}

					if (sMapColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMap_imgbtn
								.getBackground();
						String cust_img_path_Map = pref.getString(
								"CUST_IMG_PATH_MAP", "nil_9");
						if (cust_img_path_Map.equals("nil_9")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Map, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMapColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------46");
					}
					sAppNameString_Map = pref.getString("map_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Map.equals("NO APP SELECTED")){
						appName_txt.setText("Map");
					}else{
						appName_txt.setText(sAppNameString_Map);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("music_btn")) {
					mMusicIconPrefInt = pref.getInt("music_icon_pref", 300);
					sMusicColorPrefInt = pref.getInt("music_COLOR_CHOICE", 2);

					if (mMusicIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[55]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mMusicIconPrefInt]);
					}

					if (sMusicColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sMusic_imgbtn
								.getBackground();
						String cust_img_path_Music = pref.getString(
								"CUST_IMG_PATH_MUSIC", "nil_10");
						if (cust_img_path_Music.equals("nil_10")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Music, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sMusicColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------48");
					}
					sAppNameString_Music = pref.getString("music_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Music.equals("NO APP SELECTED")){
						appName_txt.setText("Music");
					}else{
						appName_txt.setText(sAppNameString_Music);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("contact_btn")) {
					mContactIconPrefInt = pref.getInt("contact_icon_pref", 300);
					sContactColorPrefInt = pref.getInt("contact_COLOR_CHOICE", 2);

					if (mContactIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[19]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mContactIconPrefInt]);
					}

					if (sContactColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sContact_imgbtn
								.getBackground();
						String cust_img_path_Contact = pref.getString(
								"CUST_IMG_PATH_CONTACT", "nil_11");
						if (cust_img_path_Contact.equals("nil_11")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Contact, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sContactColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------49");
					}
					sAppNameString_Contact = pref.getString("contact_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Contact.equals("NO APP SELECTED")){
						appName_txt.setText("Contact");
					}else{
						appName_txt.setText(sAppNameString_Contact);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("calculator_btn")) {
					mCalculatorIconPrefInt = pref.getInt(
							"calculator_icon_pref", 300);
					sCalculatorColorPrefInt = pref.getInt(
							"calculator_COLOR_CHOICE", 2);

					if (mCalculatorIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[10]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mCalculatorIconPrefInt]);
					}

					if (sCalculatorColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sCalculator_imgbtn
								.getBackground();
						String cust_img_path_Clac = pref.getString(
								"CUST_IMG_PATH_CALCULATOR", "nil_13");
						if (cust_img_path_Clac.equals("nil_13")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Clac, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sCalculatorColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------49");
					}
					sAppNameString_Calculator = pref.getString("calculator_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Calculator.equals("NO APP SELECTED")){
						appName_txt.setText("Calculator");
					}else{
						appName_txt.setText(sAppNameString_Calculator);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("organiser_btn")) {
					mOrganizerIconPrefInt = pref.getInt(
							"organiser_icon_pref", 300);
					sOrganizerColorPrefInt = pref.getInt(
							"organiser_COLOR_CHOICE", 2);

					if (mOrganizerIconPrefInt == 300) {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[20]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mOrganizerIconPrefInt]);
					}

					if (sOrganizerColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sOrganiser_imgbtn
								.getBackground();
						String cust_img_path_Organizer = pref.getString(
								"CUST_IMG_PATH_ORGANIZER", "nil_14");
						if (cust_img_path_Organizer.equals("nil_14")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Organizer, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn.setBackgroundColor(sOrganizerColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------51");
					}
					sAppNameString_Organiser = pref.getString("organiser_btn_APP_PACKAGE_PRF",
							"NO APP SELECTED");
					if(sAppNameString_Organiser.equals("NO APP SELECTED")){
						appName_txt.setText("Organizer");
					}else{
						appName_txt.setText(sAppNameString_Organiser);
					}

				} else if (sPref_string != null
						&& sPref_string.equals("playstore_btn")) {
					// The Play Store branch of this block refreshes the icon and background only.
					// The name line keeps whatever the first pass set.
					mPlaystoreIconPrefInt = pref.getInt(
							"playstore_icon_pref", 300);
					sPlaystoreColorPrefInt = pref.getInt(
							"playstore_COLOR_CHOICE", 2);

					if (mPlaystoreIconPrefInt == 300) {

						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[1]);
					} else {
						sIcon_imgbtn
						.setImageResource(IconConstants.mThumbIds[mPlaystoreIconPrefInt]);
					}

					if (sPlaystoreColorPrefInt == 2) {
						Drawable bgDrawable = MetroHomeScreenFragement.sPlaystore_imgbtn
								.getBackground();
						String cust_img_path_Playstore = pref.getString(
								"CUST_IMG_PATH_PLAYSTORE", "nil_15");
						if (cust_img_path_Playstore.equals("nil_15")) {
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(bgDrawable);
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(bgDrawable);
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeFile(
									cust_img_path_Playstore, options);
							final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								sColorPicker_imgbtn.setBackground(new BitmapDrawable(
										getResources(), bitmap));
							} else {
								sColorPicker_imgbtn
								.setBackgroundDrawable(new BitmapDrawable(
										getResources(), bitmap));
							}
						}
					} else {
						sColorPicker_imgbtn
						.setBackgroundColor(sPlaystoreColorPrefInt);
						System.out.println("COLOR_BUTTON-----------------------------53");
					}
				}
				System.out.println("COLOR_BUTTON-----------------------------54");
				// Read once after the tile branch, whichever tile it was. A missing
				// "APP_PACKAGE_PRF" returns the default "ab", so the value cannot come back null
				// here, and save's null test passes once this block has run.
				sAppPref_string = pref.getString("APP_PACKAGE_PRF","ab");
				System.out.println("app_prefString======================================="+sAppPref_string);

			}
		}
	}
	/**
	 * Inner AsyncTask that marks the walkthrough as seen by storing "first" under
	 * "showcase_firstTime". It is started only from the walkthrough's acknowledgement callback. It
	 * writes through the outer editor field, so onCreate must have assigned that field before the
	 * walkthrough can be acknowledged. As a non-static inner class, it holds a reference to the
	 * activity until doInBackground returns.
	 */
	public class ShowCaseAsynTask extends AsyncTask<Void, Void, Void>
    {

		@Override
		protected Void doInBackground(Void... params) 
		{
			// The put and the commit run on the worker thread, so the synchronous disk write
			// blocks that thread and not the UI thread.
			editor.putString("showcase_firstTime","first");
			editor.commit();
			// Void tasks must return null. No onPostExecute is defined, so nothing follows on the
			// UI thread.
			return null;
		}
    	
    }

	/**
	 * Sets the visibility radios and the change-icon button from the tile's stored flag. The key
	 * is "icon_visibility_" plus the tile key without "_btn", for example "icon_visibility_dialer"
	 * for dialer_btn. A missing flag defaults to true, so a tile never set shows as visible. The
	 * date and time tile and a null key match no branch and leave the radios alone. It reads the
	 * static pref and sPref_string, so onCreate has to assign both first.
	 */
	public void checkRadioButtonState() throws Exception
    {
		if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn"))
		{
			// Example: for dialer_btn with no stored flag, getBoolean returns true, visible_rad is
			// checked and the change-icon button stays visible. A stored false checks
			// invisible_rad instead.
			boolean rad_dial = TileSettings.pref.getBoolean("icon_visibility_dialer", true);
			if(rad_dial == false)
			{
				invisible_rad.setChecked(true);
				// The button is hidden but still keeps its place in the layout.
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_dial == true)
			{
				visible_rad.setChecked(true);
				// isShown also looks at ancestors. A button hidden only because a parent is hidden
				// is still set to VISIBLE here.
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("message_btn"))
		{
			// Same rule for the message tile, stored under "icon_visibility_message".
			boolean rad_mssg = TileSettings.pref.getBoolean("icon_visibility_message", true);
			if(rad_mssg == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_mssg == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("email_btn"))
		{
			// Same rule for the email tile, stored under "icon_visibility_email".
			boolean rad_email = TileSettings.pref.getBoolean("icon_visibility_email", true);
			if(rad_email == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_email == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("flashlight_btn"))
		{
			// Same rule for the flashlight tile, stored under "icon_visibility_flashlight".
			boolean rad_flash = TileSettings.pref.getBoolean("icon_visibility_flashlight", true);
			if(rad_flash == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_flash == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("browser_btn"))
		{
			// Same rule for the browser tile, stored under "icon_visibility_browser".
			boolean rad_browser = TileSettings.pref.getBoolean("icon_visibility_browser", true);
			if(rad_browser == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_browser == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("settings_btn"))
		{
			// Same rule for the settings tile, stored under "icon_visibility_settings".
			boolean rad_settings = TileSettings.pref.getBoolean("icon_visibility_settings", true);
			if(rad_settings == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_settings == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("clock_btn"))
		{
			// Same rule for the clock tile, stored under "icon_visibility_clock".
			boolean rad_clock = TileSettings.pref.getBoolean("icon_visibility_clock", true);
			if(rad_clock == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_clock == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("camera_btn"))
		{
			// Same rule for the camera tile, stored under "icon_visibility_camera".
			boolean rad_cam = TileSettings.pref.getBoolean("icon_visibility_camera", true);
			if(rad_cam == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_cam == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("map_btn"))
		{
			// Same rule for the map tile, stored under "icon_visibility_map".
			boolean rad_map = TileSettings.pref.getBoolean("icon_visibility_map", true);
			if(rad_map == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_map == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("music_btn"))
		{
			// Same rule for the music tile, stored under "icon_visibility_music".
			boolean rad_music = TileSettings.pref.getBoolean("icon_visibility_music", true);
			if(rad_music == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_music == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("contact_btn"))
		{
			// Same rule for the contact tile, stored under "icon_visibility_contact".
			boolean rad_cont = TileSettings.pref.getBoolean("icon_visibility_contact", true);
			if(rad_cont == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_cont == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("calculator_btn"))
		{
			// Same rule for the calculator tile, stored under "icon_visibility_calculator".
			boolean rad_calc = TileSettings.pref.getBoolean("icon_visibility_calculator", true);
			if(rad_calc == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_calc == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("organiser_btn"))
		{
			// Same rule for the organiser tile, stored under "icon_visibility_organiser", in that
			// spelling.
			boolean rad_org = TileSettings.pref.getBoolean("icon_visibility_organiser", true);
			if(rad_org == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_org == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("playstore_btn"))
		{
			// Same rule for the Play Store tile, stored under "icon_visibility_playstore".
			boolean rad_play = TileSettings.pref.getBoolean("icon_visibility_playstore", true);
			if(rad_play == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(View.INVISIBLE);
			}
			else if(rad_play == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(View.VISIBLE);
			}
		}
	}
	
    /**
     * Click handler for either visibility radio: it switches on the clicked view's id. A click
     * that leaves the button unchecked writes nothing. Each branch replaces the shared editor
     * field with a fresh pref.edit() and commits one boolean under the same key that
     * checkRadioButtonState reads. The choice is therefore stored at once, and neither cancel nor
     * back undoes it. A null tile key or the date and time tile only changes the button's
     * visibility.
     */
    public void onRadioButtonClicked(View view) throws Exception
    {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        
        // Check which radio button was clicked
        switch(view.getId()) {
            // Visible choice: the change-icon button is shown again and the tile's flag is stored
            // as true.
            case R.id.icon_visibil:
                if (checked)
                {
                	changeIcon_btn.setVisibility(View.VISIBLE);
                	if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn"))
        			{
                		// Reassigning the field means the cancel handler later uses this editor
                		// rather than the one from onCreate. Both edit the same preferences.
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_dialer",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("message_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_message",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("email_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_email",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("flashlight_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_flashlight",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("browser_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_browser",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("settings_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_settings",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("clock_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_clock",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("camera_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_camera",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("map_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_map",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("music_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_music",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("contact_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_contact",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("calculator_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_calculator",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("organiser_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_organiser",true);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("playstore_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_playstore",true);
	            		editor.commit();
        			}
                }
                    break;
            // Invisible choice: the change-icon button keeps its space but is not drawn, and the
            // tile's flag is stored as false.
            case R.id.icon_invisibil:
                if (checked)
                {
                	changeIcon_btn.setVisibility(View.INVISIBLE);
                	if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_dialer",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("message_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_message",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("email_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_email",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("flashlight_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_flashlight",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("browser_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_browser",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("settings_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_settings",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("clock_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_clock",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("camera_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_camera",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("map_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_map",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("music_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_music",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("contact_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_contact",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("calculator_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_calculator",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("organiser_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_organiser",false);
	            		editor.commit();
        			}
                	else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("playstore_btn"))
        			{
                		editor = TileSettings.pref.edit();
	            		editor.putBoolean("icon_visibility_playstore",false);
	            		editor.commit();
        			}
                }
            	break;
            // Any other id falls through without effect, so the handler only reacts to the two
            // radio ids.
            default:
            	break;
        }
    }
    
    /**
     * Sets the exit animation before super.onPause, pairing with the entry animation set in
     * onCreate. It runs on every pause, including when a picker activity opens on top of this
     * screen.
     */
    @Override
    protected void onPause()
    {
    	overridePendingTransition(R.anim.hold,R.anim.push_out_to_left);
    	
    	super.onPause();
    }
    
    /** Checking Sd card availability **/
     private boolean checkSdCard()
     {
     	 // Starts as unavailable, and only the mounted state below changes that.
     	 boolean sdAvailable = false;
     	 String sdStatus = Environment.getExternalStorageState();
     	 // Only Environment.MEDIA_MOUNTED counts as available. A read-only mount, an unmounted
     	 // card or removed media all return false.
     	 if (!sdStatus.equals(Environment.MEDIA_MOUNTED))
     	 {
     		Log.i("Windows_8_Launcher", "....SD CARD PRESENT....");
     		sdAvailable = false;
     	 }
     	 else 
     	 {
     		 sdAvailable = true;
     	 }
     	 return sdAvailable;
     }
    
    /**
     * Handles only the gallery pick started by chooseImg_btn with request code 1. A successful
     * pick is forwarded to CropActivity with the content Uri, and no crop result is awaited here:
     * onResume looks for "crop_success" on its intent instead. Any Exception or Error raised while
     * building or starting that intent is caught and dropped, so a failed hand-off leaves the
     * screen as it was.
     */
    @Override
    @SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	System.out.println("--------OnActivityResult-------");
        // A cancelled pick, another request code or a null Intent does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data)
        {
            try {
            	// The Uri is the content Uri of the chosen image from the media store, not a file
            	// path.
            	Uri mImageCaptureUri = data.getData();
            	System.out.println("URI!!!!="+mImageCaptureUri);
            	String getImgPath = mImageCaptureUri.toString();
            	Intent intent = new Intent(TileSettings.this, CropActivity.class);
                // Uri is Parcelable, so it travels as a parcelable extra under "imageUri".
                intent.putExtra("imageUri",mImageCaptureUri);
                startActivity(intent);
            } 
            catch (Exception e1)
            {
        	}
            catch(Error e)
            {
            	
            }
        }
    }
    /**
     * Loads the image behind uri sized to cover a w by h box with its aspect ratio kept, so one
     * side equals the target and the other is at least as large. w and h must be above zero,
     * because the integer division below throws ArithmeticException on zero and only
     * IOException is caught. Returns null when the uri cannot be opened or the data does
     * not decode.
     */
    public static Bitmap getImageFromUri(Context ctx,Uri uri,int w,int h,boolean extractImg) {
        // Stays null unless both the open and the second decode succeed. That null is what the
        // caller receives on failure.
        Bitmap bitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            // openFileDescriptor throws FileNotFoundException, which is an IOException, when the
            // Uri cannot be opened. The catch below then returns null.
            parcelFileDescriptor =
            		ctx.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes only the bounds: outWidth and outHeight are filled in and no
            // pixel memory is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            options.inJustDecodeBounds = false;

            // Calculate inSampleSize. simply resize the bit map to outwidth/width by outheight/height
            if(!extractImg) {
            	// Example: a 4000x3000 image for a 400x300 box gives max(10, 10) = 10. The decoder
            	// rounds this down to a power of two, 8, and returns 500x375. An image smaller
            	// than the box gives 0, which the decoder treats as 1.
            	options.inSampleSize =
                    Math.max(options.outWidth / w, options.outHeight / h);
            } else {
            	// extractImg forces a fixed sample size of 32 whatever w and h are. A 4096-pixel
            	// side, for example, decodes to 128 pixels. The cover scaling below still applies.
            	options.inSampleSize = 32;
            }
            
            // The second decode reads the same descriptor with inJustDecodeBounds now false, so it
            // returns real pixels, or null if the data does not decode.
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            if(null != bitmap) {
                int bmWidth = bitmap.getWidth();
                int bmHeight = bitmap.getHeight();
                int scaledWidth = bmWidth;
                int scaledHeight = bmHeight;
                float scaleFactor;
                // Portrait case, fitting width first. Example: a 300x800 bitmap into 200x600
                // scales by 0.667 to 200x534. 534 is below 600, so it rescales by 1.1236 to
                // 225x600, and both sides now cover the box.
                if(bmWidth < bmHeight) {
                	scaleFactor = (float) w / bmWidth;
                	scaledWidth = w;
                	scaledHeight = (int) Math.ceil(bmHeight * scaleFactor);
                	if(scaledHeight < h) {
                		scaleFactor = (float) h / scaledHeight;
                		scaledHeight = h;
                		scaledWidth = (int) Math.ceil(scaledWidth * scaleFactor);
                	}
                } else {
                	// Landscape or square case, fitting height first. Example: 500x375 into
                	// 400x300 scales by 0.8 to exactly 400x300. 500x450 into 400x300 first gives
                	// 334x300, then rescales by 1.1976 to 400x360.
                	scaleFactor = (float) h / bmHeight;
                	scaledHeight = h;
                	scaledWidth = (int) Math.ceil(bmWidth * scaleFactor);
                	if(scaledWidth < w) {
                		scaleFactor = (float) w / scaledWidth;
                		scaledWidth = w;
                		scaledHeight = (int) Math.ceil(scaledHeight * scaleFactor);
                	}
                }
                
                // filter false scales without bilinear filtering, which is quicker but rougher.
                // The result then replaces the decoded bitmap as the return value.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
                bitmap.recycle();
                
                bitmap = scaledBitmap;
            }
            // Closed after both decodes, because both read from this descriptor.
            parcelFileDescriptor.close();
            
        } catch (IOException e) {
        }
        return bitmap;
    }
    
    /**
     * Builds the target File for a tile's custom background under
     * Pictures/Windows8LauncherCustImg, creating that folder when it does not exist. The name
     * follows sPref_string, for example custom_dialer_bg.png for dialer_btn and
     * custom_date_and_time_bg.png for the date and time tile. It returns null when the folder
     * cannot be created, or when sPref_string is null or matches no tile. The File is only named
     * here, and nothing is written to it.
     */
    @SuppressWarnings("unused")
	private static File getOutputMediaFile1(){
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File mediaFile=null;
        System.out.println("+++++++++++++++++++getOutputMediaFile1+++++++++++++++++++");
        // getExternalStoragePublicDirectory resolves the shared Pictures folder, and the subfolder
        // name is appended to it.
        mCustMediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                  Environment.DIRECTORY_PICTURES), "Windows8LauncherCustImg");
        System.out.println("mCustMediaStorageDir.exists()============= "+mCustMediaStorageDir.exists());
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.
        // Create the storage directory if it does not exist
        if (! mCustMediaStorageDir.exists()){
            // mkdirs returns false when the folder cannot be made, which ends the method with null
            // after a debug log.
            if (! mCustMediaStorageDir.mkdirs()){
                Log.d("Windows_8_launcher", "...failed to create directory...");
                return null;
            }
        }

        // Create a media file name
        System.out.println("cust_btn_pref-----------getOutputMediaFile1==========>> "+sPref_string);
        if(sPref_string != null && sPref_string.equals("dialer_btn"))
		{
        	mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_dialer_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("message_btn"))
		{
        	mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_message_bg.png");
        }
    	else if(sPref_string != null && sPref_string.equals("email_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_email_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("flashlight_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_flashlight_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("browser_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_browser_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("settings_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_settings_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("clock_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_clock_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("camera_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_camera_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("map_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_map_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("music_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_music_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("contact_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_contact_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("date_and_time_setting"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_date_and_time_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("calculator_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_calculator_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("organiser_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_organiser_bg.png");
		}
        else if(sPref_string != null && sPref_string.equals("playstore_btn"))
		{
	       mediaFile = new File(mCustMediaStorageDir.getPath() + File.separator + "custom_playstore_bg.png");
		}
        // Null unless one branch above matched the current tile key.
        return mediaFile;
    }
    
    /**
     * Runs after onCreate and after each return to this screen. It first shows the cropped custom
     * image on the preview when the intent says the crop succeeded, then decides whether save is
     * visible, and then installs the save and cancel listeners. Setting the listeners here means
     * each resume replaces them. The handlers read sPref_string and the colour statics when
     * clicked, not when installed.
     */
    @SuppressLint("NewApi")
	@Override
    protected void onResume() {
        super.onResume();
        System.out.println("-------On RESUME--------");
        
        // The extras of the intent that started this instance, so a crop result has to arrive on
        // that intent.
        Bundle b = getIntent().getExtras();
        try {
        // When the intent has no extras, or no "crop_success" string, this block throws a
        // NullPointerException. The catch at its end prints it, and onResume goes on to the save
        // button.
        if (!b.equals(null)) {
            // "crop_ok" is the only value that shows the image. Any other non-null value skips
            // straight to the save-button step.
            if (b.getString("crop_success").equals("crop_ok")) {
                // Show the cropped custom image of the tile being edited
                String cust_img_path_Dial = pref.getString("CUST_IMG_PATH_DIALER", "nil_1");
                // All fifteen path keys are read up front, and only the one matching sPref_string
                // is used. Each default marker, "nil_1" to "nil_15", is what the matching test
                // below compares against.
                String cust_img_path_Mssg = pref.getString("CUST_IMG_PATH_MESSAGE", "nil_2");
                String cust_img_path_Email = pref.getString("CUST_IMG_PATH_EMAIL", "nil_3");
                String cust_img_path_Flash = pref.getString("CUST_IMG_PATH_FLASHLIGHT", "nil_4");
                String cust_img_path_Browser = pref.getString("CUST_IMG_PATH_BROWSER", "nil_5");
                String cust_img_path_Settings = pref.getString("CUST_IMG_PATH_SETTINGS", "nil_6");
                String cust_img_path_Clock = pref.getString("CUST_IMG_PATH_CLOCK", "nil_7");
                String cust_img_path_Camera = pref.getString("CUST_IMG_PATH_CAMERA", "nil_8");
                String cust_img_path_Map = pref.getString("CUST_IMG_PATH_MAP", "nil_9");
                String cust_img_path_Music = pref.getString("CUST_IMG_PATH_MUSIC", "nil_10");
                String cust_img_path_Contact = pref.getString("CUST_IMG_PATH_CONTACT", "nil_11");
                // The date and time tile's path lives under "CUST_IMG_PATH_DNT_SETTINGS" with
                // marker "nil_12", and this method is the only place it is read.
                String cust_img_path_DatenTimeSettings = pref.getString("CUST_IMG_PATH_DNT_SETTINGS", "nil_12");
                String cust_img_path_Calc = pref.getString("CUST_IMG_PATH_CALCULATOR", "nil_13");
                String cust_img_path_Organizer = pref.getString("CUST_IMG_PATH_ORGANIZER", "nil_14");
                String cust_img_path_Playstore = pref.getString("CUST_IMG_PATH_PLAYSTORE", "nil_15");
                // Default options decode the stored image at full size, with no sampling.
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bmp;
                // Read once here and used by every branch below to choose between setBackground
                // and setBackgroundDrawable.
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                if (sPref_string != null && sPref_string.equals("dialer_btn")) {
                    // Example: for dialer_btn with "CUST_IMG_PATH_DIALER" absent, the marker
                    // "nil_1" comes back and the preview stays as onCreate left it. A stored path
                    // is decoded and drawn as the preview background.
                    if (!cust_img_path_Dial.equals("nil_1")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Dial, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {
                    if (!cust_img_path_Mssg.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Mssg, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("email_btn")) {
                    if (!cust_img_path_Email.equals("nil_3")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Email, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {
                    if (!cust_img_path_Flash.equals("nil_4")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Flash, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("browser_btn")) {
                    if (!cust_img_path_Browser.equals("nil_5")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Browser, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("settings_btn")) {
                    if (!cust_img_path_Settings.equals("nil_6")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Settings, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("clock_btn")) {
                    if (!cust_img_path_Clock.equals("nil_7")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Clock, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("camera_btn")) {
                    if (!cust_img_path_Camera.equals("nil_8")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Camera, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("map_btn")) {
                    if (!cust_img_path_Map.equals("nil_9")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Map, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                    if (!cust_img_path_Music.equals("nil_10")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Music, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("contact_btn")) {
                    if (!cust_img_path_Contact.equals("nil_11")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Contact, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn")) {
                    if (!cust_img_path_Calc.equals("nil_13")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Calc, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn")) {
                    if (!cust_img_path_Organizer.equals("nil_14")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Organizer, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn")) {
                    if (!cust_img_path_Playstore.equals("nil_15")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Playstore, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("date_and_time_setting")) {
                    // The date and time tile gets the same treatment, although onCreate's return
                    // blocks never read a custom image for it.
                    if (!cust_img_path_DatenTimeSettings.equals("nil_12")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_DatenTimeSettings, options);
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
            }
        }
        
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        

        System.out.println("sIndex_string++++++" + sIndex_string);
        System.out.println("sColor_string++++++" + sColor_string);
        System.out.println("mAppPackage_string++++++" + mAppPackage_string);
        System.out.println("s7++++++" + s7);

        // Any one of the four values being non-null is enough to show save. Because
        // mAppPackage_string starts as "", this holds unless mAppPackage_string was set to null.
        if (sIndex_string != null || sColor_string != null || mAppPackage_string != null || s7 != null)
        {    
            save_btn.setVisibility(View.VISIBLE);
        }           
        // Save handler. It works in four steps on the current tile: icon, colour, package, and
        // finally the removal of the short-lived keys and the return to the launcher. Icon indexes
        // are re-read from preferences, while colours come from the static fields filled in by
        // onCreate's blocks. The date and time tile has only a colour step.
        save_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			    // A local editor that hides the field. Every put and remove made on it in this
			    // click waits for the single commit at the end, apart from the extra commits in
			    // the date-time and calculator colour steps.
			    SharedPreferences.Editor editor = pref.edit();
				// A stored "button_pref" wins over sHomeicon_string. That key is removed during
				// clean-up, so the next save falls back to sHomeicon_string unless it is stored
				// again.
				sPref_string = pref.getString("button_pref", sHomeicon_string);
		        
                // 300 means no icon has been chosen for the tile
                if (sPref_string != null && sPref_string.equals("dialer_btn")) {
                    // Reloading with default 300 makes the test below independent of which default
                    // filled the field earlier. For example, the icon-pick block reads with
                    // default 1.
                    mDialerIconPrefInt = pref.getInt("dialer_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {
                    mMessageIconPrefInt = pref.getInt("message_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("email_btn")) {
                    mEmailIconPrefInt = pref.getInt("email_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {
                    mFlashlightIconPrefInt = pref.getInt("flashlight_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("browser_btn")) {
                    mBrowserIconPrefInt = pref.getInt("browser_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("settings_btn")) {
                    mSettingsIconPrefInt = pref.getInt("settings_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("clock_btn")) {
                    mClockIconPrefInt = pref.getInt("clock_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("camera_btn")) {
                    mCameraIconPrefInt = pref.getInt("camera_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("map_btn")) {
                    mMapIconPrefInt = pref.getInt("map_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                    mMusicIconPrefInt = pref.getInt("music_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("contact_btn")) {
                    mContactIconPrefInt = pref.getInt("contact_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn")) {
                    mCalculatorIconPrefInt = pref.getInt("calculator_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn")) {
                    mOrganizerIconPrefInt = pref.getInt("organiser_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn")) {
                    mPlaystoreIconPrefInt = pref.getInt("playstore_icon_pref", 300);
                }
		            	
                if (sPref_string != null && sPref_string.equals("dialer_btn")) {
                	mDialerIconPrefInt = pref.getInt("dialer_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {
                	mMessageIconPrefInt = pref.getInt("message_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("email_btn")) {
                	mEmailIconPrefInt = pref.getInt("email_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {
                	mFlashlightIconPrefInt = pref.getInt("flashlight_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("browser_btn")) {
                	mBrowserIconPrefInt = pref.getInt("browser_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("settings_btn")) {
                	mSettingsIconPrefInt = pref.getInt("settings_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("clock_btn")) {
                	mClockIconPrefInt = pref.getInt("clock_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("camera_btn")) {
                	mCameraIconPrefInt = pref.getInt("camera_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("map_btn")) {
                	mMapIconPrefInt = pref.getInt("map_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                	mMusicIconPrefInt = pref.getInt("music_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("contact_btn")) {
                	mContactIconPrefInt = pref.getInt("contact_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn")) {
                	mCalculatorIconPrefInt = pref.getInt("calculator_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn")) {
                	mOrganizerIconPrefInt = pref.getInt("organiser_icon_pref", 300);
                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn")) {
                	mPlaystoreIconPrefInt = pref.getInt("playstore_icon_pref", 300);
                }
                
                
                // Icon step, which runs only when an icon index is stored for the tile. It sets
                // the home tile's image, resets its background to the packaged drawable and starts
                // MetroLauncherActivity. Example: dialer_icon_pref 12 gives mThumbIds[12] on
                // phone_bg, while no key gives 300 and the step is skipped.
                if (sPref_string != null && sPref_string.equals("dialer_btn") ) {
                    if(mDialerIconPrefInt != 300){
                        MetroHomeScreenFragement.sDialer_imgbtn.setImageResource(IconConstants.mThumbIds[mDialerIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundResource(R.drawable.phone_bg);
                    	// One save can start MetroLauncherActivity up to four times for a tile:
                    	// after the icon step, after the colour step, after the package step and
                    	// at the end.
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);	
                    }
                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {
                    if(mMessageIconPrefInt != 300){
                        MetroHomeScreenFragement.sMessage_imgbtn.setImageResource(IconConstants.mThumbIds[mMessageIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sMessage_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundResource(R.drawable.message_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("email_btn")) {
                    if(mEmailIconPrefInt != 300){
                        MetroHomeScreenFragement.sEmail_imgbtn.setImageResource(IconConstants.mThumbIds[mEmailIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sEmail_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundResource(R.drawable.mail_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {
                    if(mFlashlightIconPrefInt != 300){
                        MetroHomeScreenFragement.sFlashlight_imgbtn.setImageResource(IconConstants.mThumbIds[mFlashlightIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sFlashlight_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundResource(R.drawable.flashlight_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("browser_btn")) {
                    if(mBrowserIconPrefInt != 300){
                        MetroHomeScreenFragement.sBrowser_imgbtn.setImageResource(IconConstants.mThumbIds[mBrowserIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sBrowser_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundResource(R.drawable.browser_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("settings_btn")) {
                    if(mSettingsIconPrefInt != 300){
                        MetroHomeScreenFragement.sSettings_imgbtn.setImageResource(IconConstants.mThumbIds[mSettingsIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sSettings_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundResource(R.drawable.settings_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("clock_btn")) {
                    if(mClockIconPrefInt != 300){
                        MetroHomeScreenFragement.sClock_imgbtn.setImageResource(IconConstants.mThumbIds[mClockIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sClock_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sClock_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sClock_imgbtn.setBackgroundResource(R.drawable.alarm_bg1);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("camera_btn")) {
                	if(mCameraIconPrefInt != 300){
                        MetroHomeScreenFragement.sCamera_imgbtn.setImageResource(IconConstants.mThumbIds[mCameraIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sCamera_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundResource(R.drawable.cam_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                else if (sPref_string != null && sPref_string.equals("map_btn")) {
                	if(mMapIconPrefInt != 300){
                        MetroHomeScreenFragement.sMap_imgbtn.setImageResource(IconConstants.mThumbIds[mMapIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sMap_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sMap_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sMap_imgbtn.setBackgroundResource(R.drawable.map_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                	if(mMusicIconPrefInt != 300){
                        MetroHomeScreenFragement.sMusic_imgbtn.setImageResource(IconConstants.mThumbIds[mMusicIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sMusic_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundResource(R.drawable.music_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("contact_btn")) {
                	if(mContactIconPrefInt != 300){
                        MetroHomeScreenFragement.sContact_imgbtn.setImageResource(IconConstants.mThumbIds[mContactIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sContact_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sContact_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sContact_imgbtn.setBackgroundResource(R.drawable.contact_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn")) {
                	if(mCalculatorIconPrefInt != 300){
                        MetroHomeScreenFragement.sCalculator_imgbtn.setImageResource(IconConstants.mThumbIds[mCalculatorIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sCalculator_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundResource(R.drawable.calculator_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn")) {
                	if(mOrganizerIconPrefInt != 300){
                        MetroHomeScreenFragement.sOrganiser_imgbtn.setImageResource(IconConstants.mThumbIds[mOrganizerIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sOrganiser_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundResource(R.drawable.calendar_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn")) {
                	if(mPlaystoreIconPrefInt != 300){
                        MetroHomeScreenFragement.sPlaystore_imgbtn.setImageResource(IconConstants.mThumbIds[mPlaystoreIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            MetroHomeScreenFragement.sPlaystore_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundDrawable(null);
                        }
                    	MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundResource(R.drawable.playstore_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                
                

                // Colour step. It uses the static colour field as last set by one of onCreate's
                // blocks, not a fresh preference read. Only 2 is excluded here, so a field still
                // at its initial 0 is applied as colour 0. Example: sDialerColorPrefInt 0xFF4CAF50
                // replaces the phone_bg set by the icon step with that colour.
                if (sPref_string != null && sPref_string.equals("dialer_btn") && (sDialerColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundColor(sDialerColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("message_btn") && (sMessageColorPrefInt != 2)) {
                	
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sMessage_imgbtn.setBackground(null);
                    }
                    else {
                    	MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundDrawable(null);
                    }
                	MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundColor(sMessageColorPrefInt);
                	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                	startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("date_and_time_setting") && (sDateAndTimeSettingColorPrefInt != 2)) {
                    System.out.println("date_and_time_setting_color_prefInt---------------" + sDateAndTimeSettingColorPrefInt);
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackground(null);
                    }
                    else {
                    	MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundDrawable(null);
                    }
                	MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundColor(sDateAndTimeSettingColorPrefInt);
                	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                	startActivity(backToHomescreen_Intent);
                	// The date-time flag is removed here and committed together with every put
                	// made so far on this local editor. The final step removes it again.
                	editor.remove("date_and_time_setting_button_clicked");
                	editor.commit();
                }
                else if (sPref_string != null && sPref_string.equals("email_btn") && (sEmailColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sEmail_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundColor(sEmailColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn") && (sFlashlightColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sFlashlight_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundColor(sFlashlightColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("browser_btn") && (sBrowserColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sBrowser_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundColor(sBrowserColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("settings_btn") && (sSettingsColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sSettings_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundColor(sSettingsColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }

                else if (sPref_string != null && sPref_string.equals("clock_btn") && (sClockColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sClock_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sClock_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sClock_imgbtn.setBackgroundColor(sClockColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("camera_btn") && (sCameraColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sCamera_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundColor(sCameraColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("map_btn") && (sMapColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sMap_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sMap_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sMap_imgbtn.setBackgroundColor(sMapColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("music_btn") && (sMusicColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sMusic_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundColor(sMusicColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("contact_btn") && (sContactColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    	System.out.println("NULL -----------1");
                        MetroHomeScreenFragement.sContact_imgbtn.setBackground(null);
                    }
                    else {
                    	System.out.println("NULL -----------2");
                        MetroHomeScreenFragement.sContact_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sContact_imgbtn.setBackgroundColor(sContactColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn") && (sCalculatorColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sCalculator_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundDrawable(null);
                    }
                    // Removing "calc_to_menu_clicked" here commits at once, before the colour is
                    // applied. The final step removes it again.
                    editor.remove("calc_to_menu_clicked");
                    editor.commit();
                    MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundColor(sCalculatorColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn") && (sOrganizerColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sOrganiser_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundColor(sOrganizerColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn") && (sPlaystoreColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sPlaystore_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundDrawable(null);
                    }
                    MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundColor(sPlaystoreColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                
                // Bind the chosen app package to the tile
                if (sPref_string != null && sPref_string.equals("dialer_btn")) {
                    // The package step runs only when mAppPackage_string is exactly "app_package"
                    // and a package was chosen. Otherwise the tile keeps the package it was bound
                    // to before.
                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        // sAppPref_string is static and set only by the APP_PACKAGE block. The
                        // marker test above therefore limits binding to an instance that read
                        // "app_package" itself.
                        if (sAppPref_string != null) {
                        	    backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            // "PackageToHome" rides only on this start. The later final start
                            // builds a new intent without it.
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            	sPackageNameDialer = sAppPref_string;
                            	// The put goes into the handler's local editor and reaches disk
                            	// with the commit at the end of the handler, together with the
                            	// removals.
                            	editor.putString("dialer_package",sPackageNameDialer);
                            
                                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                                if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                    MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
                                }
                                else {
                                    MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
                                }
                            	// The same rule as cancel: a colour other than 2 or 0 is painted,
                            	// and anything else gets phone_bg. Example: sDialerColorPrefInt
                            	// still 0 after a fresh process gives phone_bg.
                            	if(sDialerColorPrefInt != 2 && sDialerColorPrefInt != 0){
                                    System.out.println("oioioioioioi");
                            	    MetroHomeScreenFragement.sDialer_imgbtn
                                    .setBackgroundColor(sDialerColorPrefInt);
                            	}
                            	else
                            	    MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundResource(R.drawable.phone_bg);
                            
                            // Started even when the icon and colour steps already started the
                            // launcher. This start carries the package extra.
                            startActivity(backToHomescreen_Intent);
                        }
                    }

                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {

                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameMessage = sAppPref_string;
                            // Message binding: the package goes into sPackageNameMessage and
                            // "message_package", then the tile background is reset from the colour
                            // or message_bg.
                            editor.putString("message_package",sPackageNameMessage);
                            
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sMessage_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sMessageColorPrefInt != 2 && sMessageColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sMessage_imgbtn
                                    .setBackgroundColor(sMessageColorPrefInt);
                        	}
                        	else
                        		MetroHomeScreenFragement.sMessage_imgbtn
                        		.setBackgroundResource(R.drawable.message_bg);
                        
                            startActivity(backToHomescreen_Intent);
                           
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("email_btn")) {

                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameEmail = sAppPref_string;
                        	// Email binding: the package goes into sPackageNameEmail and
                        	// "email_package", with mail_bg as the fallback background.
                        	editor.putString("email_package",sPackageNameEmail);
                        
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sEmail_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sEmailColorPrefInt != 2 && sEmailColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sEmail_imgbtn
                                    .setBackgroundColor(sEmailColorPrefInt);
                        	}
                        	else
                        		MetroHomeScreenFragement.sEmail_imgbtn
                        		.setBackgroundResource(R.drawable.mail_bg);
                        
                            startActivity(backToHomescreen_Intent);
                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {

                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameFlashlight = sAppPref_string;
                        	// Flashlight binding: the package goes into sPackageNameFlashlight and
                        	// "flashlight_package", with flashlight_bg as the fallback.
                        	editor.putString("flashlight_package",sPackageNameFlashlight);
                        	
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sFlashlight_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sFlashlightColorPrefInt != 2 && sFlashlightColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sFlashlight_imgbtn
                                    .setBackgroundColor(sFlashlightColorPrefInt);
                        	}
                        	else
                        		MetroHomeScreenFragement.sFlashlight_imgbtn
                        		.setBackgroundResource(R.drawable.flashlight_bg);
                        
                            startActivity(backToHomescreen_Intent);
                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("browser_btn")) {

                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameBrowser = sAppPref_string;
                        	// Browser binding: the package goes into sPackageNameBrowser and
                        	// "browser_package", with browser_bg as the fallback.
                        	editor.putString("browser_package",sPackageNameBrowser);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sBrowser_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sBrowserColorPrefInt != 2 && sBrowserColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sBrowser_imgbtn
                                    .setBackgroundColor(sBrowserColorPrefInt);
                        	}
                        	else
                        		MetroHomeScreenFragement.sBrowser_imgbtn
                        		.setBackgroundResource(R.drawable.browser_bg);
                        
                            startActivity(backToHomescreen_Intent);
                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("settings_btn")) {

                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameSettings = sAppPref_string;
                        	// Settings binding: the package goes into sPackageNameSettings and
                        	// "settings_package", with settings_bg as the fallback.
                        	editor.putString("settings_package",sPackageNameSettings);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sSettings_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sSettingsColorPrefInt != 2 && sSettingsColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sSettings_imgbtn
                                    .setBackgroundColor(sSettingsColorPrefInt);
                        	}
                        	else
                        		MetroHomeScreenFragement.sSettings_imgbtn
                        		.setBackgroundResource(R.drawable.settings_bg);
                            startActivity(backToHomescreen_Intent);
                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("clock_btn")) {

                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameClock = sAppPref_string;
                        	// Clock binding: the package goes into sPackageNameClock and
                        	// "clock_package", with alarm_bg1 as the fallback.
                        	editor.putString("clock_package",sPackageNameClock);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sClock_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sClock_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sClockColorPrefInt != 2 && sClockColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sClock_imgbtn
                                    .setBackgroundColor(sClockColorPrefInt);
                        	}
                        	else
                        		MetroHomeScreenFragement.sClock_imgbtn
                        		.setBackgroundResource(R.drawable.alarm_bg1);
                            startActivity(backToHomescreen_Intent);
                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("camera_btn")) {

                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameCamera = sAppPref_string;
                        	// Camera binding: the package goes into sPackageNameCamera and
                        	// "camera_package", with cam_bg as the fallback.
                        	editor.putString("camera_package",sPackageNameCamera);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sCamera_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sCameraColorPrefInt != 2 && sCameraColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sCamera_imgbtn
                                    .setBackgroundColor(sCameraColorPrefInt);
                        	}
                        	else
                        		MetroHomeScreenFragement.sCamera_imgbtn
                        		.setBackgroundResource(R.drawable.cam_bg);
                        
                            startActivity(backToHomescreen_Intent);
                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("map_btn")) {
                    
                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameMap = sAppPref_string;
                        	// Map binding: the package goes into sPackageNameMap and
                        	// "map_package", with map_bg as the fallback.
                        	editor.putString("map_package",sPackageNameMap);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sMap_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sMap_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sMapColorPrefInt != 2 && sMapColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sMap_imgbtn
                                    .setBackgroundColor(sMapColorPrefInt);
                        	}
                        	else
                        		MetroHomeScreenFragement.sMap_imgbtn
                        		.setBackgroundResource(R.drawable.map_bg);
                        
                            startActivity(backToHomescreen_Intent);

                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                    
                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameMusic = sAppPref_string;
                        	// Music binding: the package goes into sPackageNameMusic and
                        	// "music_package", with music_bg as the fallback.
                        	editor.putString("music_package",sPackageNameMusic);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sMusic_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sMusicColorPrefInt != 2 && sMusicColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sMusic_imgbtn
                                    .setBackgroundColor(sMusicColorPrefInt);
                        	}
                        	else
                        	MetroHomeScreenFragement.sMusic_imgbtn
                        	.setBackgroundResource(R.drawable.music_bg);
                        
                            startActivity(backToHomescreen_Intent);                       
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("contact_btn")) {
                    
                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameContact = sAppPref_string;
                        	// Contact binding: the package goes into sPackageNameContact and
                        	// "contact_package", with contact_bg as the fallback.
                        	editor.putString("contact_package",sPackageNameContact);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sContact_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sContact_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sContactColorPrefInt != 2 && sContactColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sContact_imgbtn
                                    .setBackgroundColor(sContactColorPrefInt);
                        	}
                        	else
                        	MetroHomeScreenFragement.sContact_imgbtn
                        	.setBackgroundResource(R.drawable.contact_bg);
                        
                            startActivity(backToHomescreen_Intent);                          
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn")) {
                    
                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameCalculator = sAppPref_string;
                        	// Calculator binding: the package goes into sPackageNameCalculator and
                        	// "calculator_package", with calculator_bg as the fallback.
                        	editor.putString("calculator_package",sPackageNameCalculator);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sCalculator_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sCalculatorColorPrefInt != 2 && sCalculatorColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sCalculator_imgbtn
                                    .setBackgroundColor(sCalculatorColorPrefInt);
                        	}
                        	else
                        	MetroHomeScreenFragement.sCalculator_imgbtn
                        	.setBackgroundResource(R.drawable.calculator_bg);
                        
                            startActivity(backToHomescreen_Intent);                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn")) {

                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameOrganiser = sAppPref_string;
                        	// Organiser binding: the package goes into sPackageNameOrganiser and
                        	// "organiser_package", with calendar_bg as the fallback.
                        	editor.putString("organiser_package",sPackageNameOrganiser);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sOrganiser_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sOrganizerColorPrefInt != 2 && sOrganizerColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sOrganiser_imgbtn
                                    .setBackgroundColor(sOrganizerColorPrefInt);
                        	}
                        	else
                        	MetroHomeScreenFragement.sOrganiser_imgbtn
                        	.setBackgroundResource(R.drawable.calendar_bg);
                        
                            startActivity(backToHomescreen_Intent);                            
                        }

                    }

                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn")) {
                    
                    if (mAppPackage_string != null
                            && mAppPackage_string.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNamePlaystore = sAppPref_string;
                        	// Play Store binding: the package goes into sPackageNamePlaystore and
                        	// "playstore_package", with playstore_bg as the fallback.
                        	editor.putString("playstore_package",sPackageNamePlaystore);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                MetroHomeScreenFragement.sPlaystore_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundDrawable(null);
                            }
                        	if(sPlaystoreColorPrefInt != 2 && sPlaystoreColorPrefInt != 0){
                        	    MetroHomeScreenFragement.sPlaystore_imgbtn
                                    .setBackgroundColor(sPlaystoreColorPrefInt);
                        	}
                        	else
                        	MetroHomeScreenFragement.sPlaystore_imgbtn
                        	.setBackgroundResource(R.drawable.playstore_bg);
                        
                            startActivity(backToHomescreen_Intent);                            
                            
                        }

                    }

                }
                // These keys only live for one edit, so they are removed before leaving. Save,
                // cancel and back remove the same five keys. Removing "button_pref" makes the next
                // edit fall back to sHomeicon_string unless the key is stored again.
                editor.remove("COLOR_CHOICE");
                editor.remove("icon_pref");
                editor.remove("button_pref");
            	editor.remove("date_and_time_setting_button_clicked");
            	editor.remove("calc_to_menu_clicked");
            	// This single commit writes every put made on the local editor during this click,
            	// including any "<tile>_package" value, together with the five removals.
            	editor.commit();
            	backToHomescreen_Intent = new Intent(TileSettings.this,
                        MetroLauncherActivity.class);
                // The final launcher start, made on every save whichever earlier steps ran.
                startActivity(backToHomescreen_Intent);
				// finish only schedules the close, so the toast on the next line still runs.
				finish();
				Toast.makeText(TileSettings.this,"Tile Settings Saved", Toast.LENGTH_LONG).show();
			}
        });
        
        
        
        
        
        // Cancel restores only the home tile's background, from the static colour or the tile's
        // default drawable. It leaves the tile's icon alone and does not undo preferences written
        // while editing, such as "<tile>_icon_pref" from an icon pick or the visibility flag. It
        // then removes the same short-lived keys as save and returns to the launcher.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
                if (sPref_string != null && sPref_string.equals("dialer_btn")) {

                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
                    }

                	// Both 2 and 0 count as no colour here. Example: with sDialerColorPrefInt
                	// still 0, the dialer tile gets phone_bg back, and with 0xFF9C27B0 it is
                	// painted that colour.
                	if(sDialerColorPrefInt != 2 && sDialerColorPrefInt != 0){
                	    System.out.println("dialer_color_prefInt="+sDialerColorPrefInt);
                		MetroHomeScreenFragement.sDialer_imgbtn
                		.setBackgroundColor(sDialerColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sDialer_imgbtn
                		.setBackgroundResource(R.drawable.phone_bg);
                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {
                	
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sMessage_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sMessageColorPrefInt != 2 && sMessageColorPrefInt != 0){
                	    MetroHomeScreenFragement.sMessage_imgbtn
                		.setBackgroundColor(sMessageColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sMessage_imgbtn
                		.setBackgroundResource(R.drawable.message_bg);
                }
                else if (sPref_string != null && sPref_string.equals("date_and_time_setting")) {
                	
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundDrawable(null);
                    }
                	// The date and time tile falls back to time_bg1. Its colour field is set only
                	// by the colour-pick and colour-cancel blocks in onCreate.
                	if(sDateAndTimeSettingColorPrefInt != 2 && sDateAndTimeSettingColorPrefInt != 0){
                	    MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn
                		.setBackgroundColor(sDateAndTimeSettingColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn
                		.setBackgroundResource(R.drawable.time_bg1);
                }
                else if (sPref_string != null && sPref_string.equals("email_btn")) {
                	
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sEmail_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sEmailColorPrefInt != 2 && sEmailColorPrefInt != 0){
                	    MetroHomeScreenFragement.sEmail_imgbtn
                		.setBackgroundColor(sEmailColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sEmail_imgbtn
                		.setBackgroundResource(R.drawable.mail_bg);
                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {
                    
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sFlashlight_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sFlashlightColorPrefInt != 2 && sFlashlightColorPrefInt != 0){
                	    MetroHomeScreenFragement.sFlashlight_imgbtn
                		.setBackgroundColor(sFlashlightColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sFlashlight_imgbtn
                		.setBackgroundResource(R.drawable.flashlight_bg);
                }
                else if (sPref_string != null && sPref_string.equals("browser_btn")) {
                	
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sBrowser_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sBrowserColorPrefInt != 2 && sBrowserColorPrefInt != 0){
                	    MetroHomeScreenFragement.sBrowser_imgbtn
                		.setBackgroundColor(sBrowserColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sBrowser_imgbtn
                		.setBackgroundResource(R.drawable.browser_bg);
                }
                else if (sPref_string != null && sPref_string.equals("settings_btn")) {
                	
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sSettings_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sSettingsColorPrefInt != 2 && sSettingsColorPrefInt != 0){
                	    MetroHomeScreenFragement.sSettings_imgbtn
                		.setBackgroundColor(sSettingsColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sSettings_imgbtn
                		.setBackgroundResource(R.drawable.settings_bg);
                }
                else if (sPref_string != null && sPref_string.equals("clock_btn")) {

                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sClock_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sClock_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sClockColorPrefInt != 2 && sClockColorPrefInt != 0){
                	    MetroHomeScreenFragement.sClock_imgbtn
                		.setBackgroundColor(sClockColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sClock_imgbtn
                		.setBackgroundResource(R.drawable.alarm_bg1);
                }
                else if (sPref_string != null && sPref_string.equals("camera_btn")) {

                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sCamera_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sCameraColorPrefInt != 2 && sCameraColorPrefInt != 0){
                	    MetroHomeScreenFragement.sCamera_imgbtn
                		.setBackgroundColor(sCameraColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sCamera_imgbtn
                		.setBackgroundResource(R.drawable.cam_bg);
                }
                else if (sPref_string != null && sPref_string.equals("map_btn")) {
                	
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sMap_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sMap_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sMapColorPrefInt != 2 && sMapColorPrefInt != 0){
                	    MetroHomeScreenFragement.sMap_imgbtn
                		.setBackgroundColor(sMapColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sMap_imgbtn
                		.setBackgroundResource(R.drawable.map_bg);
                }
                else if (sPref_string != null && sPref_string.equals("contact_btn")) {
                	
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sContact_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sContact_imgbtn.setBackgroundDrawable(null);
                    }
                	// The contact tile follows the same 2-or-0 rule here, even though some of
                	// onCreate's blocks treat only 2 as no colour for it.
                	if(sContactColorPrefInt != 2 && sContactColorPrefInt != 0){
                	    MetroHomeScreenFragement.sContact_imgbtn
                		.setBackgroundColor(sContactColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sContact_imgbtn
                		.setBackgroundResource(R.drawable.contact_bg);
                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                   
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sMusic_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sMusicColorPrefInt != 2 && sMusicColorPrefInt != 0){
                	    MetroHomeScreenFragement.sMusic_imgbtn
                		.setBackgroundColor(sMusicColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sMusic_imgbtn
                		.setBackgroundResource(R.drawable.music_bg);
                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn")) {

                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sCalculator_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sCalculatorColorPrefInt != 2 && sCalculatorColorPrefInt != 0){
                	    MetroHomeScreenFragement.sCalculator_imgbtn
                		.setBackgroundColor(sCalculatorColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sCalculator_imgbtn
                		.setBackgroundResource(R.drawable.calculator_bg);
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn")) {

                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sOrganiser_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sOrganizerColorPrefInt != 2 && sOrganizerColorPrefInt != 0){
                	    System.out.println("ORGANISER CANCEL---1");
                	    System.out.println("organizer_color_prefInt----"+ sOrganizerColorPrefInt);
                	    MetroHomeScreenFragement.sOrganiser_imgbtn
                		.setBackgroundColor(sOrganizerColorPrefInt);
                	}
                	else { 
                	    System.out.println("ORGANISER CANCEL---2");
                		MetroHomeScreenFragement.sOrganiser_imgbtn
                		.setBackgroundResource(R.drawable.calendar_bg);
                	}
                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn")) {

                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        MetroHomeScreenFragement.sPlaystore_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundDrawable(null);
                    }
                	if(sPlaystoreColorPrefInt != 2 && sPlaystoreColorPrefInt != 0){
                	    MetroHomeScreenFragement.sPlaystore_imgbtn
                		.setBackgroundColor(sPlaystoreColorPrefInt);
                	}
                	else
                		MetroHomeScreenFragement.sPlaystore_imgbtn
                		.setBackgroundResource(R.drawable.playstore_bg);
                }
                
                // Uses the editor field, either the one from onCreate or the last one made by
                // onRadioButtonClicked. Both edit the same preferences.
                editor.remove("COLOR_CHOICE");
                editor.remove("icon_pref");
                editor.remove("button_pref");
                editor.remove("date_and_time_setting_button_clicked");
                editor.remove("calc_to_menu_clicked");
                // One commit writes the five removals. Nothing else was put on this editor in the
                // handler.
                editor.commit();
                backToHomescreen_Intent  = new Intent(TileSettings.this,MetroLauncherActivity.class);
                startActivity(backToHomescreen_Intent);
                
    		    // Closes this screen once the launcher has been started.
    		    finish();
			}
        });
    }
    
    
	/**
	 * Replaces the default back behaviour, and super is not called, so this method alone removes
	 * the short-lived keys, starts MetroLauncherActivity and finishes. Like cancel, it leaves
	 * stored icon, colour and visibility choices in place. Unlike cancel, it does not touch the
	 * home tile's background.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		 // A local editor over the static pref. onCreate must already have assigned pref, which it
		 // does before the screen can receive a back press.
		 SharedPreferences.Editor editor = pref.edit();
		 editor.remove("COLOR_CHOICE");
         editor.remove("icon_pref");
         editor.remove("button_pref");
         editor.remove("date_and_time_setting_button_clicked");
         editor.remove("calc_to_menu_clicked");
         // Committed before the launcher starts, so the next onCreate finds none of these keys and
         // works out the tile from "Homeicon" again.
         editor.commit();
         backToHomescreen_Intent  = new Intent(TileSettings.this,MetroLauncherActivity.class);
         startActivity(backToHomescreen_Intent);
         
         // Without super.onBackPressed, this call is what closes the screen.
         finish();
	}
}
