/*
 * Exercises TileSettings opened by a long-press on the dialer tile of a freshly built
 * MetroLauncherActivity. It covers the tile's name and icon, the five-step first-time tour with
 * its once-only preference, the icon-visibility radio buttons, and what Save, Cancel and Back
 * leave on the home tile and in preferences. The shared build helper, which the other tile tests
 * import, builds an activity with setup and then idles the main looper so posted work runs before
 * assertions.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Tile settings as the user reaches them, by a long-press on the home screen's dialer tile: the
 * tile's name, the first-time tour, icon visibility, Save, Cancel and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class TileSettingsTest {

	private SharedPreferences pref;

	@Before
	public void setUp() {
		// TileSettings keeps the return markers and colours in statics that outlive a test.
		TileSettings.sHomeicon_string = TileSettings.sIndex_string = TileSettings.sColor_string =
				TileSettings.sColorCancel_string = TileSettings.sAppCancel_string = TileSettings.s7 = null;
		TileSettings.sDialerColorPrefInt = 0;
		pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void dialerTileShowsItsNameAndTheTourOnce() throws Exception {
		TileSettings settings = openFromDialerTile();
		assertEquals("Dialer", text(settings, R.id.appname_tileoptions));
		// The same drawable object as the home tile's, not a copy decoded again.
		assertSame(MetroHomeScreenFragement.sDialer_imgbtn.getDrawable(),
				((ImageButton) settings.findViewById(R.id.icon_set_img_btn)).getDrawable());

		// Five steps, the first on icon visibility and the last on binding an app
		assertEquals(settings.getString(R.string.icon_visibility), text(settings, R.id.showcase_title_text));
		// Four taps move the tour from step 1 to step 5.
		for (int step = 1; step < 5; step++) {
			settings.findViewById(R.id.showcase_button).performClick();
		}
		assertEquals(settings.getString(R.string.app_bind), text(settings, R.id.showcase_title_text));
		// The flag is not written while the tour is still running.
		assertNull(pref.getString("showcase_firstTime", null));
		// The fifth tap ends the tour: its button leaves the view tree and a toast is shown.
		settings.findViewById(R.id.showcase_button).performClick();
		assertNull(settings.findViewById(R.id.showcase_button));
		assertEquals("Try customizing something", ShadowToast.getTextOfLatestToast());
		// The flag is written off the main looper, so the test polls for up to ten seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!pref.contains("showcase_firstTime") && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertEquals("first", pref.getString("showcase_firstTime", null));

		// Once the flag is stored, opening the settings again shows no tour.
		assertNull(openFromDialerTile().findViewById(R.id.showcase_button));
	}

	@Test
	public void hiddenIconStaysOffTheHomeTileAfterSave() {
		TileSettings settings = openFromDialerTile();
		assertTrue(((RadioButton) settings.findViewById(R.id.icon_visibil)).isChecked());
		settings.findViewById(R.id.icon_invisibil).performClick();
		// The radio tap writes false for icon_visibility_dialer at once, before Save, and hides
		// the change-icon button.
		assertFalse(pref.getBoolean("icon_visibility_dialer", true));
		assertEquals(View.INVISIBLE, settings.findViewById(R.id.change_icons).getVisibility());

		settings.findViewById(R.id.tile_save_btn).performClick();
		assertTrue(settings.isFinishing());
		// Leaving by Save, as by Cancel or Back, removes button_pref.
		assertFalse(pref.contains("button_pref"));
		MetroLauncherActivity home = build(MetroLauncherActivity.class, shadowOf(settings).getNextStartedActivity());
		assertNull(((ImageButton) home.findViewById(R.id.dialer_btn)).getDrawable());

		// Opened again, the settings show the icon as hidden
		home.findViewById(R.id.dialer_btn).performLongClick();
		TileSettings again = build(TileSettings.class, shadowOf(home).getNextStartedActivity());
		assertTrue(((RadioButton) again.findViewById(R.id.icon_invisibil)).isChecked());
		assertEquals(View.INVISIBLE, again.findViewById(R.id.change_icons).getVisibility());
	}

	@Test
	public void cancelPutsTheTileBackAndBackLeaves() {
		TileSettings settings = openFromDialerTile();
		// button_pref records which tile opened the settings while they are open.
		assertEquals("dialer_btn", pref.getString("button_pref", null));
		settings.findViewById(R.id.tile_cancel_btn).performClick();
		// Cancel puts the tile's phone_bg background back on the static home button.
		assertEquals(R.drawable.phone_bg,
				shadowOf(MetroHomeScreenFragement.sDialer_imgbtn.getBackground()).getCreatedFromResId());
		assertLeftForHome(settings);

		settings = openFromDialerTile();
		settings.onBackPressed();
		assertLeftForHome(settings);
	}

	private void assertLeftForHome(TileSettings settings) {
		assertTrue(settings.isFinishing());
		assertFalse(pref.contains("button_pref"));
		assertEquals(MetroLauncherActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	private TileSettings openFromDialerTile() {
		MetroLauncherActivity home = build(MetroLauncherActivity.class, null);
		home.findViewById(R.id.dialer_btn).performLongClick();
		return build(TileSettings.class, shadowOf(home).getNextStartedActivity());
	}

	static <T extends Activity> T build(Class<T> type, Intent intent) {
		// Passing a null intent builds the activity with a default launch intent.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs work posted during setup, such as layout-dependent steps, before the caller
		// inspects the activity.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
