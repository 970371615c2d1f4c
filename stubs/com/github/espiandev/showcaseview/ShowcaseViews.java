/*
 * Small working replacement for the ShowcaseView tour library's step list, which is not served:
 * the steps are shown one after another over the activity, the button of each goes to the next,
 * and after the last the listener hears that the tour was acknowledged.
 */
package com.github.espiandev.showcaseview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseViews {

	public interface OnShowcaseAcknowledged {
		void onShowCaseAcknowledged(ShowcaseView showcaseView);
	}

	public static class ItemViewProperties {
		final int id;
		final int titleResId;
		final int messageResId;
		final float scale;

		public ItemViewProperties(int id, int titleResId, int messageResId, float scale) {
			this.id = id;
			this.titleResId = titleResId;
			this.messageResId = messageResId;
			this.scale = scale;
		}
	}

	private final Activity activity;
	private final int layoutId;
	private final OnShowcaseAcknowledged listener;
	private final List<ItemViewProperties> steps = new ArrayList<ItemViewProperties>();

	public ShowcaseViews(Activity activity, int layoutId, OnShowcaseAcknowledged listener) {
		this.activity = activity;
		this.layoutId = layoutId;
		this.listener = listener;
	}

	public ShowcaseViews addView(ItemViewProperties properties) {
		steps.add(properties);
		return this;
	}

	public void show() {
		showStep(0);
	}

	private void showStep(final int index) {
		if (index >= steps.size()) {
			return;
		}
		final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		ItemViewProperties step = steps.get(index);
		final ShowcaseView[] shown = new ShowcaseView[1];
		shown[0] = new ShowcaseView(activity, layoutId, step.titleResId, step.messageResId,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						content.removeView(shown[0]);
						if (index + 1 < steps.size()) {
							showStep(index + 1);
						} else {
							listener.onShowCaseAcknowledged(shown[0]);
						}
					}
				});
		content.addView(shown[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
