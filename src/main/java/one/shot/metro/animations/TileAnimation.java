package one.shot.metro.animations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates about the X axis from fromDegrees to toDegrees, with an optional camera depth along Z.
 */
public class TileAnimation extends Animation {
	private final float mDepthZ;
	private final boolean mReverse;
	private final float mPivotX, mPivotY;
	private float mCenterX, mCenterY, mFromDegrees, mToDegrees;
	private Camera mCamera;

	public TileAnimation(final float fromDegrees, final float toDegrees, final float centerX, final float centerY,
			final float depthZ, final boolean reverse) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
		mPivotX = centerX;
		mPivotY = centerY;
		mDepthZ = depthZ;
		mReverse = reverse;
	}

	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation t) {
		final float fromDegrees = mFromDegrees;
		final float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);
		final float centerX = mCenterX;
		final float centerY = mCenterY;
		final Camera camera = mCamera;
		final Matrix matrix = t.getMatrix();

		// Save and restore undo this frame's translate and rotate, so they don't build up across
		// frames.
		camera.save();
		// In reverse the depth goes from 0 to depthZ, otherwise from depthZ back to 0.
		if (mReverse && (mDepthZ != 0)) {
			camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
		} else if (mDepthZ != 0) {
			camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
		}
		camera.rotateX(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Shifting before and after the rotation moves its pivot from the origin to (centerX,
		// centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);

	}

	@Override
	public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
		// The centre is a fraction of the view's own size: 0.5 on a 200 px wide view gives 100.
		// The fraction is kept, so a restart resolves it afresh. The camera is created here, so
		// applyTransformation needs initialize to have run first.
		mCenterX = resolveSize(Animation.RELATIVE_TO_SELF, mPivotX, width, parentWidth);
		mCenterY = resolveSize(Animation.RELATIVE_TO_SELF, mPivotY, height, parentHeight);
	}

}
