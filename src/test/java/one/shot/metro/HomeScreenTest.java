/*
 * Tests home screen tiles under Robolectric. Each test first sets up what it needs, such as
 * activities with intent filters, saved preferences or a picture file, and then launch builds
 * MetroLauncherActivity and idles the looper. Resource drawables are checked through the resource
 * id Robolectric records when it creates them, so an assertion names the exact resource. Tile
 * image buttons are read through MetroHomeScreenFragement's static fields.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import one.shot.constants.IconConstants;

/**
 * The home screen's tiles drawn from their saved settings, their tap and long-press, and the
 * saved wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private MetroLauncherActivity launch() {
		MetroLauncherActivity launcher = Robolectric.buildActivity(MetroLauncherActivity.class)
				.setup().get();
		ShadowLooper.idleMainLooper();
		return launcher;
	}

	/**
	 * Adds CATEGORY_DEFAULT to the caller's filter, because startActivity treats implicit intents
	 * as carrying that category and a filter without it would not match.
	 */
	private void install(String pkg, IntentFilter filter) {
		ComponentName component = new ComponentName(pkg, pkg + ".Main");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
	}

	/**
	 * The id Robolectric recorded when the drawable was loaded from a resource.
	 */
	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void tileTapOpensBoundAppElseItsOwnAppElseSaysNotFound() throws Exception {
		// With activity checking on, startActivity fails for an intent no installed activity
		// resolves, so the tiles' fallbacks run.
		shadowOf(app).checkActivities(true);
		IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
		launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
		install("com.example.phone", launcherFilter);
		install("com.example.dialer", new IntentFilter(Intent.ACTION_DIAL));
		IntentFilter webFilter = new IntentFilter(Intent.ACTION_VIEW);
		webFilter.addDataScheme("http");
		install("com.example.web", webFilter);
		MetroLauncherActivity launcher = launch();

		// With no dialer package saved, the tile starts a plain ACTION_DIAL intent, which
		// com.example.dialer resolves.
		launcher.findViewById(R.id.dialer_btn).performClick();
		assertEquals(Intent.ACTION_DIAL, shadowOf(launcher).getNextStartedActivity().getAction());

		// Once a package is saved under "dialer_package", the same tile starts that package
		// instead.
		launcher.pref.edit().putString("dialer_package", "com.example.phone").commit();
		launcher.findViewById(R.id.dialer_btn).performClick();
		assertEquals("com.example.phone",
				shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

		// The store tile falls back to the web page when no store app opens it.
		launcher.findViewById(R.id.playStore_btn).performClick();
		assertEquals("http", shadowOf(launcher).getNextStartedActivity().getData().getScheme());

		// Nothing installed handles the camera tile, so nothing starts and the not-found toast is
		// shown.
		launcher.findViewById(R.id.camera_btn).performClick();
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertEquals(app.getString(R.string.package_not_found_error),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressOpensTileSettingsForThatTile() {
		MetroLauncherActivity launcher = launch();
		launcher.findViewById(R.id.sms_btn).performLongClick();
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(TileSettings.class.getName(), started.getComponent().getClassName());
		// The extra names the tile as "message_btn", not after the sms_btn view id.
		assertEquals("message_btn", started.getStringExtra("Homeicon"));
	}

	@Test
	public void newHomeScreenDrawsSavedLookAndWallpaper() throws Exception {
		File picture = new File(app.getFilesDir(), "organiser.png");
		// A 12 by 7 image, so its size identifies the bitmap the tile loads from the saved path.
		ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", picture);
		// Dialer color, a custom picture path that ends up on the calendar tile, map icon index
		// 200, a hidden email icon, and wallpaper choice 2.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putInt("dialer_COLOR_CHOICE", 0xFF112233)
				.putString("CUST_IMG_PATH_ORGANIZER", picture.getPath())
				.putInt("map_icon_pref", 200)
				.putBoolean("icon_visibility_email", false)
				.putInt("wallpaper_selected", 2)
				.commit();
		MetroLauncherActivity launcher = launch();

		View dialer = launcher.findViewById(R.id.dialer_btn);
		// The saved color becomes a ColorDrawable background.
		assertEquals(0xFF112233, ((ColorDrawable) dialer.getBackground()).getColor());
		BitmapDrawable custom = (BitmapDrawable) launcher.findViewById(R.id.calender_btn)
				.getBackground();
		assertEquals(12, custom.getBitmap().getWidth());
		assertEquals(7, custom.getBitmap().getHeight());
		// The saved index 200 selects entry 200 of IconConstants.mThumbIds as the map tile's icon.
		assertEquals((int) IconConstants.mThumbIds[200],
				resId(MetroHomeScreenFragement.sMap_imgbtn.getDrawable()));
		// A false visibility preference leaves the email tile with no drawable.
		assertNull(MetroHomeScreenFragement.sEmail_imgbtn.getDrawable());
		// An untouched tile keeps its stock look.
		assertEquals(R.drawable.flashlight_bg,
				resId(MetroHomeScreenFragement.sFlashlight_imgbtn.getBackground()));
		assertEquals((int) IconConstants.mThumbIds[36],
				resId(MetroHomeScreenFragement.sFlashlight_imgbtn.getDrawable()));
		// The support library wraps the page's own layout in a frame.
		View page = ((ViewGroup) launcher.mHomeScreen.getView()).getChildAt(0);
		// Wallpaper choice 2 gives the page's root the rainy_box_full background.
		assertEquals(R.drawable.rainy_box_full, resId(page.getBackground()));
	}
}
