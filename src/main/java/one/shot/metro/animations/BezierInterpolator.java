package one.shot.metro.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.util.Arrays;

/**
 * Maps time through a cubic Bezier curve from (0,0) to (1,1) with control points (x1,y1) and
 * (x2,y2). The curve is sampled into lookup tables rather than solved for each frame.
 */
public class BezierInterpolator implements Interpolator {
	private static final int MAX_ARRAY = 1000;
	private float[] xArray = new float[MAX_ARRAY];
	private float[] yArray = new float[MAX_ARRAY];

	/**
	 * Returns a new instance of the bezier interpolator.
	 * 
	 * @param x1
	 *            the location of your 2nd point on the x-axis
	 * @param y1
	 *            the location of your 2nd point on the y-axis
	 * @param x2
	 *            the location of your 3rd point on the x-axis
	 * @param y2
	 *            the location of your 3rd point on the y-axis
	 */
	public BezierInterpolator(float x1, float y1, float x2, float y2) {
		configure(x1, y1, x2, y2);
	}

	public BezierInterpolator(Context context, AttributeSet attrs) {
	}

	/**
	 * Returns a new instance with the default control points.
	 */
	public BezierInterpolator() {
		this(0.2f, 0.4f, 0.35f, 1f);
	}

	/**
	 * Changes the configuration of the interpolation.
	 */
	public void configure(float x1, float y1, float x2, float y2) {
		// set defaults if they are invalid
		if (x1 < 0)
			x1 = 0.2f;
		if (y1 < 0)
			y1 = 0.4f;
		if (x2 < 0)
			x2 = 0.35f;
		if (y2 < 0)
			y2 = 1f;

		for (int i = 0; i < MAX_ARRAY; i++) {
			// u runs from 0 to 0.999 in steps of 0.001. u = 1 is never sampled, so the last entry
			// stays just below 1.
			float u = (float) i / MAX_ARRAY;
			xArray[i] = getValue(u, x1, x2);
			yArray[i] = getValue(u, y1, y2);
		}
	}

	public int getIndex(float percent) {
		int returnIndex = Arrays.binarySearch(xArray, percent);

		// not found: take the index just below the insertion point
		if (returnIndex < 0)
			returnIndex = -returnIndex - 2;

		if (returnIndex < MAX_ARRAY) {
			if (returnIndex < 0)
				returnIndex = 0;
		} else {
			returnIndex = MAX_ARRAY - 1;
		}
		return returnIndex;
	}

	@Override
	public float getInterpolation(float percent) {
		// finds the index in the X-array closest to our percent,
		// then interpolates the Y value at that index.
		
		int returnIndex = getIndex(percent);

		float returnValue;

		if (returnIndex != MAX_ARRAY - 1) {
			// Linear interpolation between neighbouring samples. A percent halfway between
			// xArray[i] and xArray[i+1] gives the average of yArray[i] and yArray[i+1].
			returnValue = (yArray[returnIndex] * (xArray[returnIndex + 1] - percent) + yArray[returnIndex + 1]
					* (percent - xArray[returnIndex]))
					/ (xArray[returnIndex + 1] - xArray[returnIndex]);
		} else {
			// The last entry has no right neighbour, so its sample is returned as is.
			returnValue = yArray[getIndex(percent)];
		}
		return returnValue;
	}

	/**
	 * Used to calculate X and Y.
	 */
	public float getValue(float u, float p, float q) {
		// This is the Bezier polynomial with end values 0 and 1: 3u(1-u)²p + 3u²(1-u)q + u³.
		// Binary search needs xArray ascending, which holds when x1 and x2 lie in [0,1].
		return u * u * u + 3 * u * ((1 - u) * (p * (1 - u) + q * u));
	}
}
