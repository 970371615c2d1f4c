package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The intro on a first launch, its tap into the launcher, and later launches skipping it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchShowsIntroWhoseTapOpensLauncherAndLaterLaunchesSkipIt() {
		IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
		assertFalse(intro.isFinishing());
		assertNull(shadowOf(intro).getNextStartedActivity());

		intro.findViewById(R.id.metro_launcher_intro).performClick();
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(MetroLauncherActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(intro.isFinishing());

		// The launcher writes the flag; the next intro goes straight on to it.
		Robolectric.buildActivity(MetroLauncherActivity.class, next).setup();
		IntroScreenActivity again = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
		assertTrue(again.isFinishing());
		assertEquals(MetroLauncherActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
