/*
 * Drives the transition settings screen and the launcher together under Robolectric. Each list
 * pick must be written to the default preferences under "transition_pref", return to the launcher
 * and finish the screen, and a pause and resume of an already built launcher must make its
 * JazzyViewPager take the stored effect. Back must leave the stored choice untouched.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import one.shot.customcomp.JazzyViewPager;

@RunWith(RobolectricTestRunner.class)
public class TransitionSettingTest {

	private final SharedPreferences pref = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * Takes the next queued started intent, so each call checks the latest launch once.
	 */
	private static void assertWentHome(Activity settings) {
		assertEquals(MetroLauncherActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void eachPickIsStoredAndTheLauncherPagerTakesIt() {
		String[] names = RuntimeEnvironment.getApplication().getResources()
				.getStringArray(R.array.jazzy_effects);
		// The loop covers every entry, so this count fixes how many effects the list must offer.
		assertEquals(12, names.length);
		ActivityController<MetroLauncherActivity> home = Robolectric
				.buildActivity(MetroLauncherActivity.class).setup();
		JazzyViewPager pager = (JazzyViewPager) home.get()
				.findViewById(R.id.launcher_home_view_pager);
		for (int i = 0; i < names.length; i++) {
			TansitionSetting settings = Robolectric.buildActivity(TansitionSetting.class)
					.setup().get();
			ListView list = (ListView) settings.findViewById(R.id.transaction_mode);
			// Position and id both equal i, so entry i of the array is the value expected in the
			// preference.
			list.performItemClick(null, i, i);
			assertEquals(names[i], pref.getString("transition_pref", null));
			assertWentHome(settings);

			// The launcher is built once outside the loop, and this cycle is what makes it apply
			// the newly stored effect.
			home.pause().resume();
			assertEquals(names[i], ReflectionHelpers.getField(pager, "mEffect").toString());
			// Fading is expected off for the first effect only and on for every later one.
			assertEquals(i > 0, ReflectionHelpers.getField(pager, "mFadeEnabled"));
		}
	}

	@Test
	public void backReturnsUnchanged() {
		// Seeded before the screen opens, so an unchanged value after back shows that nothing was
		// written.
		pref.edit().putString("transition_pref", "Stack").commit();
		TansitionSetting settings = Robolectric.buildActivity(TansitionSetting.class)
				.setup().get();
		settings.onBackPressed();
		assertWentHome(settings);
		assertEquals("Stack", pref.getString("transition_pref", null));
	}
}
