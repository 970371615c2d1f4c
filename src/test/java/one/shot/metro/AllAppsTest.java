/*
 * Drives the apps page of MetroLauncherActivity under Robolectric. setUp installs five launch
 * targets, builds the activity and drains the main looper, so the app list is loaded and shown
 * before any test reads it. The helpers read rows, home grid tiles and header text straight from
 * the view tree, so each assertion checks what is displayed. Searches go through type, which idles
 * the looper after every change so posted results land before the asserts.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import one.shot.metro.animations.FlipRotate3d;

/**
 * The apps page (page 1 of MetroLauncherActivity) with five apps installed besides the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class AllAppsTest {

	/**
	 * Expected order ignores case: lowercase "calculator" sits between "Browser" and "Camera",
	 * where a plain String comparison would put it after every capitalized name. The launcher's
	 * own "Metro Launcher" entry makes six.
	 */
	private static final List<String> ALL = Arrays.asList("Browser", "calculator", "Camera",
			"Clock", "Google Calendar", "Metro Launcher");

	private ActivityController<MetroLauncherActivity> mController;
	private MetroLauncherActivity mActivity;

	@Before
	public void setUp() {
		// The tasks run at once on the calling thread; their results still go through the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The installs are out of alphabetical order, so the sorted list in the first test shows
		// the page sorts the apps instead of keeping install order.
		install("Camera", "com.example.camera");
		install("calculator", "com.example.calc");
		install("Browser", "com.example.browser");
		install("Google Calendar", "com.example.calendar");
		install("Clock", "com.example.clock");
		mController = Robolectric.buildActivity(MetroLauncherActivity.class).setup();
		mActivity = mController.get();
		// Runs the posted task results so the rows and the count are in place before any test
		// starts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listIsSortedWithCountAndTapLaunches() {
		assertEquals(ALL, names());
		// The header count matches the six entries of ALL.
		assertEquals("6", text(R.id.launcher_all_apps_screen_header_count_text));
		assertEquals(View.GONE, view(R.id.launcher_all_apps_loading_progress_bar).getVisibility());

		// The tap must start ACTION_MAIN for pkg + ".Main", the component install registered for
		// "calculator".
		row("calculator").performClick();
		Intent started = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertEquals(new ComponentName("com.example.calc", "com.example.calc.Main"),
				started.getComponent());
	}

	@Test
	public void backArrowSettingsAndStoreButtons() {
		ViewPager pager = (ViewPager) view(R.id.launcher_home_view_pager);
		// The back arrow must take the pager from the apps page at index 1 back to home at 0.
		pager.setCurrentItem(1);
		view(R.id.application_back_btn).performClick();
		assertEquals(0, pager.getCurrentItem());

		view(R.id.launcher_all_apps_settings_btn).performClick();
		assertEquals(Settings.ACTION_SETTINGS,
				shadowOf(mActivity).getNextStartedActivity().getAction());
		view(R.id.launcher_all_apps_market_btn).performClick();
		// The store button targets this fixed component even though the test never installs it.
		assertEquals(new ComponentName("com.android.vending",
				"com.android.vending.AssetBrowserActivity"),
				shadowOf(mActivity).getNextStartedActivity().getComponent());
	}

	@Test
	public void searchFiltersByPrefixAndNoMatchBringsAllBack() {
		CheckBox search = (CheckBox) view(R.id.launcher_all_apps_search_btn);
		EditText field = (EditText) view(R.id.launcher_all_apps_search_textview);
		// Checking the search box must show the text field.
		search.setChecked(true);
		assertEquals(View.VISIBLE, field.getVisibility());
		// Matching is by prefix and ignores case: "ca" matches "calculator" and "Camera" but not
		// "Google Calendar", whose "Ca" is not at the start, so the count reads 2.
		type("ca");
		assertEquals(Arrays.asList("calculator", "Camera"), names());
		assertEquals("2", text(R.id.launcher_all_apps_screen_header_count_text));

		// "zz" matches nothing, so a toast appears and the full list comes back instead of an
		// empty one.
		type("zz");
		assertEquals("No App Found", ShadowToast.getTextOfLatestToast());
		assertEquals(ALL, names());

		type("ca");
		// Unchecking the search must hide and empty the field and restore every app; the looper is
		// idled so any work the uncheck posts has run.
		search.setChecked(false);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, field.getVisibility());
		assertEquals("", field.getText().toString());
		assertEquals(ALL, names());
	}

	@Test
	public void quickTypingShowsOnlyTheLastSearch() {
		((EditText) view(R.id.launcher_all_apps_search_textview)).setText("c");
		// "c" is set without idling, so its search is still pending when "ca" is typed. "c" alone
		// would show calculator, Camera and Clock, and only the two "ca" results may remain.
		type("ca");
		assertEquals(Arrays.asList("calculator", "Camera"), names());
	}

	@Test
	public void noMatchTimerDoesNotUndoTheNextSearch() {
		type("zz");
		type("ca");
		// Idling six seconds lets any delayed work started by the no-match search run. The list
		// must still show the later "ca" search, and only the toast from "zz" was shown.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertEquals(Arrays.asList("calculator", "Camera"), names());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void pinnedAppStaysOnANewHomeScreen() {
		row("Camera").performLongClick();
		// Item 0 of the long-press dialog is pin to start; the pinned app must show up as a tile
		// on this activity's home grid.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(tile(mActivity, "Camera") != null);

		// A separately built activity also has the Camera tile, so the pin is saved beyond the
		// first activity's views, and tapping that tile starts the camera component.
		MetroLauncherActivity again = Robolectric.buildActivity(MetroLauncherActivity.class)
				.setup().get();
		tile(again, "Camera").performClick();
		assertEquals(new ComponentName("com.example.camera", "com.example.camera.Main"),
				shadowOf(again).getNextStartedActivity().getComponent());

		// After a rotation the pin goes to the home screen the pager shows
		mActivity = mController.recreate().get();
		// recreate replaces mActivity, and view and row now read the new activity's views.
		ShadowLooper.idleMainLooper();
		row("Clock").performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(tile(mActivity, "Clock") != null);
	}

	@Test
	public void uninstallStartsSystemUninstallAndListReloadsOnResume() {
		row("Clock").performLongClick();
		// Item 1 is uninstall. It must start ACTION_DELETE with "package:" followed by the package
		// name.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent started = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, started.getAction());
		assertEquals("package:com.example.clock", started.getDataString());

		ShadowPackageManager pm = shadowOf(mActivity.getPackageManager());
		// The intent filter is cleared as well as the package, so the launcher query no longer
		// returns Clock. Pause and resume then reload the list and the count drops to 5.
		pm.clearIntentFilterForActivity(new ComponentName("com.example.clock",
				"com.example.clock.Main"));
		pm.removePackage("com.example.clock");
		mController.pause().resume();
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("Browser", "calculator", "Camera", "Google Calendar",
				"Metro Launcher"), names());
		assertEquals("5", text(R.id.launcher_all_apps_screen_header_count_text));
	}

	@Test
	public void drawerTurnsTheArrowAndClosingEndsTheSearch() {
		SlidingDrawer drawer = (SlidingDrawer) view(R.id.launcher_all_apps_quick_actions_drawer);
		View arrow = view(R.id.quick_actions_drawer_handle_image);
		drawer.open();
		// Opening the drawer starts a FlipRotate3d on the handle arrow.
		Animation opened = arrow.getAnimation();
		assertTrue(opened instanceof FlipRotate3d);

		((CheckBox) view(R.id.launcher_all_apps_search_btn)).setChecked(true);
		type("ca");
		drawer.close();
		ShadowLooper.idleMainLooper();
		// Closing starts a new FlipRotate3d instance, not the one from opening, and also ends the
		// search, so the list shows every app again.
		assertTrue(arrow.getAnimation() instanceof FlipRotate3d);
		assertNotSame(opened, arrow.getAnimation());
		assertEquals(ALL, names());
	}

	/**
	 * The argument order here is label, then package. addActivityIfNotPresent returns the
	 * activity's info, whose label is set directly; the MAIN/LAUNCHER filter makes the launcher
	 * query find it.
	 */
	private static void install(String label, String pkg) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName component = new ComponentName(pkg, pkg + ".Main");
		pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(component, filter);
	}

	private void type(String text) {
		((EditText) view(R.id.launcher_all_apps_search_textview)).setText(text);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Reads the name view of each row in holder order, so the result follows both the displayed
	 * order and the current filter.
	 */
	private List<String> names() {
		ViewGroup holder = (ViewGroup) view(R.id.launcher_all_apps_holder);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < holder.getChildCount(); i++) {
			names.add(((TextView) holder.getChildAt(i).findViewById(
					R.id.launcher_application_name)).getText().toString());
		}
		return names;
	}

	private View row(String name) {
		ViewGroup holder = (ViewGroup) view(R.id.launcher_all_apps_holder);
		// A name that is not shown gives index -1, and getChildAt returns null for an index out of
		// range.
		return holder.getChildAt(names().indexOf(name));
	}

	/**
	 * Scans the home grid for a child whose text equals the name, and gives null when none does;
	 * callers assert the tile is not null.
	 */
	private static TextView tile(MetroLauncherActivity activity, String name) {
		ViewGroup grid = (ViewGroup) activity.findViewById(R.id.home_sreen_container_layout);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (name.equals(((TextView) grid.getChildAt(i)).getText().toString())) {
				return (TextView) grid.getChildAt(i);
			}
		}
		return null;
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/**
	 * Looks up the view in whatever mActivity holds at the moment, which changes after a recreate.
	 */
	private View view(int id) {
		return mActivity.findViewById(id);
	}
}
