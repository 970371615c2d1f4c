/*
 * Checks FloatingWindowLauncher under Robolectric. Two fake launchable apps go into the shadow
 * package manager, then the activity is built and its window must be at least the minimum floating
 * size. Its list must show one row per launchable app, and tapping a row must start that app and
 * finish the window. Rows fill in their titles after the list is built, so titles polls the main
 * looper until every row has a title or five seconds pass.
 */
package one.shot.floatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import one.shot.metro.R;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

	/**
	 * Registers an activity named package + ".Main" with a fixed label and gives it a
	 * MAIN/LAUNCHER intent filter. Both steps are needed: an activity without the filter is not
	 * returned by a launcher query.
	 */
	private static void install(String packageName, String label) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo main = new ActivityInfo();
		main.packageName = packageName;
		main.name = packageName + ".Main";
		main.nonLocalizedLabel = label;
		shadowOf(pm).addOrUpdateActivity(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(new ComponentName(packageName, main.name), launcher);
	}

	/** The rows' titles, once each row's label has been loaded and posted. */
	private static List<String> titles(ListView list) throws InterruptedException {
		List<String> titles = new ArrayList<String>();
		long end = System.currentTimeMillis() + 5000;
		// Each pass sleeps 20 ms, runs the work posted to the main looper, then counts the titles
		// again from scratch. Once the deadline passes the partial list is returned, so the size
		// assertions fail instead of the test hanging.
		while (titles.size() < list.getCount() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
			titles.clear();
			for (int i = 0; i < list.getChildCount(); i++) {
				CharSequence title = ((TextView) list.getChildAt(i).findViewById(R.id.apptitle))
						.getText();
				// An empty title is a row whose label has not been posted yet; leaving it out
				// keeps the loop waiting for it.
				if (title.length() > 0) {
					titles.add(title.toString());
				}
			}
		}
		return titles;
	}

	@Test
	public void listsTheLaunchableAppsAndATapStartsOne() throws Exception {
		install("com.example.notes", "Notes");
		install("com.example.maps", "Maps");
		FloatingWindowLauncher window = Robolectric.buildActivity(FloatingWindowLauncher.class)
				.setup().get();

		WindowManager.LayoutParams size = window.getWindow().getAttributes();
		assertTrue(size.width >= window.getResources()
				.getDimensionPixelSize(R.dimen.floating_min_width));
		assertTrue(size.height >= window.getResources()
				.getDimensionPixelSize(R.dimen.floating_min_height));

		ListView list = (ListView) ((ViewGroup) window.findViewById(android.R.id.content))
				.getChildAt(0);
		List<String> titles = titles(list);
		// Three entries: the two apps installed above plus one launchable activity already
		// registered before the test.
		assertEquals(3, list.getCount());
		assertEquals(3, titles.size());
		assertTrue(titles.contains("Notes"));
		assertTrue(titles.contains("Maps"));

		// The position is looked up by title, so the test does not depend on the order the list
		// uses.
		int maps = titles.indexOf("Maps");
		View row = list.getChildAt(maps);
		// performItemClick goes through the list's item click listener, the same path a tap takes.
		list.performItemClick(row, maps, list.getItemIdAtPosition(maps));
		Intent started = shadowOf(window).getNextStartedActivity();
		assertEquals(new ComponentName("com.example.maps", "com.example.maps.Main"),
				started.getComponent());
		assertTrue(window.isFinishing());
	}
}
