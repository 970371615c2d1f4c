/*
 * Animates a view's bottom padding from one value to another over a set duration, so the space
 * left for its content shrinks or grows. Each frame keeps the current left, top and right padding
 * and replaces only the bottom.
 */
package one.shot.metro.animations;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CropAnimation extends Animation {
	private final View mView;
	private final int from;
	private final int delta;

	private static final int DEFAULT_DURATION = 250;

	public CropAnimation(final ViewGroup popup, final int from, final int to) {
		this(popup, from, to, DEFAULT_DURATION);
	}

	public CropAnimation(final ViewGroup popup, final int from, final int to, final long pDuration) {
		mView = popup;
		this.from = from;
		delta = to - from;
		// A negative duration falls back to 250 ms; zero is kept as given.
		this.setDuration(pDuration >= 0L ? pDuration : DEFAULT_DURATION);
	}

	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
		// The padding is linear in the interpolated time: from 0 to 120 at time 0.25 gives 0 + 120
		// × 0.25 = 30, and the cast truncates toward zero.
		final int proposedCrop = (int) (from + (delta * interpolatedTime));
		final int paddingLeft = mView.getPaddingLeft();
		final int paddingRight = mView.getPaddingRight();
		final int paddingTop = mView.getPaddingTop();

		mView.setPadding(paddingLeft, paddingTop, paddingRight, proposedCrop);
	}

	@Override
	public void getInvalidateRegion(final int left, final int top, final int right, final int bottom,
			final RectF rectF, final Transformation transformation) {
		rectF.set(left, top, right, bottom);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
