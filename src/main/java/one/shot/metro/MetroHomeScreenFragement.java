package one.shot.metro;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

import one.shot.constants.IconConstants;
import one.shot.metro.animations.SizeAnimation;
import one.shot.metro.led.LEDActivity;
import one.shot.metro.objects.LauncherApplicationInfo;

/**
 * Page 0 of the launcher: the tiles, the date and time tile, the slideshow tile and the apps
 * pinned from the apps page. Each tile's look and bound app come from the default preferences
 * that TileSettings, ColorPickerClass and CropActivity write.
 */
public class MetroHomeScreenFragement extends Fragment {

	/**
	 * Set on every onCreateView. TileSettings, ColorPickerClass and CropActivity change these
	 * tiles directly.
	 */
	public static ImageButton sDialer_imgbtn, sMessage_imgbtn, sEmail_imgbtn,
			sFlashlight_imgbtn, sBrowser_imgbtn, sSettings_imgbtn, sClock_imgbtn,
			sCamera_imgbtn, sMap_imgbtn, sMusic_imgbtn, sContact_imgbtn,
			sDateAndTimeSetting_imgbtn, sCalculator_imgbtn, sOrganiser_imgbtn,
			sPlaystore_imgbtn;

	/**
	 * One entry per tile, in the same order in every array. The preference prefix is the key less
	 * "_btn", and the custom image default is "nil_" plus the tile's place (1 to 15).
	 */
	private static final String[] TILE_KEYS = { "dialer_btn", "message_btn",
			"email_btn", "flashlight_btn", "browser_btn", "settings_btn",
			"clock_btn", "camera_btn", "map_btn", "music_btn", "contact_btn",
			"date_and_time_setting", "calculator_btn", "organiser_btn",
			"playstore_btn" };
	private static final int[] TILE_IDS = { R.id.dialer_btn, R.id.sms_btn,
			R.id.email_btn, R.id.flashLight_btn, R.id.browser_btn,
			R.id.setting_btn, R.id.clock_btn, R.id.camera_btn,
			R.id.google_map_btn, R.id.music_btn, R.id.contact_btn,
			R.id.eleven_btn, R.id.calculator_btn, R.id.calender_btn,
			R.id.playStore_btn };
	private static final int[] TILE_BACKGROUNDS = { R.drawable.phone_bg,
			R.drawable.message_bg, R.drawable.mail_bg, R.drawable.flashlight_bg,
			R.drawable.browser_bg, R.drawable.settings_bg, R.drawable.alarm_bg1,
			R.drawable.cam_bg, R.drawable.map_bg, R.drawable.music_bg,
			R.drawable.contact_bg, R.drawable.time_bg1, R.drawable.calculator_bg,
			R.drawable.calendar_bg, R.drawable.playstore_bg };
	private static final String[] CUST_IMG_KEYS = { "CUST_IMG_PATH_DIALER",
			"CUST_IMG_PATH_MESSAGE", "CUST_IMG_PATH_EMAIL",
			"CUST_IMG_PATH_FLASHLIGHT", "CUST_IMG_PATH_BROWSER",
			"CUST_IMG_PATH_SETTINGS", "CUST_IMG_PATH_CLOCK",
			"CUST_IMG_PATH_CAMERA", "CUST_IMG_PATH_MAP", "CUST_IMG_PATH_MUSIC",
			"CUST_IMG_PATH_CONTACT", "CUST_IMG_PATH_DNT_SETTINGS",
			"CUST_IMG_PATH_CALCULATOR", "CUST_IMG_PATH_ORGANIZER",
			"CUST_IMG_PATH_PLAYSTORE" };
	/**
	 * Indexes into IconConstants.mThumbIds; -1 means the tile has no icon of its own.
	 */
	private static final int[] DEFAULT_ICONS = { 95, 79, 71, 36, 58, 110, 17,
			12, 51, 55, 19, -1, 10, 20, 1 };

	/**
	 * Same order as WallpaperChooser's list, whose positions are stored as "wallpaper_selected".
	 */
	private static final int[] WALLPAPERS = { R.drawable.full,
			R.drawable.nature_full, R.drawable.rainy_box_full,
			R.drawable.ocean_full, R.drawable.sunny_sea_full };

	/**
	 * Pinned apps are kept as "package/activity" entries separated by ';'.
	 */
	private static final String PINNED_APPS_PREF = "pinned_apps";

	private SharedPreferences pref;
	private Typeface font;
	private GridLayout mPinnedApps_layout;
	private SlideShow mSlideShow;

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("WINDOWS_8_LAUNCHER", "METRO_HOME_SCREEN_FRAGMENT");
		View fragmentView = inflater.inflate(R.layout.layout_home_screen, null);
		pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		font = Typeface.createFromAsset(getActivity().getAssets(),
				"font/metro.ttf");

		if (pref.contains("wallpaper_selected")) {
			fragmentView.setBackgroundResource(WALLPAPERS[pref.getInt(
					"wallpaper_selected", 0)]);
		}

		ImageButton[] tiles = new ImageButton[TILE_KEYS.length];
		for (int i = 0; i < TILE_KEYS.length; i++) {
			tiles[i] = (ImageButton) fragmentView.findViewById(TILE_IDS[i]);
			setUpTile(tiles[i], i);
		}
		sDialer_imgbtn = tiles[0];
		sMessage_imgbtn = tiles[1];
		sEmail_imgbtn = tiles[2];
		sFlashlight_imgbtn = tiles[3];
		sBrowser_imgbtn = tiles[4];
		sSettings_imgbtn = tiles[5];
		sClock_imgbtn = tiles[6];
		sCamera_imgbtn = tiles[7];
		sMap_imgbtn = tiles[8];
		sMusic_imgbtn = tiles[9];
		sContact_imgbtn = tiles[10];
		sDateAndTimeSetting_imgbtn = tiles[11];
		sCalculator_imgbtn = tiles[12];
		sOrganiser_imgbtn = tiles[13];
		sPlaystore_imgbtn = tiles[14];

		// Date and time tile: the DigitalClock keeps the time, the line under it shows the date.
		TextView clock = (TextView) fragmentView.findViewById(R.id.digitalClock1);
		TextView date = (TextView) fragmentView.findViewById(R.id.time_txt);
		clock.setTypeface(font);
		date.setTypeface(font);
		date.setText(DateFormat.format("EEEE, d MMMM", new Date()));

		// Slideshow tile: the pictures picked in GalleryPick once its Save turned it on, else the
		// pictures GalleryPick shows by default.
		mSlideShow = (SlideShow) fragmentView.findViewById(R.id.slidingImageView);
		mSlideShow.setAdapter(new SlideShowAdapter());
		// A tile opens on its first tap: no touch is spent on taking focus
		mSlideShow.setFocusableInTouchMode(false);
		mSlideShow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GalleryPick.class));
			}
		});

		// Apps pinned from the apps page, as they were saved
		mPinnedApps_layout = (GridLayout) fragmentView
				.findViewById(R.id.home_sreen_container_layout);
		PackageManager pm = getActivity().getPackageManager();
		String pinnedApps = pref.getString(PINNED_APPS_PREF, "");
		if (pinnedApps.length() > 0) {
			for (String entry : pinnedApps.split(";")) {
				ComponentName component = ComponentName.unflattenFromString(entry);
				try {
					ActivityInfo activityInfo = pm.getActivityInfo(component, 0);
					addPinnedTile(activityInfo.loadLabel(pm),
							activityInfo.loadIcon(pm), component);
				} catch (PackageManager.NameNotFoundException e) {
					// An app uninstalled since it was pinned gets no tile.
					e.printStackTrace();
				}
			}
		}

		return fragmentView;
	}

	/**
	 * Gives tile i its saved look and its tap, long-press and press feedback.
	 */
	@SuppressWarnings("deprecation")
	private void setUpTile(ImageButton tile, final int i) {
		final String key = TILE_KEYS[i];
		final String prefix = key.replace("_btn", "");

		// Background: the saved colour, else the custom image, else the stock background
		int color = pref.getInt(prefix + "_COLOR_CHOICE", 2);
		String custImgPath = pref.getString(CUST_IMG_KEYS[i], "nil_" + (i + 1));
		if (color != 2) {
			tile.setBackgroundColor(color);
		} else if (!custImgPath.equals("nil_" + (i + 1))) {
			tile.setBackgroundDrawable(new BitmapDrawable(getResources(),
					BitmapFactory.decodeFile(custImgPath)));
		} else {
			tile.setBackgroundResource(TILE_BACKGROUNDS[i]);
		}

		// Icon: the chosen one, else the tile's own; none when it is switched off
		int icon = pref.getInt(prefix + "_icon_pref", 300);
		if (!pref.getBoolean("icon_visibility_" + prefix, true)) {
			tile.setImageDrawable(null);
		} else if (icon != 300) {
			tile.setImageResource(IconConstants.mThumbIds[icon]);
		} else if (DEFAULT_ICONS[i] >= 0) {
			tile.setImageResource(IconConstants.mThumbIds[DEFAULT_ICONS[i]]);
		}

		tile.setOnTouchListener(new SizeAnimation.SizeClickTouchListener());
		tile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An app bound in TileSettings comes first, else the tile's own app.
				String boundPackage = pref.getString(prefix + "_package", null);
				if (boundPackage != null) {
					startTileActivity(getActivity().getPackageManager()
							.getLaunchIntentForPackage(boundPackage), null);
				} else if (key.equals("playstore_btn")) {
					// The same store address as the launcher menu's "more"; the web page when
					// the store can't open
					startTileActivity(
							new Intent(Intent.ACTION_VIEW, android.net.Uri
									.parse("market://developer?id=Example+Developer")),
							new Intent(Intent.ACTION_VIEW, android.net.Uri
									.parse("http://play.google.com/store/apps/developer?id=Example+Developer")));
				} else {
					startTileActivity(getTileIntent(key), null);
				}
			}
		});
		tile.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				Intent tileSettings = new Intent(getActivity(), TileSettings.class);
				tileSettings.putExtra("Homeicon", key);
				startActivity(tileSettings);
				return true;
			}
		});
	}

	/**
	 * The tile's own app, by the standard intent for its kind.
	 */
	private Intent getTileIntent(String key) {
		if (key.equals("dialer_btn"))
			return new Intent(Intent.ACTION_DIAL);
		else if (key.equals("message_btn"))
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING);
		else if (key.equals("email_btn"))
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
		else if (key.equals("flashlight_btn"))
			return new Intent(getActivity(), LEDActivity.class);
		else if (key.equals("browser_btn"))
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
		else if (key.equals("settings_btn"))
			return new Intent(Settings.ACTION_SETTINGS);
		else if (key.equals("clock_btn"))
			return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
		else if (key.equals("camera_btn"))
			return new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
		else if (key.equals("map_btn"))
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MAPS);
		else if (key.equals("music_btn"))
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
		else if (key.equals("contact_btn"))
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CONTACTS);
		else if (key.equals("date_and_time_setting"))
			return new Intent(Settings.ACTION_DATE_SETTINGS);
		else if (key.equals("calculator_btn"))
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
		else
			return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
	}

	/**
	 * Starts the intent; when nothing handles it (or there is none) the fallback is tried, and
	 * without one the "not found" message shows.
	 */
	private void startTileActivity(Intent intent, Intent fallback) {
		if (intent != null) {
			try {
				startActivity(intent);
				return;
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (fallback != null) {
			startTileActivity(fallback, null);
		} else {
			Toast.makeText(getActivity(), R.string.package_not_found_error,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Pins an app from the apps page: it is saved in the default preferences, so every new home
	 * screen shows it again, and gets its tile here at once.
	 */
	public void addApplication(LauncherApplicationInfo info) {
		ComponentName component = new ComponentName(info.getPackageName(),
				info.getActivityName());
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(MetroLauncherActivity.mContext);
		prefs.edit().putString(PINNED_APPS_PREF,
				prefs.getString(PINNED_APPS_PREF, "") + component.flattenToString() + ";")
				.commit();
		// Without a view yet the tile comes from the preference when the view is made.
		if (mPinnedApps_layout != null) {
			// The tile gets a drawable of its own, since the apps page row shows this one.
			Drawable icon = info.getIcon();
			if (icon != null && icon.getConstantState() != null) {
				icon = icon.getConstantState().newDrawable(getResources());
			}
			addPinnedTile(info.getAppname(), icon, component);
		}
	}

	/**
	 * A square tile with the app's icon over its name; a tap starts the app.
	 */
	private void addPinnedTile(CharSequence name, Drawable icon,
			ComponentName component) {
		float density = getResources().getDisplayMetrics().density;
		TextView tile = new TextView(getActivity());
		tile.setText(name);
		tile.setTypeface(font);
		tile.setTextColor(Color.WHITE);
		tile.setSingleLine(true);
		tile.setEllipsize(TextUtils.TruncateAt.END);
		tile.setGravity(Gravity.CENTER);
		tile.setPadding((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
		tile.setBackgroundColor(0xFF1BA1E2);
		if (icon != null) {
			icon.setBounds(0, 0, (int) (48 * density), (int) (48 * density));
			tile.setCompoundDrawables(null, icon, null, null);
		}

		// Same size and spacing as the tiles of layout_home_screen
		GridLayout.LayoutParams params = new GridLayout.LayoutParams();
		params.width = params.height = (int) (96 * density);
		params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
		mPinnedApps_layout.addView(tile, params);

		final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		launchIntent.setComponent(component);
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tile.setOnTouchListener(new SizeAnimation.SizeClickTouchListener());
		tile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startTileActivity(launchIntent, null);
			}
		});
	}

	/**
	 * Gives the slideshow its four pictures, decoded once and scaled to the tile when drawn.
	 */
	private class SlideShowAdapter implements SlideShow.SlidingImageAdapter {

		private Bitmap[] mBitmaps = new Bitmap[4];

		SlideShowAdapter() {
			if (pref.getString("PICS_SLIDESHOW", "nil").equals("pics_slideshow")) {
				for (int i = 0; i < mBitmaps.length; i++) {
					mBitmaps[i] = BitmapFactory.decodeFile(pref.getString("PIC_"
							+ (i + 1) + "_PATH", "nil_" + (i + 1)));
				}
			}
			// A slot without a saved picture shows its default one, as GalleryPick does
			int[] defaults = { R.drawable.slide_img1, R.drawable.slide_img2,
					R.drawable.slide_img3, R.drawable.img23 };
			for (int i = 0; i < mBitmaps.length; i++) {
				if (mBitmaps[i] == null)
					mBitmaps[i] = BitmapFactory.decodeResource(getResources(),
							defaults[i]);
			}
		}

		@Override
		public Bitmap getBitmap(int index) {
			Bitmap bitmap = mBitmaps[index];
			int width = mSlideShow.getWidth(), height = mSlideShow.getHeight();
			if (bitmap != null && width > 0 && height > 0
					&& (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
				bitmap = mBitmaps[index] = Bitmap.createScaledBitmap(bitmap, width,
						height, true);
			}
			return bitmap;
		}

		@Override
		public int getCount() {
			return mBitmaps.length;
		}
	}
}
