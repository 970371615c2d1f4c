/*
 * Builds a list of every activity that answers a MAIN intent in the LAUNCHER category and shows it
 * through AppAdapter in a ListView. The window is sized from two dimension resources. A tap starts
 * the picked activity and finishes this window.
 */
package one.shot.floatingwindow;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import one.shot.metro.R;
import one.shot.metro.bindapplist.AppAdapter;

/**
 * Small floating window (dialog theme in the manifest) listing the launchable apps. A tap starts
 * the app and closes the window.
 */
public class FloatingWindowLauncher extends Activity {

	ListView mApps_list;
	AppAdapter mAppAdapter;
	List<ActivityInfo> mApps = new ArrayList<ActivityInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mApps_list = new ListView(this);
		setContentView(mApps_list);
		// The size is set after setContentView, width then height, in pixels from the two
		// dimensions.
		getWindow().setLayout(
				getResources().getDimensionPixelSize(R.dimen.floating_min_width),
				getResources().getDimensionPixelSize(R.dimen.floating_min_height));

		// Each match's ActivityInfo goes into mApps in the order the package manager returns it,
		// with no sorting or dropping of duplicates.
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(mainIntent, 0);
		for (ResolveInfo resolveInfo : resolveInfos) {
			mApps.add(resolveInfo.activityInfo);
		}

		mAppAdapter = new AppAdapter(this, R.layout.app_row, mApps);
		mApps_list.setAdapter(mAppAdapter);

		mApps_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ActivityInfo app = mAppAdapter.getItem(position);
				Intent launchIntent = new Intent(Intent.ACTION_MAIN);
				launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				// Package plus activity name picks the exact activity, and FLAG_ACTIVITY_NEW_TASK
				// lets it start in a task of its own.
				launchIntent.setComponent(new ComponentName(app.packageName, app.name));
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(launchIntent);
				finish();
			}
		});
	}
}
