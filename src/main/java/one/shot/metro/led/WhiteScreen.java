/*
 * Plain white full-screen light used when the LED is not used: it hides the status bar, keeps the
 * screen on and forces full brightness. Any key press opens LEDActivity again and closes this
 * screen.
 */
package one.shot.metro.led;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import one.shot.metro.R;

public class WhiteScreen extends Activity {
 
    private static float mBrightness_float = -1;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.flash_main);
 
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
 
        // The screen is the light, so this window runs at full brightness.
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // The window's previous brightness is kept in a static field before being overridden.
        mBrightness_float = localLayoutParams.screenBrightness;
        localLayoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.setAttributes(localLayoutParams);
    }
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, including back, leads here; the new LEDActivity starts in the on-press state
        // because its onCreate sets mFlag.
        Intent i = new Intent(this, LEDActivity.class);
        startActivity(i);
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
