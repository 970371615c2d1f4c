/*
 * Builds IntroScreenActivity, follows the intent that a click on its intro view starts into a new
 * MetroLauncherActivity, then drags the pager left. After each step the window's decor view is
 * drawn into a bitmap and saved as a PNG. Native graphics mode and a 480x800 dp screen give the
 * views real sizes and real pixels to draw.
 */
package one.shot.metro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The start, as the host runs it: the intro, a tap into the launcher, a swipe to the apps page,
 * with a picture of each written to target/screens/. Run by the README's command, not by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class ExampleStart {

	@Test
	public void start() throws Exception {
		Activity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
		shoot(intro, "1-intro.png");
		intro.findViewById(R.id.metro_launcher_intro).performClick();
		Intent next = Shadows.shadowOf(intro).getNextStartedActivity();
		Activity launcher = Robolectric.buildActivity(MetroLauncherActivity.class, next).setup().get();
		// Idles the looper so posted work, such as the app list load, has run before the home
		// screen is drawn.
		ShadowLooper.idleMainLooper();
		shoot(launcher, "2-home.png");
		swipeLeft(launcher.findViewById(R.id.launcher_home_view_pager));
		shoot(launcher, "3-apps.png");
	}

	private static void swipeLeft(View pager) {
		// Every event shares the same down time, so the pager treats them as one gesture.
		long down = SystemClock.uptimeMillis();
		int y = pager.getHeight() / 2;
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, y, 0));
		// Ten moves of 35 px, each 10 ms later on the advanced clock, take x from 400 to 50: 350
		// px leftward in 100 ms, with timestamps the pager can use to measure the swipe's speed.
		for (int i = 1; i <= 10; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
					MotionEvent.ACTION_MOVE, 400 - 35 * i, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
				MotionEvent.ACTION_UP, 50, y, 0));
		// Two idle seconds let the pager's settle animation finish, so the next picture shows the
		// apps page at rest.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	private static void shoot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the activity must already be set up;
		// createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
