/*
 * Runs the launcher's main screen: a swipe pager whose adapter serves the home-screen fragment as
 * page 0 and the all-apps fragment as page 1. onCreate builds the pager, keeps the selected page
 * in the static sCurrentIndex, and stores any "PackageToHome" extra in a static field.
 * onResumeFragments then applies the transition named in the "transition_pref" preference. The
 * options menu opens other screens or a reset dialog that wipes the app's data and picture
 * folders, schedules a relaunch and ends the process. Back presses step the pager toward page 0,
 * and apps pinned from the menu fragment reach the home fragment through onPinAppSelected.
 */
package one.shot.metro;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import one.shot.customcomp.JazzyViewPager;
import one.shot.floatingwindow.FloatingWindowLauncher;
import one.shot.metro.objects.LauncherApplicationInfo;

public class MetroLauncherActivity extends FragmentActivity implements
		MetroAllAppsMenuFragment.OnPinAppSelectedListener {

	/**
	 * Static so that the static MyAdapter can reach it in instantiateItem; it holds the pager of
	 * the most recently created activity.
	 */
	private static JazzyViewPager mJazzyViewPager;

	static final int PAGES = 1;
	public SharedPreferences pref;

	/**
	 * Written by the page-change listener and read by onKeyDown; 0 is the home screen. Being
	 * static, it outlives a single activity instance in the same process.
	 */
	public static int sCurrentIndex = 0;

	public PendingIntent restart_pendingIntent;
	/**
	 * Set only when the launching intent carries "PackageToHome", so a later launch without that
	 * extra keeps the earlier value.
	 */
	public static String mPackageName_strng = "";

	public MetroHomeScreenFragement mHomeScreen;
	private MetroAllAppsMenuFragment mAppsMenu;

	/**
	 * Holds the application context rather than the activity, so it stays valid after this
	 * activity is destroyed.
	 */
	public static Context mContext;

	private MyAdapter adapter;
	/**
	 * List order is page order: the home screen is added first and becomes page 0, the apps menu
	 * becomes page 1.
	 */
	private ArrayList<Fragment> mFragmentObjects = new ArrayList<Fragment>(0);
	private static final int REQUEST_PICK_WALLPAPER = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mContext = getApplicationContext();

		Log.i("WINDOWS_8_LAUNCHER", "METRO LAUNCHER ACTIVITY");

		// Writes firstLaunch=true on every create, before any pager setup.
		this.setFirsLaunchFlag();

		mJazzyViewPager = (JazzyViewPager) findViewById(R.id.launcher_home_view_pager);

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		adapter = new MyAdapter(getSupportFragmentManager());

		mJazzyViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// Only a settled selection updates the index; the scroll callbacks below
						// do nothing.
						sCurrentIndex = position;
					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});

		// After a rotation or a restore the pager shows the fragments the manager kept, under the
		// adapter's tags, so pins go to that home screen.
		mHomeScreen = (MetroHomeScreenFragement) getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.launcher_home_view_pager + ":0");
		if (mHomeScreen == null)
			mHomeScreen = new MetroHomeScreenFragement();
		// The apps menu is always a new instance. The adapter asks getItem only when the manager
		// holds no fragment under a page's tag, so after a restore the kept menu fragment is the
		// one shown.
		mAppsMenu = new MetroAllAppsMenuFragment();
		// Keeps the apps-menu page from adding items to the activity's options menu.
		mAppsMenu.setHasOptionsMenu(false);

		mFragmentObjects.add(mHomeScreen);
		mFragmentObjects.add(mAppsMenu);

		// The list is handed over before setAdapter, because the pager asks the adapter for its
		// count as soon as it is attached.
		adapter.setFragmentSources(mFragmentObjects);
		mJazzyViewPager.setAdapter(adapter);

		getIntent().getExtras();

		if (getIntent().hasExtra("PackageToHome") == true) {
			String packageName = getIntent().getExtras().getString(
					"PackageToHome");
			mPackageName_strng = packageName;
		}

		// The reset dialog uses this to relaunch the launcher with a copy of the intent that
		// started this instance, including its extras and flags. The intent's flags are not
		// pending-intent flags, so they stay in the copy.
		restart_pendingIntent = PendingIntent.getActivity(this, 0, new Intent(
				getIntent()), PendingIntent.FLAG_IMMUTABLE);

	}

	/**
	 * commit() writes to disk synchronously, so the flag is stored before onCreate goes on.
	 */
	private void setFirsLaunchFlag() {
		SharedPreferences prefs = getSharedPreferences("Preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("firstLaunch", true);
		edit.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_app_main, menu);
		return true;
	}

	/**
	 * Re-reads the transition preference each time the fragments resume. Example: "CubeIn" gives
	 * the CubeIn effect with fading on; "DEFAULT" or "Standard" gives Standard with fading off;
	 * any other string leaves the pager's current effect and fade setting as they were.
	 */
	protected void onResumeFragments() {
		super.onResumeFragments();

		System.out
				.println("-----------------------!!ACTIVITY onResume!!-------------------------");
		// "DEFAULT" is returned when the key is absent, such as after a reset has deleted the
		// preference files.
		final String value = pref.getString("transition_pref", "DEFAULT");

		if (value.equals("DEFAULT")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
			mJazzyViewPager.setFadeEnabled(false);

		} else if (value.equals("Standard")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
			mJazzyViewPager.setFadeEnabled(false);
		} else if (value.equals("Tablet")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("CubeIn")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeIn);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("CubeOut")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("FlipVertical")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.FlipVertical);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("FlipHorizontal")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.FlipHorizontal);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("Stack")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("ZoomIn")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("ZoomOut")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomOut);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("RotateUp")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.RotateUp);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("RotateDown")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.RotateDown);
			mJazzyViewPager.setFadeEnabled(true);
		} else if (value.equals("Accordion")) {
			mJazzyViewPager
					.setTransitionEffect(JazzyViewPager.TransitionEffect.Accordion);
			mJazzyViewPager.setFadeEnabled(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns true for every item, including ids that no case handles.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Wallpaper and transition settings finish this activity after starting the next screen;
		// the floating window, system settings and store entries leave it running.
		case R.id.action_set_wallpaper:
			Intent mWallpaperChooser = new Intent(this, WallpaperChooser.class);
			startActivity(mWallpaperChooser);
			finish();
			break;

		case R.id.floating_window:
			Intent mFloatingWindow = new Intent(this,
					FloatingWindowLauncher.class);
			startActivity(mFloatingWindow);
			break;

		case R.id.action_transition_settings: // Transition Settings
			Intent transitionSettingsIntent = new Intent(this,
					TansitionSetting.class);
			startActivity(transitionSettingsIntent);
			finish();
			break;

		case R.id.action_system_settings:
			Intent Systemintent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            startActivity(Systemintent);
			
			break;

		case R.id.more: // More For Free
			// The market: scheme is tried first; if no activity handles it, startActivity throws,
			// and the catch opens the same developer page over http instead.
			try {
				Intent gotomarkIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://developer?id=Example+Developer"));
				startActivity(gotomarkIntent);
			} catch (Exception e) {
				e.printStackTrace();
				Intent gotomarkIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer"));
				startActivity(gotomarkIntent);
			}
			break;
		// The reset runs only from the dialog's positive button; Cancel just dismisses it.
		case R.id.reset: // Reset Launcher
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MetroLauncherActivity.this);
			builder.setIcon(R.drawable.warning_icon);
			builder.setTitle("! Are you sure you want to reset");
			builder.setMessage("! All user preferences will be deleted !");
			builder.setPositiveButton("Clear",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(android.content.DialogInterface dialog,
								int which) {
							dialog.dismiss();
							// Data is cleared before the relaunch alarm is set and the folders are
							// deleted, and System.exit comes last because it ends the process. The
							// alarm, held by AlarmManager, fires 500 ms later on the wall clock
							// and starts the launcher again.
							clearApplicationData();

							AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
							mgr.set(AlarmManager.RTC,
									System.currentTimeMillis() + 500,
									restart_pendingIntent);

							/**
							 * Deletes gallery images and custom images for
							 * tiles
							 */
							GalleryPick.mMediaStorageDir = new File(
									Environment.getExternalStoragePublicDirectory(
											Environment.DIRECTORY_PICTURES),
									"Windows 8 Launcher");
							// The static directory fields of GalleryPick and TileSettings are
							// pointed at the public picture folders before each folder is deleted.
							DeleteRecursive(GalleryPick.mMediaStorageDir);

							TileSettings.mCustMediaStorageDir = new File(
									Environment.getExternalStoragePublicDirectory(
											Environment.DIRECTORY_PICTURES),
									"Windows8LauncherCustImg");
							DeleteRecursive(TileSettings.mCustMediaStorageDir);

							// informs android to scan SDCARD and update its
							// file system
							sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_MOUNTED, Uri
											.parse("file://"
													+ Environment
															.getExternalStorageDirectory())));

							// Kill current instance
							System.exit(2);
						}
					});

			builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(android.content.DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});
			builder.show();
			break;

		default:
			break;
		}
		return true;
	}

	// Delete Recursively Directory which is created for GalleryPick
	void DeleteRecursive(File dir) {
		Log.d("DeleteRecursive", "DELETEPREVIOUS TOP" + dir.getPath());

		if (dir.isDirectory()) {
			String[] children = dir.list();

			for (int i = 0; i < children.length; i++) {

				File temp = new File(dir, children[i]);
				if (temp.isDirectory()) {
					Log.d("DeleteRecursive", "Recursive Call" + temp.getPath());
					DeleteRecursive(temp);
				} else {
					Log.d("DeleteRecursive", "Delete File" + temp.getPath());
					boolean b = temp.delete();
					if (b == false) {
						Log.d("DeleteRecursive", "DELETE FAIL");
					}
				}
			}

			dir.delete();
		}

	}

	@Override
	public void onPinAppSelected(LauncherApplicationInfo selectedItem) {
		// The pinned app goes to whichever home-screen instance onCreate found by tag or created.
		mHomeScreen.addApplication(selectedItem);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: on page 1, back moves to page 0; on page 0 nothing moves. Back is consumed
			// either way, so it never reaches super and never closes the launcher.
			if (sCurrentIndex != 0 && sCurrentIndex > 0) {
				mJazzyViewPager.setCurrentItem(sCurrentIndex - 1);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out
				.println("-----------------------!!ACTIVITY onPause!!-------------------------");
	}

	private AlertDialog mTransitionAlertDialog;

	/**
	 * Shows the names from R.array.jazzy_effects in a list. A click on a name that equals one of
	 * the twelve effect strings stores it under "transition_pref"; any other name stores nothing.
	 * The new effect is applied only at the next onResumeFragments.
	 */
	private void mTransitionListBox() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Transition Effects");

		final ListView listTransition = new ListView(this);

		String[] jazzy_effects = getResources().getStringArray(
				R.array.jazzy_effects);

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
				getApplicationContext(), android.R.layout.simple_list_item_1,
				android.R.id.text1, jazzy_effects);

		final SharedPreferences.Editor editor = pref.edit();

		listTransition.setAdapter(arrayAdapter);
		builder.setView(listTransition);

		listTransition.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				String transName = listTransition.getItemAtPosition(position)
						.toString();

				System.out.println("transName===================>> \""
						+ transName + "\"");

				if (transName.equals("Standard")) {
					editor.putString("transition_pref", "Standard");
					editor.commit();
				} else if (transName.equals("Tablet")) {
					editor.putString("transition_pref", "Tablet");
					editor.commit();
				} else if (transName.equals("CubeIn")) {
					editor.putString("transition_pref", "CubeIn");
					editor.commit();
				} else if (transName.equals("CubeOut")) {
					editor.putString("transition_pref", "CubeOut");
					editor.commit();
				} else if (transName.equals("FlipVertical")) {
					editor.putString("transition_pref", "FlipVertical");
					editor.commit();
				} else if (transName.equals("FlipHorizontal")) {
					editor.putString("transition_pref", "FlipHorizontal");
					editor.commit();
				} else if (transName.equals("Stack")) {
					editor.putString("transition_pref", "Stack");
					editor.commit();
				} else if (transName.equals("ZoomIn")) {
					editor.putString("transition_pref", "ZoomIn");
					editor.commit();
				} else if (transName.equals("ZoomOut")) {
					editor.putString("transition_pref", "ZoomOut");
					editor.commit();
				} else if (transName.equals("RotateUp")) {
					editor.putString("transition_pref", "RotateUp");
					editor.commit();
				} else if (transName.equals("RotateDown")) {
					editor.putString("transition_pref", "RotateDown");
					editor.commit();
				} else if (transName.equals("Accordion")) {
					editor.putString("transition_pref", "Accordion");
					editor.commit();
				}

				// The dialog field is assigned below, before show(), so it is set by the time any
				// item can be clicked.
				mTransitionAlertDialog.cancel();
			}
		});

		mTransitionAlertDialog = builder.create();
		mTransitionAlertDialog.show();
	}

	/**
	 * The parent of the cache directory is the app's data directory; every entry in it except
	 * "lib" is deleted through deleteDir, so cache, preferences and databases kept there are all
	 * removed.
	 */
	public void clearApplicationData() {
		File cache = getCacheDir();
		File appDir = new File(cache.getParent());
		if (appDir.exists()) {
			String[] children = appDir.list();
			for (String s : children) {
				if (!s.equals("lib")) {
					deleteDir(new File(appDir, s));
					Log.i("WINDOWS_8_LAUNCHER", "**** File /data/data/" + "APP_PACKAGE"
							+ "/" + s + " DELETED ****");
				}
			}
		}
	}

	/**
	 * Depth first: each child is deleted before its directory. It returns false at the first child
	 * that fails, leaving the remaining children in place. A plain file goes straight to delete(),
	 * and the result of the last delete() is returned.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null & dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}

		// The directory is now empty so delete it
		return dir.delete();
	}

	/**
	 * Static nested adapter whose pages are exactly the fragments in the list given to
	 * setFragmentSources, by index.
	 */
	public static class MyAdapter extends FragmentPagerAdapter {

		private ArrayList<Fragment> mFragmentObjects = new ArrayList<Fragment>(
				0);

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setFragmentSources(ArrayList<Fragment> fragmentObjects) {
			// Keeps the caller's list itself, so adding to or removing from that list changes the
			// adapter's pages.
			mFragmentObjects = fragmentObjects;
		}

		@Override
		public int getCount() {
			return mFragmentObjects.size();
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentObjects.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			// Registers each page object with the pager by position so that its transition effects
			// can find the page for a given position.
			mJazzyViewPager.setObjectForPosition(obj, position);
			return obj;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page object matches a view only when that view is the fragment's root view.
			return object != null && ((Fragment) object).getView() == view;
		}

	}

}
