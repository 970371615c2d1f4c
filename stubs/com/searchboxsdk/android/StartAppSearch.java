/*
 * Stand-in for the StartApp search-box ad service, which is not served: it shows nothing.
 */
package com.searchboxsdk.android;

import android.content.Context;

public class StartAppSearch {

	public static void init(Context context, String developerId, String appId) {
	}
}
