package one.shot.metro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;

/**
 * Settings screen for a single tile. The tile is chosen by the static sPref_string, which must be
 * one of the "*_btn" keys handled below. Each tile's icon visibility is kept in pref under
 * "icon_visibility_" plus the tile name.
 */
public class TileSettings extends Activity{
	
	public static File mCustMediaStorageDir;
	SharedPreferences.Editor editor;
	/**
	 * Static state shared across instances. Any code that sets it before this screen opens decides
	 * which tile is being edited.
	 */
	public static String sPref_string;
	public RadioButton invisible_rad,visible_rad;
	/**
	 * This must be assigned before checkRadioButtonState or onRadioButtonClicked run. Both call it
	 * without a null check.
	 */
	public static SharedPreferences pref;
	public Button changeIcon_btn;

	/**
	 * Syncs the radio pair and the change-icon button with the stored visibility of the current
	 * tile. If sPref_string is null or not one of the listed keys, nothing changes.
	 */
	public void checkRadioButtonState() throws Exception
    {
		if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn"))
		{
			// The default is true, so a tile with no saved value shows as visible.
			boolean rad_dial = TileSettings.pref.getBoolean("icon_visibility_dialer", true);
			if(rad_dial == false)
			{
				invisible_rad.setChecked(true);
				// 4 is View.INVISIBLE. The button is hidden but still keeps its place in the
				// layout.
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_dial == true)
			{
				visible_rad.setChecked(true);
				// isShown also looks at ancestors. A button hidden only because a parent is hidden
				// is still set to 0, View.VISIBLE, here.
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("message_btn"))
		{
			boolean rad_mssg = TileSettings.pref.getBoolean("icon_visibility_message", true);
			if(rad_mssg == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_mssg == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("email_btn"))
		{
			boolean rad_email = TileSettings.pref.getBoolean("icon_visibility_email", true);
			if(rad_email == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_email == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("flashlight_btn"))
		{
			boolean rad_flash = TileSettings.pref.getBoolean("icon_visibility_flashlight", true);
			if(rad_flash == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_flash == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("browser_btn"))
		{
			boolean rad_browser = TileSettings.pref.getBoolean("icon_visibility_browser", true);
			if(rad_browser == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_browser == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("settings_btn"))
		{
			boolean rad_settings = TileSettings.pref.getBoolean("icon_visibility_settings", true);
			if(rad_settings == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_settings == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("clock_btn"))
		{
			boolean rad_clock = TileSettings.pref.getBoolean("icon_visibility_clock", true);
			if(rad_clock == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_clock == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("camera_btn"))
		{
			boolean rad_cam = TileSettings.pref.getBoolean("icon_visibility_camera", true);
			if(rad_cam == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_cam == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("map_btn"))
		{
			boolean rad_map = TileSettings.pref.getBoolean("icon_visibility_map", true);
			if(rad_map == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_map == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("music_btn"))
		{
			boolean rad_music = TileSettings.pref.getBoolean("icon_visibility_music", true);
			if(rad_music == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_music == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("contact_btn"))
		{
			boolean rad_cont = TileSettings.pref.getBoolean("icon_visibility_contact", true);
			if(rad_cont == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_cont == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("calculator_btn"))
		{
			boolean rad_calc = TileSettings.pref.getBoolean("icon_visibility_calculator", true);
			if(rad_calc == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_calc == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("organiser_btn"))
		{
			boolean rad_org = TileSettings.pref.getBoolean("icon_visibility_organiser", true);
			if(rad_org == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_org == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
		else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("playstore_btn"))
		{
			boolean rad_play = TileSettings.pref.getBoolean("icon_visibility_playstore", true);
			if(rad_play == false)
			{
				invisible_rad.setChecked(true);
				changeIcon_btn.setVisibility(4);
			}
			else if(rad_play == true)
			{
				visible_rad.setChecked(true);
				if(changeIcon_btn.isShown() == false)
					changeIcon_btn.setVisibility(0);
			}
		}
	}
	
    /**
     * Handler for both radio buttons. The view passed in must be a RadioButton. The keys written
     * here must stay identical to the ones read in checkRadioButtonState, or the choice will not
     * be restored when the screen is opened again.
     */
    public void onRadioButtonClicked(View view) throws Exception
    {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.icon_visibil:
                // Only the button that just became checked writes a value, so a single click gives
                // a single write. With an unknown tile name, only the button visibility changes
                // and nothing is stored.
                if (checked)
                {
                	changeIcon_btn.setVisibility(0);
                	if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn"))
        			{
                		// commit writes to storage synchronously before returning. The value is
                		// therefore saved by the time this screen can be paused or closed.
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
            case R.id.icon_invisibil:
                if (checked)
                {
                	// This mirrors the visible branch and stores false for the same key.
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
            default:
            	break;
        }
    }
    
    @Override
    protected void onPause()
    {
    	// The exit animation is set while the activity is leaving, before the superclass pause
    	// runs.
    	overridePendingTransition(R.anim.hold,R.anim.push_out_to_left);
    	
    	super.onPause();
    }
    
    /** Checking Sd card availability **/
     private boolean checkSdCard()
     {
     	 boolean sdAvailable = false;
     	 // Only MEDIA_MOUNTED counts as available. A read-only mount or any other state returns
     	 // false.
     	 String sdStatus = Environment.getExternalStorageState();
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
     * Handles the image picker result for request code 1. The picked Uri is passed to CropActivity
     * as a Parcelable extra named "imageUri". A cancelled pick or a null intent does nothing. Any
     * exception or error raised while starting the crop screen is swallowed, and this screen stays
     * as it is.
     */
    @Override
    @SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	System.out.println("--------OnActivityResult-------");
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data)
        {
            try {
            	Uri mImageCaptureUri = data.getData();
            	System.out.println("URI!!!!="+mImageCaptureUri);
            	String getImgPath = mImageCaptureUri.toString();
            	Intent intent = new Intent(TileSettings.this, CropActivity.class);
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
     * FileNotFoundException is caught. Returns null when the uri cannot be opened or the data does
     * not decode.
     */
    public static Bitmap getImageFromUri(Context ctx,Uri uri,int w,int h,boolean extractImg) {
        Bitmap bitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor =
            		ctx.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the source size into outWidth and outHeight and allocates
            // no pixels, so the sample size can be chosen before the full decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            // This must be reset, or the second decode would also return no bitmap.
            options.inJustDecodeBounds = false;

            // Calculate inSampleSize. simply resize the bit map to outwidth/width by outheight/height
            if(!extractImg) {
            	// This uses integer division, so a source smaller than the target gives 0, which
            	// the decoder treats as 1. For a 2000x3000 source and a 200x300 target it gives
            	// max(10, 10) = 10. The decoder rounds this down to a power of two, 8, and yields
            	// 250x375.
            	options.inSampleSize =
                    Math.max(options.outWidth / w, options.outHeight / h);
            } else {
            	// In extract mode the target size is ignored and the source is decoded at 1/32
            	// scale. The steps below still stretch the result to cover w by h, so it comes out
            	// coarse.
            	options.inSampleSize = 32;
            }
            
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            if(null != bitmap) {
                int bmWidth = bitmap.getWidth();
                int bmHeight = bitmap.getHeight();
                int scaledWidth = bmWidth;
                int scaledHeight = bmHeight;
                float scaleFactor;
                // For a portrait or square-short image, the width is fitted first. If that leaves
                // the height short because the target is taller in proportion, the image is scaled
                // up again by height. For 250x375 into 200x300, the factor is 0.8 and the result
                // is 200x300. Math.ceil keeps rounding from leaving a side one pixel under the
                // target.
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
                	// For a landscape or square image, the height is fitted first, then the width
                	// is topped up the same way. For 400x300 into 200x200, the factor is 0.667,
                	// which gives 267x200.
                	scaleFactor = (float) h / bmHeight;
                	scaledHeight = h;
                	scaledWidth = (int) Math.ceil(bmWidth * scaleFactor);
                	if(scaledWidth < w) {
                		scaleFactor = (float) w / scaledWidth;
                		scaledWidth = w;
                		scaledHeight = (int) Math.ceil(scaledHeight * scaleFactor);
                	}
                }
                
                // Filtering is off, so the resize uses nearest-neighbour sampling. The decoded
                // bitmap is recycled right after so only the scaled copy is kept in memory.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
                bitmap.recycle();
                
                bitmap = scaledBitmap;
            }
            
        } catch (FileNotFoundException e) {
        }
        return bitmap;
    }
    
    /**
     * Builds the path of the custom background image for the current tile, in a fixed folder under
     * the public Pictures directory. As a side effect it sets the static mCustMediaStorageDir. It
     * returns null if that folder cannot be created.
     */
    @SuppressWarnings("unused")
	private static File getOutputMediaFile1(){
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File mediaFile=null;
        System.out.println("+++++++++++++++++++getOutputMediaFile1+++++++++++++++++++");
        mCustMediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                  Environment.DIRECTORY_PICTURES), "Windows8LauncherCustImg");
        System.out.println("mCustMediaStorageDir.exists()============= "+mCustMediaStorageDir.exists());
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.
        // Create the storage directory if it does not exist
        if (! mCustMediaStorageDir.exists()){
            if (! mCustMediaStorageDir.mkdirs()){
                Log.d("Windows_8_launcher", "...failed to create directory...");
                return null;
            }
        }

        // Create a media file name
        System.out.println("cust_btn_pref-----------getOutputMediaFile1==========>> "+sPref_string);
        // The file name follows the pattern "custom_" plus the tile name plus "_bg.png". A null or
        // unknown sPref_string leaves mediaFile null.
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
	       // This name is matched only here. The visibility handling above does not recognise it.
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
        // This only builds the path. The file is not created, so it may not exist yet.
        return mediaFile;
    }
}
