/*
 * Shows the launcher's installed apps in a fragment, with a prefix search, a quick-actions drawer
 * holding settings and store buttons, and a back button that returns the home pager to its first
 * page. FetchAppsList loads the apps in the background into the static mInfo, sorts a copy by name
 * on the main thread and fills the static holder layout with one LauncherMenuItem view per app.
 * FilterAppsList walks mInfo for names starting with the typed text and refills the holder with
 * the matches. Both tasks clear the holder and show the progress square in their constructors, so
 * they must be built on the main thread after onCreateView has bound those static views. The
 * attached activity is the pin callback handed to every item view.
 */
package one.shot.metro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.crittercism.app.Crittercism;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

import one.shot.customcomp.SquareProgression;
import one.shot.metro.animations.FlipRotate3d;
import one.shot.metro.functions.AppInfoHandlerFunctions;
import one.shot.metro.objects.LauncherApplicationInfo;
import one.shot.metro.views.LauncherMenuItem;

/**
 * Most views and the app list are static, so all instances share them and each run of onCreateView
 * rebinds them.
 */
@SuppressLint("ShowToast")
public class MetroAllAppsMenuFragment extends Fragment {

	/**
	 * FetchAppsList replaces it twice: first with the raw result of getAppsList in the background,
	 * then with a sorted copy on the main thread. FilterAppsList only reads it. It stays null
	 * until a fetch assigns it, and a fetch whose getAppsList throws leaves the earlier value in
	 * place.
	 */
	public static ArrayList<LauncherApplicationInfo> mInfo;
	private AppInfoHandlerFunctions mAppInfoFunctions;
	Typeface font;
	public static TextView mHeaderText;
	public static TextView mHeaderCountText;
	public static LinearLayout mHolderLayout;

	private CheckBox mSearchListButton;
	private EditText mSearchEdittext;
	private FilterAppsList mFilterTask;
	public static SquareProgression mLoaderProgress;
	private SlidingDrawer mQuickActionsDrawer;
	private ImageView mQuickActionsDrawerArrow;
	/**
	 * Passed to the rotation's listener factory in applyRotation; nothing in this class changes
	 * it.
	 */
	public boolean isFirstImage = true;
	/**
	 * Flipped by every touch event on the search field, so touches alternate between a delayed
	 * keyboard toggle and an immediate hide.
	 */
	public boolean softkey_status = false;
	private ImageButton mPlayStoreButton;
	private ImageButton mSettingsButton;
	private Intent playstore_intent;
	private ImageView back_btn;
	/**
	 * Read only in onResume and cleared in onCreate; nothing in this class sets it to true.
	 */
	public static boolean reloadOnResume = false;
	public static Context contextActivity;
	/**
	 * Taken from the host activity in onAttach and passed to each LauncherMenuItem when the list
	 * is built, so item views built earlier keep the reference they were given.
	 */
	public static OnPinAppSelectedListener mCallback;
	String uninstall_message;

	/**
	 * Created anew on each onResume and unregistered in onPause, so each resume and pause pair
	 * registers and removes one receiver.
	 */
	BroadcastReceiver mBroadcastReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A new fragment must not reload on its first resume, because onCreateView already starts
		// a fetch and a second one would clear and fill the holder again.
		reloadOnResume = false;
		// Application context, so this static field does not hold on to the activity.
		contextActivity = getActivity().getApplicationContext();
		System.out
				.println("=====onCreate==== in METRO_ALL_APPS_MENU_FRAGMENT");
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("WINDOWS_8_LAUNCHER", "METRO_ALL_APP_MENU_FRAGMENT");
		// Inflated without a parent, so layout params on the XML root are not applied; the
		// fragment manager attaches the returned view.
		View fragmentView = inflater.inflate(
				R.layout.layout_launcher_all_apps_holder_fragment, null);
		mHolderLayout = (LinearLayout) fragmentView
				.findViewById(R.id.launcher_all_apps_holder);
		font = Typeface.createFromAsset(getActivity().getAssets(),
				"font/metro.ttf");

		mHeaderText = (TextView) fragmentView
				.findViewById(R.id.launcher_all_apps_screen_header_text);
		mHeaderCountText = (TextView) fragmentView
				.findViewById(R.id.launcher_all_apps_screen_header_count_text);
		mSearchListButton = (CheckBox) fragmentView
				.findViewById(R.id.launcher_all_apps_search_btn);
		mSearchEdittext = (EditText) fragmentView
				.findViewById(R.id.launcher_all_apps_search_textview);
		mLoaderProgress = (SquareProgression) fragmentView
				.findViewById(R.id.launcher_all_apps_loading_progress_bar);
		mQuickActionsDrawer = (SlidingDrawer) fragmentView
				.findViewById(R.id.launcher_all_apps_quick_actions_drawer);
		mQuickActionsDrawerArrow = (ImageView) fragmentView
				.findViewById(R.id.quick_actions_drawer_handle_image);
		mSettingsButton = (ImageButton) fragmentView
				.findViewById(R.id.launcher_all_apps_settings_btn);
		mPlayStoreButton = (ImageButton) fragmentView
				.findViewById(R.id.launcher_all_apps_market_btn);
		back_btn = (ImageView) fragmentView
				.findViewById(R.id.application_back_btn);

		mHolderLayout.setVisibility(View.VISIBLE);
		mHeaderText.setText(getActivity().getResources().getString(
				R.string.apps));
		mHeaderText.setTypeface(font);
		// Must exist before the fetch below starts, since that task's doInBackground calls
		// getAppsList on it.
		mAppInfoFunctions = new AppInfoHandlerFunctions(getActivity());

		String breadcrumb = "My Breadcrumb--MetroAllAppsMenuFragment";
		Crittercism.leaveBreadcrumb(breadcrumb);

		// Started only after the views are bound, because the task's constructor clears
		// mHolderLayout and shows mLoaderProgress.
		try {
			new FetchAppsList().execute();
		} catch (Exception e3) {
			e3.printStackTrace();
		}

		// Found in the host activity's view tree, not in this fragment's; a back tap moves that
		// pager to page 0.
		final ViewPager indicator = (ViewPager) getActivity().findViewById(
				R.id.launcher_home_view_pager);

		back_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				indicator.setCurrentItem(0);
			}
		});

		// search check box listener

		mSearchListButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@SuppressLint({ "DefaultLocale", "NewApi" })
					@SuppressWarnings("unchecked")
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean ischecked) {
						// Checking shows the field and count and hides back. Unchecking clears any
						// typed text, which fires onTextChanged with an empty string and starts a
						// filter that matches every app, since every name starts with "".
						if (ischecked) {
							back_btn.setVisibility(View.GONE);
							mSearchEdittext.setVisibility(View.VISIBLE);
							mHeaderCountText.setVisibility(View.VISIBLE);
							mHeaderCountText.setTypeface(font);
						} else {
							back_btn.setVisibility(View.VISIBLE);
							mHeaderCountText.setVisibility(View.GONE);
							mSearchEdittext.setVisibility(View.GONE);
							mSearchEdittext.getText().clear();
						}
					}

				});

		// Search the app list according to input

		try {
			String breadcrumb1 = "My Breadcrumb2--MetroAllAppsMenuFragment";
			Crittercism.leaveBreadcrumb(breadcrumb1);
			mSearchEdittext.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					try {

						// Each text change starts its own FilterAppsList. Its constructor empties
						// the holder at once, and its matches are appended when it finishes,
						// unless a later text change has started another one.
						mFilterTask = new FilterAppsList(s.toString());
						mFilterTask.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		mSearchEdittext.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Runs for each touch event the field receives, not only for taps. Returning false
				// below lets the EditText still handle the touch for focus and cursor.
				if (softkey_status == false) {
					showVirturalKeyboard();
					softkey_status = true;
				} else if (softkey_status == true) {
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							mSearchEdittext.getWindowToken(), 0);
					softkey_status = false;
				}
				return false;
			}
		});

		mSettingsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getActivity().startActivity(
						new Intent(android.provider.Settings.ACTION_SETTINGS));
			}
		});

		mPlayStoreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Tries explicit store activities in turn; a later one is tried only when starting
				// the one before throws, such as when that component is not installed.
				try {
					Intent playstore_intent1 = new Intent(Intent.ACTION_MAIN);
					playstore_intent1
							.setComponent(new ComponentName(
									"com.android.vending",
									"com.android.vending.AssetBrowserActivity"));
					startActivity(playstore_intent1);
				} catch (Exception e) {
					// Fall back to other Play Store entry points
					e.printStackTrace();
					System.out.println("App not found ");
					try {
						playstore_intent = new Intent(Intent.ACTION_MAIN);
						playstore_intent
								.setComponent(new ComponentName(
										"com.google.android.finsky",
										"com_google_android_finsky_activities_MainActivity"));
						startActivity(playstore_intent);

					} catch (Exception e1) {
						e1.printStackTrace();
						playstore_intent = new Intent(Intent.ACTION_MAIN);
						playstore_intent
								.setComponent(new ComponentName(
										"com.android.vending",
										"com.google.android.finsky.activities.PlayLauncherActivity"));
						startActivity(playstore_intent);
						Toast.makeText(getActivity(), "App not found ", 2000)
								.show();
					}

				}
			}
		});

		// Opening flips the arrow from 0 to 180 degrees and closing flips it back. Closing also
		// hides the keyboard and unchecks search, which runs the search listener's unchecked
		// branch.
		mQuickActionsDrawer
				.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

					@SuppressLint("NewApi")
					@Override
					public void onDrawerOpened() {
						applyRotation(0, 180);
					}
				});

		mQuickActionsDrawer
				.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

					@SuppressLint("NewApi")
					@Override
					public void onDrawerClosed() {
						applyRotation(180, 0);
						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								mSearchEdittext.getWindowToken(), 0);
						mSearchListButton.setChecked(false);
					}
				});

		return fragmentView;
	}

	/**
	 * The host activity must implement OnPinAppSelectedListener; any other host fails attachment
	 * with a ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (OnPinAppSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The static callback would keep this activity after it is gone; onAttach sets it again.
		// A newer launcher's callback stays.
		if (mCallback == getActivity())
			mCallback = null;
	}

	// Callback that delivers the LauncherApplicationInfo of an app to pin

	public interface OnPinAppSelectedListener {
		/**
		 * Implemented by the host activity, which onAttach requires; LauncherMenuItem views
		 * receive it when the list is built.
		 */
		public void onPinAppSelected(LauncherApplicationInfo appData);
	}

	/**
	 * Schedules one keyboard toggle 200 ms later on the new Timer's background thread, so each
	 * touch that shows the keyboard creates one short-lived timer thread.
	 */
	private void showVirturalKeyboard() {
		final Timer timer = new Timer();
		TimerTask tk = new TimerTask() {

			@Override
			public void run() {
				// One toggle per timer, so its thread ends here; a fragment detached meanwhile has
				// no activity to ask.
				timer.cancel();
				Activity activity = getActivity();
				if (activity == null)
					return;
				InputMethodManager m = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (m != null) {
					m.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
			}
		};
		timer.schedule(tk, 200);
	}

	// AsyncTask related

	// Fetch application information Task
	public class FetchAppsList extends AsyncTask<Void, Void, Void> {

		/**
		 * Runs on the creating thread before the background load, so the list is blank and the
		 * progress square shows while apps are read.
		 */
		public FetchAppsList() {
			mHolderLayout.removeAllViews();
			mLoaderProgress.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Writes the shared static directly off the main thread; sorting and view building
				// wait for onPostExecute.
				mInfo = mAppInfoFunctions.getAppsList();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@SuppressLint("DefaultLocale")
		@Override
		protected void onPostExecute(Void result) {
			try {
				// onPostExecute already runs on the main thread; posting only defers the work
				// until messages already queued have run.
				Handler fetchlist_handler = new Handler(Looper.getMainLooper());
				fetchlist_handler.post(new Runnable() {

					@Override
					public void run() {
						// A null or empty result leaves the progress square showing and the holder
						// empty.
						if (mInfo != null && !mInfo.isEmpty()) {
							try {
								// The count is set before sorting; the sort changes only order, so
								// 42 apps still show 42.
								mHeaderCountText
										.setText(String.valueOf(mInfo.size()));
								mLoaderProgress.setVisibility(View.GONE);
								// Sorts a copy of the shared static list and puts it in its place,
								// so a search walking the list is not disturbed and later
								// filtering walks it in name order.
								ArrayList<LauncherApplicationInfo> sorted = new ArrayList<LauncherApplicationInfo>(mInfo);
								Collections.sort(sorted,
										new Comparator<LauncherApplicationInfo>() {
											@Override
											public int compare(
													LauncherApplicationInfo lhs,
													LauncherApplicationInfo rhs) {
												// Case-insensitive, so "alarm" sorts before
												// "Browser", where a plain compareTo would put every
												// capitalised name first.
												return lhs.getAppname()
														.compareToIgnoreCase(
																rhs.getAppname());
											}
										});
								mInfo = sorted;

								// Adds views in sorted order into the holder that the constructor
								// emptied.
								for (LauncherApplicationInfo info : mInfo) {
									mHolderLayout
											.addView(new LauncherMenuItem(
													getActivity(), info,
													mCallback).getItemView());
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Search apps list task

	public class FilterAppsList extends AsyncTask<Void, Void, Void> {

		private String filter = "";
		private ArrayList<LauncherApplicationInfo> mFilteredList;

		/**
		 * Clears the holder as soon as the task is built, so old results vanish on each keystroke
		 * before matching begins.
		 */
		public FilterAppsList(String filterText) {
			filter = filterText;
			mFilteredList = new ArrayList<LauncherApplicationInfo>(0);
			mHolderLayout.removeAllViews();
			mLoaderProgress.setVisibility(View.VISIBLE);
		}

		@SuppressLint("DefaultLocale")
		@Override
		protected Void doInBackground(Void... params) {

			try {
				if (mInfo != null && !mInfo.isEmpty()) {

					for (LauncherApplicationInfo appInfo : mInfo) {

						// Both sides are lower-cased with the default locale, then compared by
						// prefix: filter "Ma" matches "maps" and "Mail" but not "Gmail".
						if (appInfo.getAppname().toLowerCase()
								.startsWith(filter.toLowerCase())) {
							mFilteredList.add(appInfo);

							System.out.println("mFilteredList.size()=========="
									+ mFilteredList.size());

						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			final Handler fetchlist_handler = new Handler(Looper.getMainLooper());
			fetchlist_handler.post(new Runnable() {
				@Override
				public void run() {
					// An earlier search's results would mix with the latest one's
					if (mFilterTask != FilterAppsList.this)
						return;
					try {
						// With matches, the progress square hides, the count shows the match
						// total, and items are added in mInfo's order; three matches show "3" and
						// three items.
						if (mFilteredList != null && !mFilteredList.isEmpty()) {
							System.out
									.println("============mFilteredList != null && !mFilteredList.isEmpty()================");
							mLoaderProgress.setVisibility(View.GONE);
							mHeaderCountText
									.setText(String.valueOf(mFilteredList
											.size()));
							for (LauncherApplicationInfo info : mFilteredList) {
								mHolderLayout.addView(new LauncherMenuItem(
										getActivity(), info, mCallback)
										.getItemView());
							}
						} else if (mFilteredList == null && mFilteredList.isEmpty()) {

							Toast.makeText(getActivity(), "No App Found", 3000)
									.show();
							new FetchAppsList().execute();
						} else if (mFilteredList.isEmpty()) {
							System.out
									.println("========else if(mFilteredList.isEmpty())==========");

							// Counts down 5000 ms in 1000 ms ticks; onTick does nothing. With no match it
							// is cancelled and onFinish runs at once, so it does not fire again later.
							final TextCounter tc = new TextCounter(5000, 1000);
							tc.start();

							if (mFilteredList != null
									&& !mFilteredList.isEmpty()) {
								mLoaderProgress.setVisibility(View.GONE);
								mHeaderCountText
										.setText(String.valueOf(mFilteredList
												.size()));
								tc.cancel();
								for (LauncherApplicationInfo info : mFilteredList) {
									mHolderLayout.addView(new LauncherMenuItem(
											getActivity(), info, mCallback)
											.getItemView());
								}
							} else {
								tc.cancel();
								tc.onFinish();
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		}
	}

	/**
	 * A CountDownTimer with an empty onTick, so only onFinish has an effect.
	 */
	public class TextCounter extends CountDownTimer {

		public TextCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

		@Override
		public void onFinish() {

			try {

				// Building a FilterAppsList empties the holder and shows the progress square. This
				// one is never executed, so its status is PENDING, not RUNNING, and the check
				// cancels it.
				FilterAppsList filterAppListObj = new FilterAppsList("");
				if (filterAppListObj != null
						&& filterAppListObj.getStatus() != AsyncTask.Status.RUNNING) {
					filterAppListObj.cancel(true);
				}

				// Hides the keyboard from the search field's window before the message, then
				// starts a full fetch that rebuilds the holder with every app.
				InputMethodManager inputMethodObj = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodObj.hideSoftInputFromWindow(
						mSearchEdittext.getWindowToken(), 0);
				Toast.makeText(getActivity(), "No App Found", 3000).show();

				new FetchAppsList().execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	// Animation related methods

	/**
	 * Setup a new 3D rotation on the drawer arrow view.
	 * 
	 * @param start
	 *            the start angle at which the rotation must begin
	 * @param end
	 *            the end angle of the rotation
	 */
	@SuppressLint("NewApi")
	private void applyRotation(float start, float end) {
		// Find the center of the arrow
		final float centerX = mQuickActionsDrawerArrow.getWidth() / 2.0f;
		// Sizes are read when called, so the pivot is the arrow's current centre; before the arrow
		// is laid out, both are 0 and the pivot is its corner.
		final float centerY = mQuickActionsDrawerArrow.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		final FlipRotate3d rotation = new FlipRotate3d(start, end, centerX,
				centerY);
		// Lasts half a second and speeds up as it goes. fillAfter keeps the end angle after the
		// animation, so the arrow stays flipped until the opposite rotation runs.
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());

		// The rotation builds its own listener from isFirstImage, with the arrow passed as both
		// views.
		rotation.setAnimationListener(rotation.createDisplayNexView(
				isFirstImage, mQuickActionsDrawerArrow,
				mQuickActionsDrawerArrow));

		if (isFirstImage) {
			mQuickActionsDrawerArrow.startAnimation(rotation);
		} else {
			mQuickActionsDrawerArrow.startAnimation(rotation);
		}
	}

	// broadcast receiver

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("=====onResume==== in METRO_ALL_APPS_MENU_FRAGMENT");
		System.out.println("===== reloadOnResume VALUE======" + reloadOnResume);

		// Reloads on resume only while reloadOnResume is true. onCreate resets it to false.
		if (reloadOnResume) {
			new FetchAppsList().execute();
		}

		// Listens for package removals only while resumed. The receiver records and prints the
		// "uninstall" extra, which is null when the intent carries no such extra.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);

		mBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				uninstall_message = intent.getStringExtra("uninstall");
				System.out
						.println("UNINSTALL MESSAGE===========================>>> "
								+ uninstall_message);
			}
		};
		getActivity().registerReceiver(mBroadcastReceiver, filter);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration in onResume; the same receiver object from that call is
		// passed here.
		getActivity().unregisterReceiver(mBroadcastReceiver);
	}
}
