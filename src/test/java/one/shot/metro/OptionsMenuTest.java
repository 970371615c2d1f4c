/*
 * For each options item, select builds a fresh launcher with a home-style intent, fills a menu
 * with the launcher's own items, selects one and returns the next started intent, or null if none
 * started. Tests check what each item starts, whether the launcher finishes, the http fallback of
 * the store link, and the reset path. Reset wipes preferences and the picture folders, schedules
 * an alarm and exits the process; a temporary security manager catches the exit so the test can
 * inspect what reset did.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.security.Permission;

import one.shot.floatingwindow.FloatingWindowLauncher;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	private MetroLauncherActivity launcher;

	/** Picks the item from the menu the launcher itself inflates. */
	private Intent select(int id) {
		// Started as the system starts a home activity
		launcher = Robolectric.buildActivity(MetroLauncherActivity.class,
				new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
		// The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(launcher, launcher.getWindow().getDecorView()).getMenu();
		launcher.onCreateOptionsMenu(menu);
		launcher.onOptionsItemSelected(menu.findItem(id));
		ShadowLooper.idleMainLooper();
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void eachItemStartsWhatItNames() {
		assertEquals(WallpaperChooser.class.getName(),
				select(R.id.action_set_wallpaper).getComponent().getClassName());
		// The wallpaper and transition items finish the launcher after starting their screen; the
		// floating window item leaves it running.
		assertTrue(launcher.isFinishing());
		assertEquals(TansitionSetting.class.getName(),
				select(R.id.action_transition_settings).getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		assertEquals(FloatingWindowLauncher.class.getName(),
				select(R.id.floating_window).getComponent().getClassName());
		assertFalse(launcher.isFinishing());
		assertEquals(Settings.ACTION_SETTINGS, select(R.id.action_system_settings).getAction());
		// By default the store link uses the market scheme; without activity checking, an intent
		// that nothing resolves is still recorded as started.
		assertEquals("market://developer?id=Example+Developer",
				select(R.id.more).getDataString());
	}

	@Test
	public void moreAppsOpensTheWebPageWhenTheStoreCannotOpen() {
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addIntentFilterForActivity(browser, web);
		// With checking on and only an http VIEW handler installed, the market intent fails and
		// the item falls back to the http page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertEquals("http://play.google.com/store/apps/developer?id=Example+Developer",
				select(R.id.more).getDataString());
	}

	@Test
	public void resetClearsDataAndPicturesSetsTheAlarmThenExits() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Writing a preference ensures the shared_prefs folder exists with a file in it before the
		// reset.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("transition_pref", "Tablet").commit();
		// shared_prefs sits beside the cache folder, inside the app's data folder.
		File prefsDir = new File(app.getCacheDir().getParent(), "shared_prefs");
		assertTrue(prefsDir.list().length > 0);
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File gallery = new File(pictures, "Windows 8 Launcher");
		File custom = new File(pictures, "Windows8LauncherCustImg");
		gallery.mkdirs();
		custom.mkdirs();
		assertTrue(new File(gallery, "slide_1.jpg").createNewFile());
		assertTrue(new File(custom, "dialer.png").createNewFile());

		// Reset first shows a confirmation dialog; its positive button runs the reset.
		select(R.id.reset);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		final int[] exitStatus = { -1 };
		SecurityManager old = System.getSecurityManager();
		// checkPermission allows every other permission so the test keeps running; checkExit
		// records the status and throws, so System.exit does not stop the JVM and the exception
		// comes out of performClick.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus[0] = status;
				throw new SecurityException("exit refused");
			}
		});
		try {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			// Reached only if the click returned without calling exit.
			fail("the reset did not exit");
		} catch (SecurityException expected) {
		} finally {
			// The old manager is restored in finally, so later tests run without the exit guard.
			System.setSecurityManager(old);
		}
		// The reset exits with status 2.
		assertEquals(2, exitStatus[0]);
		assertFalse(prefsDir.exists());
		assertFalse(gallery.exists());
		assertFalse(custom.exists());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		// The scheduled alarm's operation must be the launcher's restart_pendingIntent.
		assertEquals(launcher.restart_pendingIntent, alarm.operation);
	}
}
