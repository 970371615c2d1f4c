/*
 * Stand-in for the Crittercism crash-report service, whose agent is not served with these calls.
 * It sends nothing anywhere: init records the app id and breadcrumbs are kept in memory.
 */
package com.crittercism.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Crittercism {

	private static String sAppId;
	private static final List<String> sBreadcrumbs = new ArrayList<String>();

	public static synchronized void init(Context context, String appId) {
		sAppId = appId;
	}

	public static synchronized void leaveBreadcrumb(String breadcrumb) {
		sBreadcrumbs.add(breadcrumb);
	}
}
