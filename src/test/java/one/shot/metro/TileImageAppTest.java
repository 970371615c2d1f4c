/*
 * Covers two branches of the dialer tile's settings. A picture picked from storage is cropped in
 * CropActivity and saved at the home tile's size. An installed app is bound to the tile through
 * ListInstalledApps and then launched by a tap on the home tile. The apps are faked through
 * Robolectric's package manager with launcher intent filters and icons. The crop save and the app
 * list's icon loading finish off the main looper, so idleUntil polls until their results appear.
 */
package one.shot.metro;

import static one.shot.metro.TileSettingsTest.build;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import one.shot.metro.bindapplist.App;
import one.shot.metro.bindapplist.AppListAdapter;
import one.shot.metro.bindapplist.ListInstalledApps;

/**
 * A custom tile image through the crop screen, and binding an app to the tile, both from the
 * dialer tile's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class TileImageAppTest {

	private SharedPreferences pref;

	@Before
	public void setUp() {
		// Clears TileSettings' static return markers and colour so that no earlier test's return
		// is seen here.
		TileSettings.sHomeicon_string = TileSettings.sIndex_string = TileSettings.sColor_string =
				TileSettings.sColorCancel_string = TileSettings.sAppCancel_string = TileSettings.s7 = null;
		TileSettings.sDialerColorPrefInt = 0;
		pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void croppedPictureBecomesTheTileImage() throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A 300x200 source, so the saved image's size can only come from the tile, not from
			// the picture.
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TileSettings settings = openFromDialerTile();
		settings.findViewById(R.id.custom_img).performClick();
		// The custom-image button starts ACTION_PICK; receiving the picked Uri then makes
		// TileSettings start CropActivity.
		Intent pick = next(settings);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		final CropActivity crop = build(CropActivity.class, next(settings));
		// The toggle fixes the aspect ratio before the seek bar moves; the label shows the
		// progress with a leading space, as " 20".
		crop.findViewById(R.id.fixedAspectRatioToggle).performClick();
		((SeekBar) crop.findViewById(R.id.aspectRatioXSeek)).setProgress(20);
		assertEquals(" 20", ((TextView) crop.findViewById(R.id.aspectRatioX)).getText().toString());
		crop.findViewById(R.id.Button_crop).performClick();
		// Cropping finishes off the main looper, so the test waits until the crop screen has
		// queued its next activity.
		idleUntil(() -> shadowOf(crop).peekNextStartedActivity() != null);
		Intent back = next(crop);
		assertEquals("crop_ok", back.getStringExtra("crop_success"));
		// nil_1 is only the fallback for a missing key, and with it the file-name check below
		// fails.
		File tileImage = new File(pref.getString("CUST_IMG_PATH_DIALER", "nil_1"));
		assertEquals("custom_dialer_bg.png", tileImage.getName());
		View tile = MetroHomeScreenFragement.sDialer_imgbtn;
		// The home tile must already be laid out, because the saved image takes its width and
		// height from it.
		assertTrue(tile.getWidth() > 0);
		Bitmap saved = BitmapFactory.decodeFile(tileImage.getPath());
		assertEquals(tile.getWidth(), saved.getWidth());
		assertEquals(tile.getHeight(), saved.getHeight());
		// With a custom image, dialer_COLOR_CHOICE is expected to hold 2.
		assertEquals(2, pref.getInt("dialer_COLOR_CHOICE", 0));

		TileSettings cropped = build(TileSettings.class, back);
		// The settings preview shows the saved image as a BitmapDrawable background at the tile's
		// width.
		Bitmap shown = ((BitmapDrawable) cropped.findViewById(R.id.tile_colorpicker_img_btn).getBackground()).getBitmap();
		assertEquals(tile.getWidth(), shown.getWidth());

		// Without mounted storage only the warning shows
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		cropped.findViewById(R.id.custom_img).performClick();
		// No picker is started; the only result is the warning dialog.
		assertNull(next(cropped));
		assertEquals("! Warning", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void boundAppIsStartedByTheHomeTile() throws Exception {
		// Package order and a case-sensitive order both differ from the list's order
		final Drawable alphaIcon = new ColorDrawable(0xFF00FF00);
		// By case, "Zulu" (Z is 90) sorts before "alpha" (a is 97), and by package the first app
		// comes first; the list must put alpha first in both cases.
		install("com.example.first", "Zulu", new ColorDrawable(0xFFFF0000));
		install("com.example.second", "alpha", alphaIcon);
		TileSettings settings = openFromDialerTile();
		ListInstalledApps list = openAppList(settings);
		ListView apps = (ListView) list.findViewById(R.id.appslist);
		final AppListAdapter adapter = (AppListAdapter) apps.getAdapter();
		// Icons load in the background; waiting for the second package's icon means the adapter
		// holds both apps.
		idleUntil(() -> adapter.getIcons().containsKey("com.example.second"));
		int alpha = -1;
		// Checks that each title is not above the next when case is ignored, and records the row
		// of alpha.
		for (int i = 0; i < adapter.getCount(); i++) {
			String title = ((App) adapter.getItem(i)).getTitle();
			if (i > 0) {
				assertTrue(((App) adapter.getItem(i - 1)).getTitle().compareToIgnoreCase(title) <= 0);
			}
			if (title.equals("alpha")) {
				alpha = i;
			}
		}
		View row = adapter.getView(alpha, null, apps);
		assertEquals("alpha", ((TextView) row.findViewById(R.id.apptitle)).getText().toString());
		// assertSame requires the exact drawable registered for the app, not an equal copy.
		assertSame(alphaIcon, ((ImageView) row.findViewById(R.id.appicon)).getDrawable());

		// A row tap opens a confirmation dialog; its positive button binds the app, and idling
		// lets the resulting start run.
		apps.performItemClick(row, alpha, alpha);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent back = next(list);
		// The list returns by starting TileSettings with the app_package marker; Save then stores
		// the package under dialer_package.
		assertEquals("app_package", back.getStringExtra("APP_PACKAGE"));
		TileSettings bound = build(TileSettings.class, back);
		assertEquals("alpha", ((TextView) bound.findViewById(R.id.appname_tileoptions)).getText().toString());
		bound.findViewById(R.id.tile_save_btn).performClick();
		assertEquals("com.example.second", pref.getString("dialer_package", null));

		MetroLauncherActivity home = build(MetroLauncherActivity.class, next(bound));
		home.findViewById(R.id.dialer_btn).performClick();
		// A plain tap on the bound home tile starts an activity in the bound package.
		assertEquals("com.example.second", next(home).getComponent().getPackageName());
	}

	@Test
	public void backFromTheAppListBindsNothing() {
		ListInstalledApps list = openAppList(openFromDialerTile());
		list.onBackPressed();
		Intent back = next(list);
		assertEquals("APP_cancel", back.getStringExtra("APP_CANCEL"));
		TileSettings settings = build(TileSettings.class, back);
		// Back leaves the tile's name as Dialer, and Save afterwards stores no package.
		assertEquals("Dialer", ((TextView) settings.findViewById(R.id.appname_tileoptions)).getText().toString());
		settings.findViewById(R.id.tile_save_btn).performClick();
		assertFalse(pref.contains("dialer_package"));
	}

	/**
	 * Each fake app needs a package with a label and a main activity that has a MAIN/LAUNCHER
	 * filter and an icon to show up in the list.
	 */
	private static void install(String packageName, String label, Drawable icon) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// nonLocalizedLabel is the label the package manager reports, used as the app's title.
		info.applicationInfo.nonLocalizedLabel = label;
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, filter);
		packages.addActivityIcon(main, icon);
	}

	private TileSettings openFromDialerTile() {
		MetroLauncherActivity home = build(MetroLauncherActivity.class, null);
		home.findViewById(R.id.dialer_btn).performLongClick();
		return build(TileSettings.class, next(home));
	}

	private static ListInstalledApps openAppList(TileSettings settings) {
		settings.findViewById(R.id.app_binder_btn).performClick();
		return build(ListInstalledApps.class, next(settings));
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Idles the main looper until done holds, for at most ten seconds: AsyncTasks run on their own threads. */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// A ten-second wall-clock deadline, so a result that never arrives fails the assertion
		// instead of hanging the test.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		// One last idle and check, so the result is seen even if it arrives just as time runs out.
		ShadowLooper.idleMainLooper();
		assertTrue(done.getAsBoolean());
	}
}
