/*
 * Small working replacement for the ShowcaseView tour library, which is not served. It has only
 * what the launcher calls: one step of a tour, shown over the activity in the tour's layout.
 */
package com.github.espiandev.showcaseview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ShowcaseView extends FrameLayout {

	public static class ConfigOptions {
		public boolean block = true;
		public boolean hideOnClickOutside = false;
	}

	public ShowcaseView(Context context, int layoutId, int titleResId, int textResId,
			View.OnClickListener onButton) {
		super(context);
		setBackgroundColor(0xcc000000);
		// The overlay takes the touches meant for the views below it.
		setClickable(true);
		LayoutInflater.from(context).inflate(layoutId, this, true);
		((TextView) findViewById(R.id.showcase_title_text)).setText(titleResId);
		((TextView) findViewById(R.id.showcase_sub_text)).setText(textResId);
		findViewById(R.id.showcase_button).setOnClickListener(onButton);
	}
}
