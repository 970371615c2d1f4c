/*
 * Checks the wallpaper chooser end to end. Saving with nothing picked only shows a toast, while a
 * gallery pick is stored as an int under "wallpaper_selected" and the launcher built from the
 * returned intent paints the chosen drawable behind its home page. Cancel and back both return to
 * the launcher without storing anything, and the ribbon opens a store page through a view intent.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChooserTest {

	private final SharedPreferences pref = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private static WallpaperChooser open() {
		return Robolectric.buildActivity(WallpaperChooser.class).setup().get();
	}

	private static void assertWentHome(WallpaperChooser chooser) {
		assertEquals(MetroLauncherActivity.class.getName(),
				shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void saveNeedsAPickThenTheNewHomeScreenShowsIt() {
		WallpaperChooser chooser = open();
		chooser.findViewById(R.id.wall_save_btn).performClick();
		assertEquals("Choose any wallpapers", ShadowToast.getTextOfLatestToast());
		// Nothing stored, nothing launched and the screen still open, so the toast is the only
		// effect of an empty save.
		assertFalse(pref.contains("wallpaper_selected"));
		assertNull(shadowOf(chooser).getNextStartedActivity());
		assertFalse(chooser.isFinishing());

		Gallery gallery = (Gallery) chooser.findViewById(R.id.wall_gallery_view);
		// Position and id 3 are passed, and 3 is the value that must land in the preference.
		gallery.performItemClick(gallery.getChildAt(0), 3, 3);
		chooser.findViewById(R.id.wall_save_btn).performClick();
		assertEquals(3, pref.getInt("wallpaper_selected", -1));
		Intent home = shadowOf(chooser).getNextStartedActivity();
		assertTrue(chooser.isFinishing());

		MetroLauncherActivity launcher = Robolectric
				.buildActivity(MetroLauncherActivity.class, home).setup().get();
		// Runs work posted to the main looper so the background is in place before it is
		// inspected.
		ShadowLooper.idleMainLooper();
		View page = launcher.findViewById(R.id.dialer_btn);
		// Climbs from the dialer button to its nearest ScrollView ancestor, the view whose
		// background is checked.
		while (!(page instanceof ScrollView)) {
			page = (View) page.getParent();
		}
		// Gallery position 3 is expected to give the ocean_full drawable.
		assertEquals(R.drawable.ocean_full, shadowOf(page.getBackground()).getCreatedFromResId());
	}

	@Test
	public void cancelAndBackReturnHome() {
		WallpaperChooser chooser = open();
		chooser.findViewById(R.id.wall_cancel_btn).performClick();
		assertWentHome(chooser);
		chooser = open();
		chooser.onBackPressed();
		assertWentHome(chooser);
		assertFalse(pref.contains("wallpaper_selected"));
	}

	@Test
	public void ribbonOpensTheStorePage() {
		WallpaperChooser chooser = open();
		chooser.findViewById(R.id.ribbon_add).performClick();
		Intent store = shadowOf(chooser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.app", store.getDataString());
	}
}
