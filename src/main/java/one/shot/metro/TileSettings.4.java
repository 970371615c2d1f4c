package one.shot.metro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import one.shot.constants.IconConstants;

/**
 * Settings screen for one home screen tile. The tile being edited is picked by the key in
 * sPref_string, such as "dialer_btn" or "date_and_time_setting". Save applies the chosen icon,
 * colour and app package straight to the static tile buttons of MetroHomeScreenFragement. Cancel
 * puts the tile's background back. Save, cancel and back all clear the same short-lived preference
 * keys and return to MetroLauncherActivity.
 */
public class TileSettings extends Activity {

	/**
	 * Save starts out in whatever state the layout gives it. onResume only ever makes it visible
	 * and never hides it again.
	 */
	public Button save_btn, cancel_btn;
	/**
	 * Static preview button on this screen. After a successful crop, onResume puts the tile's
	 * cropped custom image on it as the background.
	 */
	public static ImageButton sColorPicker_imgbtn;
    /**
     * Used as the fallback tile key when "button_pref" is not in the preferences.
     */
    public static String s1 = null;
    public static String s2 = null;
    public static String s3 = null;
    /**
     * Starts as "" rather than null, unlike s1, s2, s3 and s7. The non-null check in onResume
     * therefore passes unless something sets it to null. Only the value "app_package" lets the
     * save handler bind an app package to the tile.
     */
    public String s4 = "";
    public static String s7 = null;
    /**
     * Tile colours are ARGB ints passed to setBackgroundColor. The value 2 means no colour was
     * chosen. The save package step and the cancel handler also treat 0 as no colour, and 0 is
     * what an unset static int holds.
     */
    public static int sContactColorPrefInt;
    public static int sMessageColorPrefInt;
    public static int sDateAndTimeSettingColorPrefInt;
	public static int sDialerColorPrefInt;
    public static int sEmailColorPrefInt;
    public static int sFlashlightColorPrefInt;
    public static int sBrowserColorPrefInt;
    public static int sSettingsColorPrefInt;
    public static int sClockColorPrefInt;
    public static int sCameraColorPrefInt;
    public static int sMapColorPrefInt;
    public static int sMusicColorPrefInt;
    public static int sCalculatorColorPrefInt;
    public static int sOrganizerColorPrefInt;
    public static int sPlaystoreColorPrefInt;
	/**
	 * One preferences instance shared by every handler here. It holds the custom image paths, the
	 * icon indexes, the bound packages and the short-lived keys that save, cancel and back remove.
	 */
	public static SharedPreferences pref;
	/**
	 * Key of the tile under edit. It is compared against fixed strings, and null matches no
	 * branch, so every per-tile step is skipped.
	 */
	public static String sPref_string;
    /**
     * Package name chosen for the tile. It is copied into the tile's sPackageName field and its
     * "<tile>_package" preference only when s4 is "app_package".
     */
    public static String sAppPref_string; 
    /**
     * Icon choices are indexes into IconConstants.mThumbIds, and 300 means no icon was chosen.
     * Only the field for the tile being saved is read from preferences. The others keep their
     * earlier value, or 0 if never read.
     */
    public int mDialerIconPrefInt;
    public int mMessageIconPrefInt;
    public int mEmailIconPrefInt;
    public int mFlashlightIconPrefInt;
    public int mBrowserIconPrefInt;
    public int mSettingsIconPrefInt;
    public int mClockIconPrefInt;
    public int mCameraIconPrefInt;
    public int mMapIconPrefInt;
    public int mMusicIconPrefInt;
    public int mContactIconPrefInt;
    public int mCalculatorIconPrefInt;
    public int mOrganizerIconPrefInt;
    public int mPlaystoreIconPrefInt;
	/**
	 * Reassigned before every start of MetroLauncherActivity. It holds no state between handlers.
	 */
	public Intent backToHomescreen_Intent;
    /**
     * The last package bound to each tile is kept here. The same value is stored under
     * "<tile>_package", such as "dialer_package", and only that stored copy outlives the process.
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
     * Used by the cancel handler and by ShowCaseAsynTask. The save handler declares its own local
     * editor, which hides this field inside that handler.
     */
    SharedPreferences.Editor editor;

    /**
     * The runtime SDK_INT checks below choose between setBackground and setBackgroundDrawable,
     * which is why the NewApi lint warning is suppressed here. Both click listeners are set again
     * on every resume. setOnClickListener replaces the earlier listener, so only one of each stays
     * active.
     */
    @SuppressLint("NewApi")
	@Override
    protected void onResume() {
        super.onResume();
        System.out.println("-------On RESUME--------");
        
        // getExtras returns null when the activity was started without extras. In that case the
        // check below throws, and the catch skips the whole crop preview.
        Bundle b = getIntent().getExtras();
        try {
        if (!b.equals(null)) {
            // The preview only runs when the caller put "crop_success" = "crop_ok". A missing key
            // gives null here, the call throws, and the catch below absorbs it. The rest of
            // onResume still runs either way.
            if (b.getString("crop_success").equals("crop_ok")) {
                // Show the cropped custom image of the tile being edited
                String cust_img_path_Dial = pref.getString("CUST_IMG_PATH_DIALER", "nil_1");
                // Each path is read with its own "nil_N" default. Comparing the path against its
                // default tells whether a custom image was ever stored for that tile.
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
                String cust_img_path_DatenTimeSettings = pref.getString("CUST_IMG_PATH_DNT_SETTINGS", "nil_12");
                String cust_img_path_Calc = pref.getString("CUST_IMG_PATH_CALCULATOR", "nil_13");
                String cust_img_path_Organizer = pref.getString("CUST_IMG_PATH_ORGANIZER", "nil_14");
                String cust_img_path_Playstore = pref.getString("CUST_IMG_PATH_PLAYSTORE", "nil_15");
                // Options are left at their defaults, so the file is decoded at full size with no
                // sampling. A large cropped image is loaded into memory whole.
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bmp;
                // Read once here and reused by every tile branch below.
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                // Only the branch whose key equals sPref_string runs. A custom path stored for any
                // other tile is read above but not shown.
                if (sPref_string != null && sPref_string.equals("dialer_btn")) {
                    // "nil_1" is the default used when reading the dialer path. Any other value is
                    // taken as the file path of a stored custom image.
                    if (!cust_img_path_Dial.equals("nil_1")) {
                        
                        // decodeFile returns null when the file is missing or cannot be decoded,
                        // and nothing here checks for it.
                        bmp = BitmapFactory.decodeFile(cust_img_path_Dial, options);
                        // View.setBackground exists only from API 16. Older releases must use
                        // setBackgroundDrawable, which does the same job there.
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {
                    // The message tile's path default is "nil_2", so this test passes only when a
                    // path was really stored.
                    if (!cust_img_path_Mssg.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Mssg, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("email_btn")) {
                    if (!cust_img_path_Email.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Email, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {
                    if (!cust_img_path_Flash.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Flash, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("browser_btn")) {
                    if (!cust_img_path_Browser.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Browser, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("settings_btn")) {
                    if (!cust_img_path_Settings.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Settings, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("clock_btn")) {
                    if (!cust_img_path_Clock.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Clock, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("camera_btn")) {
                    if (!cust_img_path_Camera.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Camera, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("map_btn")) {
                    if (!cust_img_path_Map.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Map, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                    if (!cust_img_path_Music.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Music, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("contact_btn")) {
                    if (!cust_img_path_Contact.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Contact, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn")) {
                    if (!cust_img_path_Calc.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Calc, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn")) {
                    if (!cust_img_path_Organizer.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Organizer, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn")) {
                    if (!cust_img_path_Playstore.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_Playstore, options);
                        if (currentapiVersion >= 16) {
                            sColorPicker_imgbtn.setBackground(new BitmapDrawable(getResources(), bmp));
                        }
                        else {
                            sColorPicker_imgbtn.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                        }
                    }
                }
                else if (sPref_string != null && sPref_string.equals("date_and_time_setting")) {
                    if (!cust_img_path_DatenTimeSettings.equals("nil_2")) {
                        
                        bmp = BitmapFactory.decodeFile(cust_img_path_DatenTimeSettings, options);
                        if (currentapiVersion >= 16) {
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
            // Any failure while reading extras or building the preview ends up here. The preview
            // button keeps its previous background, and the save and cancel wiring below still
            // runs.
            e.printStackTrace();
        }

        

        System.out.println("s2++++++" + s2);
        System.out.println("s3++++++" + s3);
        System.out.println("s4++++++" + s4);
        System.out.println("s7++++++" + s7);

        // Any one of the four values being non-null is enough to show save. Because s4 starts as
        // "", this holds unless s4 was set to null.
        if (s2 != null || s3 != null || s4 != null || s7 != null)
        {    
            save_btn.setVisibility(View.VISIBLE);
        }           
        // The save handler runs four independent steps in order: icon, colour, app package, then
        // clean-up. Each of the first three may start MetroLauncherActivity itself. Control always
        // goes on to the next step and finally to the unconditional start and finish at the end.
        save_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			    // This local editor hides the field of the same name. Every put and remove in this
			    // handler goes through it. The commits in the date and time and calculator colour
			    // branches write whatever is pending at that point, and the commit at the end
			    // writes the rest.
			    SharedPreferences.Editor editor = pref.edit();
				// A stored "button_pref" wins over s1. That key is removed during clean-up, so the
				// next save falls back to s1 unless it is stored again.
				sPref_string = pref.getString("button_pref", s1);
		        
                // 300 means no icon has been chosen for the tile
                if (sPref_string != null && sPref_string.equals("dialer_btn")) {
                    // Only the icon field of the tile being saved is refreshed. A missing
                    // "dialer_icon_pref" key yields 300, so the icon step below does nothing for
                    // this tile.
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
                
                
                // A value other than 300 is used directly as an index into
                // IconConstants.mThumbIds. It must satisfy 0 <= value < mThumbIds.length. For
                // example, 5 shows mThumbIds[5], while a stored value equal to the array length
                // throws ArrayIndexOutOfBoundsException.
                if (sPref_string != null && sPref_string.equals("dialer_btn") ) {
                    if(mDialerIconPrefInt != 300){
                        // setImageResource changes only the foreground image. The tile background
                        // is reset separately in the next lines.
                        MetroHomeScreenFragement.sDialer_imgbtn.setImageResource(IconConstants.mThumbIds[mDialerIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        // The background is cleared first and then set to the tile's default
                        // drawable. Any earlier colour or custom image background is dropped in
                        // favour of the default look.
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
                        }
                    	// phone_bg is the dialer tile's default background. The package step and
                    	// cancel fall back to the same drawable when no colour is set.
                    	MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundResource(R.drawable.phone_bg);
                    	// Starting the launcher does not end this handler. The colour, package and
                    	// clean-up steps below still run in this same click.
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);	
                    }
                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {
                    if(mMessageIconPrefInt != 300){
                        MetroHomeScreenFragement.sMessage_imgbtn.setImageResource(IconConstants.mThumbIds[mMessageIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sMessage_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundDrawable(null);
                        }
                    	// message_bg is the message tile's default background in every path that
                    	// restores a default.
                    	MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundResource(R.drawable.message_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("email_btn")) {
                    if(mEmailIconPrefInt != 300){
                        MetroHomeScreenFragement.sEmail_imgbtn.setImageResource(IconConstants.mThumbIds[mEmailIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sEmail_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundDrawable(null);
                        }
                    	// mail_bg is the default background for the email tile.
                    	MetroHomeScreenFragement.sEmail_imgbtn.setBackgroundResource(R.drawable.mail_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("flashlight_btn")) {
                    if(mFlashlightIconPrefInt != 300){
                        MetroHomeScreenFragement.sFlashlight_imgbtn.setImageResource(IconConstants.mThumbIds[mFlashlightIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sFlashlight_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundDrawable(null);
                        }
                    	// flashlight_bg is the default background for the flashlight tile.
                    	MetroHomeScreenFragement.sFlashlight_imgbtn.setBackgroundResource(R.drawable.flashlight_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("browser_btn")) {
                    if(mBrowserIconPrefInt != 300){
                        MetroHomeScreenFragement.sBrowser_imgbtn.setImageResource(IconConstants.mThumbIds[mBrowserIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sBrowser_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundDrawable(null);
                        }
                    	// browser_bg is the default background for the browser tile.
                    	MetroHomeScreenFragement.sBrowser_imgbtn.setBackgroundResource(R.drawable.browser_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("settings_btn")) {
                    if(mSettingsIconPrefInt != 300){
                        MetroHomeScreenFragement.sSettings_imgbtn.setImageResource(IconConstants.mThumbIds[mSettingsIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sSettings_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundDrawable(null);
                        }
                    	// settings_bg is the default background for the settings tile.
                    	MetroHomeScreenFragement.sSettings_imgbtn.setBackgroundResource(R.drawable.settings_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("clock_btn")) {
                    if(mClockIconPrefInt != 300){
                        MetroHomeScreenFragement.sClock_imgbtn.setImageResource(IconConstants.mThumbIds[mClockIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sClock_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sClock_imgbtn.setBackgroundDrawable(null);
                        }
                    	// The clock tile's default background is alarm_bg1. The same drawable is
                    	// used in the package and cancel paths.
                    	MetroHomeScreenFragement.sClock_imgbtn.setBackgroundResource(R.drawable.alarm_bg1);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("camera_btn")) {
                	if(mCameraIconPrefInt != 300){
                        MetroHomeScreenFragement.sCamera_imgbtn.setImageResource(IconConstants.mThumbIds[mCameraIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sCamera_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundDrawable(null);
                        }
                    	// cam_bg is the default background for the camera tile.
                    	MetroHomeScreenFragement.sCamera_imgbtn.setBackgroundResource(R.drawable.cam_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                else if (sPref_string != null && sPref_string.equals("map_btn")) {
                	if(mMapIconPrefInt != 300){
                        MetroHomeScreenFragement.sMap_imgbtn.setImageResource(IconConstants.mThumbIds[mMapIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sMap_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sMap_imgbtn.setBackgroundDrawable(null);
                        }
                    	// map_bg is the default background for the map tile.
                    	MetroHomeScreenFragement.sMap_imgbtn.setBackgroundResource(R.drawable.map_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                	if(mMusicIconPrefInt != 300){
                        MetroHomeScreenFragement.sMusic_imgbtn.setImageResource(IconConstants.mThumbIds[mMusicIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sMusic_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundDrawable(null);
                        }
                    	// music_bg is the default background for the music tile.
                    	MetroHomeScreenFragement.sMusic_imgbtn.setBackgroundResource(R.drawable.music_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                }
                else if (sPref_string != null && sPref_string.equals("contact_btn")) {
                	if(mContactIconPrefInt != 300){
                        MetroHomeScreenFragement.sContact_imgbtn.setImageResource(IconConstants.mThumbIds[mContactIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sContact_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sContact_imgbtn.setBackgroundDrawable(null);
                        }
                    	// contact_bg is the default background for the contact tile.
                    	MetroHomeScreenFragement.sContact_imgbtn.setBackgroundResource(R.drawable.contact_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                else if (sPref_string != null && sPref_string.equals("calculator_btn")) {
                	if(mCalculatorIconPrefInt != 300){
                        MetroHomeScreenFragement.sCalculator_imgbtn.setImageResource(IconConstants.mThumbIds[mCalculatorIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sCalculator_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundDrawable(null);
                        }
                    	// calculator_bg is the default background for the calculator tile.
                    	MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundResource(R.drawable.calculator_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn")) {
                	if(mOrganizerIconPrefInt != 300){
                        MetroHomeScreenFragement.sOrganiser_imgbtn.setImageResource(IconConstants.mThumbIds[mOrganizerIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sOrganiser_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundDrawable(null);
                        }
                    	// The organiser tile's default background is calendar_bg. The package and
                    	// cancel paths use the same drawable.
                    	MetroHomeScreenFragement.sOrganiser_imgbtn.setBackgroundResource(R.drawable.calendar_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                else if (sPref_string != null && sPref_string.equals("playstore_btn")) {
                	if(mPlaystoreIconPrefInt != 300){
                        MetroHomeScreenFragement.sPlaystore_imgbtn.setImageResource(IconConstants.mThumbIds[mPlaystoreIconPrefInt]);
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        if (currentapiVersion >= 16) {
                            MetroHomeScreenFragement.sPlaystore_imgbtn.setBackground(null);
                        }
                        else {
                            MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundDrawable(null);
                        }
                    	// playstore_bg is the default background for the Play Store tile.
                    	MetroHomeScreenFragement.sPlaystore_imgbtn.setBackgroundResource(R.drawable.playstore_bg);
                    	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
        	    		startActivity(backToHomescreen_Intent);
                    }
                	
                }
                
                

                // Colour step. A stored colour other than 2 replaces the tile background,
                // including any icon step background set just above. The value is an ARGB int: for
                // example 0xFF2196F3 is an opaque blue, with alpha 0xFF.
                if (sPref_string != null && sPref_string.equals("dialer_btn") && (sDialerColorPrefInt != 2)) {
                    // The background is cleared before setBackgroundColor, so the drawable from
                    // the icon step or an earlier custom image does not stay behind the colour.
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
                        MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackground(null);
                    }
                    else {
                    	MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundDrawable(null);
                    }
                	MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundColor(sDateAndTimeSettingColorPrefInt);
                	backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                	startActivity(backToHomescreen_Intent);
                	// This flag is removed and committed at once, right after the colour is
                	// applied. The clean-up at the end removes the same key again, and removing a
                	// missing key changes nothing.
                	editor.remove("date_and_time_setting_button_clicked");
                	editor.commit();
                }
                else if (sPref_string != null && sPref_string.equals("email_btn") && (sEmailColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
                        MetroHomeScreenFragement.sCalculator_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundDrawable(null);
                    }
                    // The calculator flag is cleared and committed before the colour is set. The
                    // commit also writes any other change already pending on this handler's
                    // editor.
                    editor.remove("calc_to_menu_clicked");
                    editor.commit();
                    MetroHomeScreenFragement.sCalculator_imgbtn.setBackgroundColor(sCalculatorColorPrefInt);
                    backToHomescreen_Intent = new Intent(getApplicationContext(),MetroLauncherActivity.class);
                    startActivity(backToHomescreen_Intent);
                }
                else if (sPref_string != null && sPref_string.equals("organiser_btn") && (sOrganizerColorPrefInt != 2)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    // The package step runs only when s4 is exactly "app_package" and a package
                    // was chosen. Otherwise the tile keeps the package it was bound to before.
                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                        	    // This intent replaces any intent made by the icon or colour step.
                        	    // It is the only one that carries the chosen package, under the
                        	    // extra "PackageToHome".
                        	    backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            	// The static copy is updated at once. The "dialer_package" put
                            	// below is only pending until this editor's final commit.
                            	sPackageNameDialer = sAppPref_string;
                            	editor.putString("dialer_package",sPackageNameDialer);
                            
                                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                                if (currentapiVersion >= 16) {
                                    MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
                                }
                                else {
                                    MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
                                }
                            	// Both 2 and 0 count as no colour here. A value of 0 would also be
                            	// a fully transparent ARGB colour, so the tile falls back to
                            	// phone_bg instead.
                            	if(sDialerColorPrefInt != 2 && sDialerColorPrefInt != 0){
                                    System.out.println("oioioioioioi");
                            	    MetroHomeScreenFragement.sDialer_imgbtn
                                    .setBackgroundColor(sDialerColorPrefInt);
                            	}
                            	else
                            	    MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundResource(R.drawable.phone_bg);
                            
                            // The launcher is started with the package extra. Execution still
                            // continues to the clean-up below, which starts it once more without
                            // the extra.
                            startActivity(backToHomescreen_Intent);
                        }
                    }

                }
                else if (sPref_string != null && sPref_string.equals("message_btn")) {

                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameMessage = sAppPref_string;
                            // "message_package" persists the binding. Like the other puts it is
                            // written by the commit at the end of this handler.
                            editor.putString("message_package",sPackageNameMessage);
                            
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
                                MetroHomeScreenFragement.sMessage_imgbtn.setBackground(null);
                            }
                            else {
                                MetroHomeScreenFragement.sMessage_imgbtn.setBackgroundDrawable(null);
                            }
                        	// A colour of 0 or 2 leaves the message tile on message_bg, so a tile
                        	// whose app changed still keeps its own default look.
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

                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameEmail = sAppPref_string;
                        	// Stored under "email_package". The commit at the end of the handler
                        	// writes it.
                        	editor.putString("email_package",sPackageNameEmail);
                        
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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

                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameFlashlight = sAppPref_string;
                        	// Stored under "flashlight_package". The commit at the end of the
                        	// handler writes it.
                        	editor.putString("flashlight_package",sPackageNameFlashlight);
                        	
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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

                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameBrowser = sAppPref_string;
                        	// Stored under "browser_package". The commit at the end of the handler
                        	// writes it.
                        	editor.putString("browser_package",sPackageNameBrowser);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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

                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameSettings = sAppPref_string;
                        	// Stored under "settings_package". The commit at the end of the
                        	// handler writes it.
                        	editor.putString("settings_package",sPackageNameSettings);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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

                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameClock = sAppPref_string;
                        	// Stored under "clock_package". The commit at the end of the handler
                        	// writes it.
                        	editor.putString("clock_package",sPackageNameClock);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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

                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                        	sPackageNameCamera = sAppPref_string;
                        	// Stored under "camera_package". The commit at the end of the handler
                        	// writes it.
                        	editor.putString("camera_package",sPackageNameCamera);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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
                    
                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameMap = sAppPref_string;
                        	// Stored under "map_package". The commit at the end of the handler
                        	// writes it.
                        	editor.putString("map_package",sPackageNameMap);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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
                    
                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameMusic = sAppPref_string;
                        	// Stored under "music_package". The commit at the end of the handler
                        	// writes it.
                        	editor.putString("music_package",sPackageNameMusic);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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
                    
                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameContact = sAppPref_string;
                        	// Stored under "contact_package". The commit at the end of the handler
                        	// writes it.
                        	editor.putString("contact_package",sPackageNameContact);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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
                    
                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameCalculator = sAppPref_string;
                        	// Stored under "calculator_package". The commit at the end of the
                        	// handler writes it.
                        	editor.putString("calculator_package",sPackageNameCalculator);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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

                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNameOrganiser = sAppPref_string;
                        	// The key is "organiser_package", spelled with an s like the tile key
                        	// "organiser_btn", although the colour field is named
                        	// sOrganizerColorPrefInt.
                        	editor.putString("organiser_package",sPackageNameOrganiser);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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
                    
                    if (s4 != null
                            && s4.equals("app_package")) {
                        if (sAppPref_string != null) {
                            backToHomescreen_Intent = new Intent(
                                    TileSettings.this,
                                    MetroLauncherActivity.class);
                            backToHomescreen_Intent.putExtra("PackageToHome",sAppPref_string);
                            sPackageNamePlaystore = sAppPref_string;
                        	// Stored under "playstore_package". The commit at the end of the
                        	// handler writes it.
                        	editor.putString("playstore_package",sPackageNamePlaystore);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 16) {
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
                // edit fall back to s1 unless the key is stored again.
                editor.remove("COLOR_CHOICE");
                editor.remove("icon_pref");
                editor.remove("button_pref");
            	editor.remove("date_and_time_setting_button_clicked");
            	editor.remove("calc_to_menu_clicked");
            	// commit writes synchronously on this thread. It persists both these removals and
            	// every "<tile>_package" put made above in this handler.
            	editor.commit();
            	// This start always runs, whatever the earlier steps did. It carries no package
            	// extra.
            	backToHomescreen_Intent = new Intent(TileSettings.this,
                        MetroLauncherActivity.class);
                startActivity(backToHomescreen_Intent);
				// finish removes this screen, so going back from the launcher does not return to a
				// half-applied edit.
				finish();
				Toast.makeText(TileSettings.this,"Tile Settings Saved", 3000).show();
			}
        });
        
        
        
        
        
        // The cancel handler writes no icon, colour or package preference. It only puts the home
        // tile's background back to its stored colour, or its default drawable when the colour is
        // 2 or 0. It then clears the short-lived keys and leaves.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
                // The same tile keys as in save are matched, plus "date_and_time_setting". If
                // sPref_string is null or unknown, no tile is touched and only the clean-up runs.
                if (sPref_string != null && sPref_string.equals("dialer_btn")) {

                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= 16) {
                        MetroHomeScreenFragement.sDialer_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sDialer_imgbtn.setBackgroundDrawable(null);
                    }

                	// A stored colour is reapplied as is. For example, 0xFFFF0000 gives an opaque
                	// red background, while 2 or 0 restore phone_bg.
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
                        MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackground(null);
                    }
                    else {
                        MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.setBackgroundDrawable(null);
                    }
                	// time_bg1 is the date and time tile's default background. It appears only in
                	// this cancel path.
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                }
                else if (sPref_string != null && sPref_string.equals("music_btn")) {
                   
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                    if (currentapiVersion >= 16) {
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
                
                // This handler has no local editor, so these calls go through the editor field.
                // The same five keys as in save are removed before returning to the launcher.
                editor.remove("COLOR_CHOICE");
                editor.remove("icon_pref");
                editor.remove("button_pref");
                editor.remove("date_and_time_setting_button_clicked");
                editor.remove("calc_to_menu_clicked");
                editor.commit();
                backToHomescreen_Intent  = new Intent(TileSettings.this,MetroLauncherActivity.class);
                startActivity(backToHomescreen_Intent);
                
    		    // finish ends this screen after the launcher has been started, so back from the
    		    // launcher does not reopen it.
    		    finish();
			}
        });
    }
    
    
	/**
	 * Back replaces the default behaviour, and super.onBackPressed is not called. Unlike cancel,
	 * no tile background is restored. Only the short-lived keys are cleared before the launcher is
	 * started.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		 // A fresh editor is taken from pref here rather than using the field, so this method does
		 // not depend on whether the field was assigned.
		 SharedPreferences.Editor editor = pref.edit();
		 editor.remove("COLOR_CHOICE");
         editor.remove("icon_pref");
         editor.remove("button_pref");
         editor.remove("date_and_time_setting_button_clicked");
         editor.remove("calc_to_menu_clicked");
         editor.commit();
         backToHomescreen_Intent  = new Intent(TileSettings.this,MetroLauncherActivity.class);
         startActivity(backToHomescreen_Intent);
         
         // finish is called explicitly because the default back handling, which would finish the
         // activity, is bypassed.
         finish();
	}
    
    
    /**
     * Writes the "showcase_firstTime" flag off the UI thread, since commit blocks until the write
     * is done. As a non-static inner class, it holds a reference to this activity until
     * doInBackground returns.
     */
    public class ShowCaseAsynTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected Void doInBackground(Void... params)
        {
            // The value stored is "first". It goes through the outer editor field, not a fresh
            // editor from pref.
            editor.putString("showcase_firstTime", "first");
            editor.commit();
            return null;
        }
        
    }
}
