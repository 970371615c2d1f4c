/*
 * Stand-in for the StartApp ad service, which is not served: it starts nothing and shows no ads.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public static void init(Context context, String developerId, String appId) {
	}
}
