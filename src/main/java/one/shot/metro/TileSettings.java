package one.shot.metro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.espiandev.showcaseview.ShowcaseView;
import com.github.espiandev.showcaseview.ShowcaseViews;

import java.io.File;

import one.shot.constants.IconConstants;

/**
 * Activity holding tile settings state. Most fields are public static, so every instance shares
 * one copy and other classes can read them without an instance. The values live only as long as
 * the process does.
 */
public class TileSettings extends Activity {

    // User preference saved for tile color + icon
    public static String sPref_string;
    public static String sAppPref_string;
    public static int sColorPrefInt;

    /**
     * Each tile keeps three fields: app name, color int and package name. Keep the groups aligned
     * when adding a tile.
     */
    public static String sAppNameString_Browser;
    public static int sBrowserColorPrefInt;
    public static String sPackageNameBrowser;

    public static String sAppNameString_Clock;
    public static int sClockColorPrefInt;
    public static String sPackageNameClock;

    public static String sAppNameString_Contact;
    public static int sContactColorPrefInt;
    public static String sPackageNameContact;

    public static String sAppNameString_Calculator;
    public static int sCalculatorColorPrefInt;
    public static String sPackageNameCalculator;

    public static String sAppNameString_Dialer;
    public static int sDialerColorPrefInt;
    public static String sPackageNameDialer;

    public static String sAppNameString_Email;
    public static int sEmailColorPrefInt;
    public static String sPackageNameEmail;

    public static String sAppNameString_Flashlisght;
    public static int sFlashlightColorPrefInt;
    public static String sPackageNameFlashlight;

    public static String sAppNameString_Message;
    public static int sMessageColorPrefInt;
    public static String sPackageNameMessage;

    public static String sAppNameString_Settings;
    public static int sSettingsColorPrefInt;
    public static String sPackageNameSettings;

    public static String sAppNameString_Map;
    public static int sMapColorPrefInt;
    public static String sPackageNameMap;

    public static String sAppNameString_Organiser;
    public static int sOrganizerColorPrefInt;
    public static String sPackageNameOrganiser;

    public static String sAppNameString_Playstore;
    public static int sPlaystoreColorPrefInt;
    public static String sPackageNamePlaystore;

    public static String sAppNameString_Music;
    public static int sMusicColorPrefInt;
    public static String sPackageNameMusic;

    public static String sAppNameString_Camera;
    public static int sCameraColorPrefInt;
    public static String sPackageNameCamera;

    /**
     * The date and time tile keeps only a color, with no app name or package name.
     */
    public static int sDateAndTimeSettingColorPrefInt;

    public static IconConstants const_temp;
    public Intent iconChooser_Intent;
    public Intent chooseImg_intent;

    public static ImageButton sIcon_imgbtn;
    public static ImageButton sAppBinder_imgbtn;
    public static ImageButton sColorPicker_imgbtn;

    public static Context context;

    public static File mCustMediaStorageDir;

    /**
     * These start as null and are static, so a value set by one instance is still there when the
     * next one is created.
     */
    public static String s1 = null;
    public static String s2 = null;
    public static String s3 = null;
    /**
     * Unlike its neighbours, this is per instance and starts as an empty string rather than null.
     */
    public String s4 = "";
    public static String s5 = null;
    public static String s6 = null;
    public static String s7 = null;

    private static final float sShowCase_Scale = 0.5f;
    private static final float sShowCase_Scale2 = 0.75f;

    public Typeface font;
    public Button save_btn, cancel_btn, changeIcon_btn, chooseImg_btn;

    public TextView tileColorPickerSet_txt, tileBindAppSet_txt,
            tileSettingsHeader_txt, appName_txt, appDetail_txt,
            appDetailHeader_txt;
    public RelativeLayout appDetail_Layout;
    public LinearLayout icon_Layout, appBind_Layout, bindApp_Layout_btn;

    /**
     * Icon preferences are instance fields, unlike the static color ints, so each new activity
     * instance starts them at 0.
     */
    public int mIconPrefInt, mClockIconPrefInt, mMessageIconPrefInt,
            mContactIconPrefInt, mBrowserIconPrefInt, mEmailIconPrefInt,
            mMapIconPrefInt, mMusicIconPrefInt, mOrganizerIconPrefInt,
            mFlashlightIconPrefInt, mPlaystoreIconPrefInt,
            mCalculatorIconPrefInt, mDialerIconPrefInt, mSettingsIconPrefInt,
            mCameraIconPrefInt;

    public int index, index2;

    public Intent colorPicker_Intent, bindApp_Intent, backToHomescreen_Intent;

    public static SharedPreferences pref;
    ShowcaseViews showcaseViews;
    public RadioButton visible_rad, invisible_rad;

    /**
     * Created anew with each activity instance, so option changes do not carry over to the next
     * one.
     */
    ShowcaseView.ConfigOptions configOptions = new ShowcaseView.ConfigOptions();
    View mHolderLayout;

    SharedPreferences.Editor editor;

}
