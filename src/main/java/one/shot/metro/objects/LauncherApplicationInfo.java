package one.shot.metro.objects;

import android.graphics.drawable.Drawable;

/**
 * One launchable app: its label, the package and activity that start it, and its icon.
 */
public class LauncherApplicationInfo {

	private String mAppname;
	private String mPackageName;
	private String mActivityName;
	private Drawable mIcon;

	public LauncherApplicationInfo(String appname, String packageName,
			String activityName, Drawable icon) {
		mAppname = appname;
		mPackageName = packageName;
		mActivityName = activityName;
		mIcon = icon;
	}

	public String getAppname() {
		return mAppname;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public String getActivityName() {
		return mActivityName;
	}

	public Drawable getIcon() {
		return mIcon;
	}
}
