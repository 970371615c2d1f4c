/*
 * Builds MetroLauncherActivity and drives its JazzyViewPager with fake drags to read the
 * transforms on both pages. launch resets the static sCurrentIndex before each build, because a
 * static field keeps its value from one activity to the next. dragHalfway leaves the pager halfway
 * between home and the apps page; dragBack returns home and ends the drag, which must happen
 * before the next drag begins. The controller is kept so a test can pause and resume the same
 * activity.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import one.shot.customcomp.JazzyViewPager;

/**
 * The pages with the saved transition, the effects during a swipe, and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherPagesTest {

	private ActivityController<MetroLauncherActivity> controller;

	private MetroLauncherActivity launch() {
		MetroLauncherActivity.sCurrentIndex = 0;
		controller = Robolectric.buildActivity(MetroLauncherActivity.class).setup();
		ShadowLooper.idleMainLooper();
		return controller.get();
	}

	private static JazzyViewPager pager(MetroLauncherActivity launcher) {
		return (JazzyViewPager) launcher.findViewById(R.id.launcher_home_view_pager);
	}

	/** Drags the pager halfway from home toward the apps page and gives the two page views. */
	private static View[] dragHalfway(MetroLauncherActivity launcher) {
		JazzyViewPager pager = pager(launcher);
		pager.beginFakeDrag();
		// A negative distance moves the content left, toward page 1. The assert checks that the
		// full half width was applied.
		pager.fakeDragBy(-pager.getWidth() / 2f);
		assertEquals(pager.getWidth() / 2, pager.getScrollX());
		// The fragment at index 1 of the fragment manager is taken as the apps page.
		return new View[] { launcher.mHomeScreen.getView(),
				launcher.getSupportFragmentManager().getFragments().get(1).getView() };
	}

	/** Drags back home and lets go. */
	private static void dragBack(JazzyViewPager pager) {
		pager.fakeDragBy(pager.getWidth() / 2f);
		pager.endFakeDrag();
	}

	/**
	 * Any rotation, scale or translation away from identity, or a hidden page, counts as moved.
	 * Alpha is left out so fading is checked on its own.
	 */
	private static boolean moved(View page) {
		return page.getRotation() != 0 || page.getRotationX() != 0 || page.getRotationY() != 0
				|| page.getScaleX() != 1 || page.getScaleY() != 1 || page.getTranslationX() != 0
				|| page.getVisibility() != View.VISIBLE;
	}

	@Test
	public void savedTransitionIsSetOnEveryResume() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("transition_pref", "CubeIn").commit();
		MetroLauncherActivity launcher = launch();
		View[] pages = dragHalfway(launcher);
		// CubeIn turns the leaving page one way and the entering page the other, and dims the
		// leaving page.
		assertTrue(pages[0].getRotationY() > 0);
		assertTrue(pages[1].getRotationY() < 0);
		assertTrue(pages[0].getAlpha() < 1);
		dragBack(pager(launcher));

		launcher.pref.edit().putString("transition_pref", "Standard").commit();
		// The pause and resume pick up the changed preference, so with Standard neither page is
		// transformed and alpha stays 1.
		controller.pause().resume();
		pages = dragHalfway(launcher);
		assertFalse(moved(pages[0]) || moved(pages[1]));
		assertEquals(1f, pages[0].getAlpha(), 0f);
	}

	@Test
	public void eachEffectButStandardMovesThePagesDuringASwipe() {
		MetroLauncherActivity launcher = launch();
		JazzyViewPager pager = pager(launcher);
		// Fading off keeps alpha at 1, so moved reflects only the effect's transforms.
		pager.setFadeEnabled(false);
		for (JazzyViewPager.TransitionEffect effect : JazzyViewPager.TransitionEffect.values()) {
			pager.setTransitionEffect(effect);
			View[] pages = dragHalfway(launcher);
			boolean standard = effect == JazzyViewPager.TransitionEffect.Standard;
			// The failure message names the effect, which shows which one broke.
			assertEquals(effect.name(), !standard, moved(pages[0]) || moved(pages[1]));
			assertEquals(1f, pages[0].getAlpha(), 0f);
			dragBack(pager);
		}
		// Fading dims the leaving page.
		pager.setFadeEnabled(true);
		// With fading back on, the leaving page's alpha drops below 1 halfway through the drag.
		assertTrue(dragHalfway(launcher)[0].getAlpha() < 1);
	}

	private static void pressBack(MetroLauncherActivity launcher) {
		// Both the down and up events are sent, as a real key press does.
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void backStepsFromAppsPageToHomeAndStaysThere() {
		MetroLauncherActivity launcher = launch();
		pager(launcher).setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals(1, pager(launcher).getCurrentItem());
		pressBack(launcher);
		assertEquals(0, pager(launcher).getCurrentItem());
		// A second Back on the home page keeps it there and does not finish the launcher.
		pressBack(launcher);
		assertEquals(0, pager(launcher).getCurrentItem());
		assertFalse(launcher.isFinishing());
	}
}
