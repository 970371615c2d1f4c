/*
 * Gives views a press effect: on touch down a view scales to 95% around its centre, and on up or
 * cancel it scales back to full size. Both animations are single static instances shared by every
 * view, and fill-after keeps the shrunk state once the 10 ms run ends. The two listeners differ
 * only in whether they consume the touch.
 */
package one.shot.metro.animations;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class SizeAnimation {
	private static final String TAG = SizeAnimation.class.getSimpleName();
	private static final int duration = 10;
	private static final float grown = 1f;
	private static final float shrank = .95f;
	private static final float half = .5f;
	private static final ScaleAnimation shrinkAnim = new ScaleAnimation(grown, shrank, grown, shrank,
			Animation.RELATIVE_TO_SELF, half, Animation.RELATIVE_TO_SELF, half);
	static {
		shrinkAnim.setDuration(duration);
		shrinkAnim.setFillEnabled(true);
		shrinkAnim.setFillAfter(true);
	}

	private static final ScaleAnimation growAnim = new ScaleAnimation(shrank, grown, shrank, grown,
			Animation.RELATIVE_TO_SELF, half, Animation.RELATIVE_TO_SELF, half);
	static {
		growAnim.setDuration(duration);
		growAnim.setFillEnabled(true);
		growAnim.setFillAfter(true);
	}

	public static final class SizeClickTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(final View v, final MotionEvent event) {
			toggle(v, event);
			// Returning false leaves the event unconsumed, so the view's own click handling still
			// runs.
			return false;
		}
	}

	public static final class SizeTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(final View v, final MotionEvent event) {
			toggle(v, event);
			// Returning true consumes the event, so the view gets no click from it.
			return true;
		}
	}

	public static void grow(final View v) {
		v.startAnimation(growAnim);
	}

	public static void shrink(final View v) {
		v.startAnimation(shrinkAnim);
	}

	public static final void toggle(final View view, final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			shrink(view);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			grow(view);
			break;
		// Move and other actions are ignored, so the view stays shrunk until the gesture ends.
		default:
			break;
		}
	}
}
