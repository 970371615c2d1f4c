/*
 * Asks the package manager for every activity that answers a MAIN intent with the LAUNCHER
 * category and wraps each one in a LauncherApplicationInfo with its label, package, activity class
 * name and icon. The activity given to the constructor supplies the package manager on each call,
 * so every call to getAppsList runs a fresh query and builds a new list.
 */
package one.shot.metro.functions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import one.shot.metro.objects.LauncherApplicationInfo;

/**
 * Reads the launchable apps from the PackageManager.
 */
public class AppInfoHandlerFunctions {

	private Activity mActivity;

	public AppInfoHandlerFunctions(Activity activity) {
		mActivity = activity;
	}

	/**
	 * One entry per activity that answers MAIN with category LAUNCHER, in the order the
	 * PackageManager gives them.
	 */
	public ArrayList<LauncherApplicationInfo> getAppsList() {
		PackageManager packageManager = mActivity.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
				mainIntent, 0);

		ArrayList<LauncherApplicationInfo> appsList = new ArrayList<LauncherApplicationInfo>();
		// Label and icon are loaded per entry here, so a long list of apps costs one label load
		// and one icon load for each of them.
		for (ResolveInfo resolveInfo : resolveInfos) {
			appsList.add(new LauncherApplicationInfo(resolveInfo.loadLabel(
					packageManager).toString(),
					resolveInfo.activityInfo.packageName,
					resolveInfo.activityInfo.name, resolveInfo
							.loadIcon(packageManager)));
		}
		return appsList;
	}
}
