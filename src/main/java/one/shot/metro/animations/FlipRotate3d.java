package one.shot.metro.animations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about the Y axis from fromDegrees to toDegrees, around the point (centerX,
 * centerY) in the view's own pixels.
 */
public class FlipRotate3d extends Animation {
	private final float mFromDegrees;
	private final float mToDegrees;
	private final float mCenterX;
	private final float mCenterY;
	private Camera mCamera;

	public FlipRotate3d(final float fromDegrees, final float toDegrees, final float centerX, final float centerY) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
		mCenterX = centerX;
		mCenterY = centerY;
	}

	@Override
	public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation t) {
		final float degrees = mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);
		final Camera camera = mCamera;
		final Matrix matrix = t.getMatrix();

		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Moves the pivot of the turn from the origin to (centerX, centerY).
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}

	/**
	 * When the turn ends, the view that was shown (view1 while isFirstImage, else view2) is hidden
	 * and the other one shown. Hiding comes first, so the view stays shown when both are the same.
	 */
	public Animation.AnimationListener createDisplayNexView(final boolean isFirstImage, final View view1,
			final View view2) {
		return new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(final Animation animation) {
			}

			@Override
			public void onAnimationRepeat(final Animation animation) {
			}

			@Override
			public void onAnimationEnd(final Animation animation) {
				if (isFirstImage) {
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.VISIBLE);
				} else {
					view2.setVisibility(View.GONE);
					view1.setVisibility(View.VISIBLE);
				}
			}
		};
	}
}
