package one.shot.customcomp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loader: a few small squares that cross the view from left to right, fast at the edges and slow
 * in the middle, one after the other. They move only while the view is visible.
 */
public class SquareProgression extends View {

	private static final int SQUARE_COUNT = 5;
	/**
	 * Time one square takes to cross the view.
	 */
	private static final long CROSS_TIME = 2400;
	/**
	 * Delay between one square and the next.
	 */
	private static final long SQUARE_DELAY = 150;
	private static final long FRAME_DELAY = 30;

	private Paint mPaint;
	private float mSquareSize;
	private long mStartTime;

	public SquareProgression(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mSquareSize = 4 * context.getResources().getDisplayMetrics().density;
		mStartTime = SystemClock.uptimeMillis();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long elapsed = SystemClock.uptimeMillis() - mStartTime;
		float top = (getHeight() - mSquareSize) / 2;
		for (int i = 0; i < SQUARE_COUNT; i++) {
			long squareTime = elapsed - i * SQUARE_DELAY;
			// A square starts only once the one before it has had its delay.
			if (squareTime < 0) {
				continue;
			}
			float progress = (float) (squareTime % CROSS_TIME) / CROSS_TIME;
			// 0.5 + 4 (p - 0.5)^3 runs from 0 to 1, steep at both ends and flat in the middle.
			float half = progress - 0.5f;
			float position = 0.5f + 4 * half * half * half;
			float left = position * (getWidth() + mSquareSize) - mSquareSize;
			canvas.drawRect(left, top, left + mSquareSize, top + mSquareSize,
					mPaint);
		}
		// Asks for the next frame only while visible. Showing the view again redraws it, which
		// starts the frames again.
		if (getVisibility() == VISIBLE) {
			postInvalidateDelayed(FRAME_DELAY);
		}
	}
}
