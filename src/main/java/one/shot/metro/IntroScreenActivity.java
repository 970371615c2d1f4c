/*
 * Shows an intro screen with custom-font text and an image button. The button, the back key and
 * the stored flag each open MetroLauncherActivity and finish this activity. onResume runs after
 * onCreate, so the flag check can leave before the user acts on the screen.
 */
package one.shot.metro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.crittercism.app.Crittercism;
import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

public class IntroScreenActivity extends Activity{
	
	Typeface   font;
	public TextView intro;
	public ImageButton metro_launcher_intro_img_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Crittercism.init(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
		setContentView(R.layout.activity2);
		Log.i("WINDOWS_8_LAUNCHER", "ACTIVITY_2");
		metro_launcher_intro_img_btn = (ImageButton)findViewById(R.id.metro_launcher_intro);
		intro = (TextView)findViewById(R.id.intro_txt);
		font = Typeface.createFromAsset(getAssets(), "font/metro.ttf");
		intro.setTypeface(font);
		// Catching Error as well as Exception keeps a failing SDK init from ending onCreate, so
		// the button listener below is still set.
		try {
			
			StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
			StartAppSearch.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
			} catch (Exception e) {
			e.printStackTrace();
			} catch (Error err) {
			err.printStackTrace();
			}
		
		metro_launcher_intro_img_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("image-----------clicked");
				
				Intent go_to_home_screen = new Intent(IntroScreenActivity.this, MetroLauncherActivity.class);
				startActivity(go_to_home_screen);
				// finish() drops the intro from the back stack, so Back in the launcher does not
				// return here.
				finish();
			}
		});
			
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// skip the intro screen when the stored flag is set
		if(firstLaunch())
		{
			Log.i("WINDOWS_8_LAUNCHER", "EXECUTING .............onResume()");
			
			Intent go_to_home_screen = new Intent(IntroScreenActivity.this, MetroLauncherActivity.class);
			startActivity(go_to_home_screen);
			finish();
		}
	}
	
	private boolean firstLaunch()
	{
		  SharedPreferences pref= getSharedPreferences("Preferences",MODE_PRIVATE);
		  // A missing key reads as false, so the intro is shown until true is stored under
		  // "firstLaunch" in "Preferences".
		  return pref.getBoolean("firstLaunch", false);
	}
	
	@Override
	public void onBackPressed() {
		// Back goes on to the launcher instead of closing the app, the same as the button.
		Intent go_to_home_screen = new Intent(IntroScreenActivity.this, MetroLauncherActivity.class);
		startActivity(go_to_home_screen);
		finish();
		
	}
}
