/*
 * Flashlight screen that switches the camera LED through LEDHandle, or opens the full-screen
 * WhiteScreen light when the device has no flash or the user has turned LED mode off. A click
 * listener on the main button alternates on and off presses using mFlag, while the indicator image
 * toggles mIsSwitchEnabled to pick between the LED and the white screen. onPause turns the LED off
 * and resets the button and flag, so each return starts with an on press.
 */
package one.shot.metro.led;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import one.shot.metro.R;

public class LEDActivity extends Activity {
 
    private ImageButton mFlashSwitch_imgBtn;
    ImageView mCheckLEDAvail_imgView;
    LinearLayout mLinearLayout;
    LEDHandle mLEDHandle_obj;
 
    /**
     * True means the next button press is an "on" press; it flips on every press, even one that
     * leaves for WhiteScreen, and a pause sets it back to true.
     */
    boolean mFlag = false;
    boolean mIsFlashAvailable = true;
    /**
     * True routes presses to the LED; false routes them to WhiteScreen. Only the indicator image
     * changes it, and it gets a listener only when a flash exists, so without a flash this stays
     * true.
     */
    boolean mIsSwitchEnabled = true;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.flashactivity_main);
 
        mFlashSwitch_imgBtn = (ImageButton) findViewById(R.id.flashlightButton);
 
        // The field starts false, so this makes the first press after creation an on press.
        mFlag = true;
        mLEDHandle_obj = new LEDHandle();
 
        // If device contains FLASH, only then enable the LEDHandle, else disable.
        mIsFlashAvailable = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // Without a flash the indicator is hidden and gets no click listener, so LED mode cannot
        // be toggled.
        if (!mIsFlashAvailable) {
 
            mCheckLEDAvail_imgView = (ImageView) findViewById(R.id.disabled);
            mCheckLEDAvail_imgView.setVisibility(View.INVISIBLE);
        } else {
            mCheckLEDAvail_imgView = (ImageView) findViewById(R.id.disabled);
            mCheckLEDAvail_imgView.setOnClickListener(new View.OnClickListener() {
 
                @Override
                public void onClick(View view) {
                    if (mIsSwitchEnabled) {
 
                        mCheckLEDAvail_imgView.setImageResource(R.drawable.disabled);
                        mIsSwitchEnabled = false;
                    } else {
                        mCheckLEDAvail_imgView.setImageResource(R.drawable.enabler);
                        mIsSwitchEnabled = true;
                    }
                }
            });
        }
 
        mFlashSwitch_imgBtn.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {
                // Trace with a flash and LED mode on: press one turns the LED on and clears mFlag,
                // and press two turns it off and sets mFlag again. With LED mode off, both kinds
                // of press open WhiteScreen and finish this activity instead.
                if (mFlag) {
 
                    if (!mIsFlashAvailable) {
                        Intent i = new Intent(LEDActivity.this, WhiteScreen.class);
                        startActivity(i);
                        finish();
                    } else if (mIsSwitchEnabled) {
                        ((ImageButton) findViewById(R.id.flashlightButton)).setImageResource(R.drawable.sdfdfs);
                        mLEDHandle_obj.turnOn();
                    } else {
                        Intent i = new Intent(LEDActivity.this, WhiteScreen.class);
                        startActivity(i);
                        finish();
                    }
 
                    mFlag = false;
                } else {
                    // An off press does not test mIsFlashAvailable; without a flash, the on press
                    // has already finished this activity.
                    if (mIsSwitchEnabled) {
 
                        ((ImageButton) findViewById(R.id.flashlightButton)).setImageResource(R.drawable.orrr);
                        mLEDHandle_obj.turnOff();
                    } else {
                        Intent i = new Intent(LEDActivity.this, WhiteScreen.class);
                        startActivity(i);
                        finish();
                    }
 
                    mFlag = true;
                }
            }
        });
    }
 
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including after finish(), so the LED is switched off whenever this
        // screen leaves the foreground. The flag and the button then say off too.
        mLEDHandle_obj.turnOff();
        mFlag = true;
        mFlashSwitch_imgBtn.setImageResource(R.drawable.orrr);
    }
    
   @Override
      protected void onResume() {
        // Nothing is restored here, because onCreate and onPause already set the button, flag and
        // LED to off.
        super.onResume();
   } 
 
}
