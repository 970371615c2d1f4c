package one.shot.customcomp;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import one.shot.metro.R;

/**
 * A ViewPager that moves the two pages in view in its own way while a swipe runs. The pages are
 * found from the objects the adapter registers with setObjectForPosition.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
	}

	private TransitionEffect mEffect = TransitionEffect.Standard;
	private boolean mFadeEnabled = false;
	private HashMap<Integer, Object> mObjects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The "style" enum values follow the order of TransitionEffect.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JazzyViewPager);
		mEffect = TransitionEffect.values()[a.getInt(R.styleable.JazzyViewPager_style, 0)];
		mFadeEnabled = a.getBoolean(R.styleable.JazzyViewPager_fadeEnabled, false);
		a.recycle();
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	public void setFadeEnabled(boolean enabled) {
		mFadeEnabled = enabled;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjects.put(position, obj);
	}

	/**
	 * The child view that the adapter says belongs to the object kept for this position, or null.
	 */
	private View findViewForPosition(int position) {
		Object obj = mObjects.get(position);
		if (obj == null || getAdapter() == null)
			return null;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, obj))
				return child;
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		// left is the page at position, leaving to the left as offset goes 0 -> 1; right is the
		// page coming in after it.
		View left = findViewForPosition(position);
		View right = findViewForPosition(position + 1);
		reset(left);
		reset(right);

		if (mEffect != TransitionEffect.Standard && left != null && right != null) {
			float w = left.getWidth(), h = left.getHeight();
			float in = 1 - offset;
			switch (mEffect) {
			case Tablet:
				left.setRotationY(30 * offset);
				right.setRotationY(-30 * in);
				break;
			case CubeIn:
			case CubeOut:
				// Both pages turn about their shared edge; the sign picks the inside or the
				// outside of the cube.
				float turn = mEffect == TransitionEffect.CubeOut ? -90 : 90;
				left.setPivotX(w);
				right.setPivotX(0);
				left.setRotationY(turn * offset);
				right.setRotationY(-turn * in);
				break;
			case FlipVertical:
			case FlipHorizontal:
				// Both pages are held in place and turned over; each shows only its front half.
				left.setTranslationX(w * offset);
				right.setTranslationX(-w * in);
				if (mEffect == TransitionEffect.FlipHorizontal) {
					left.setRotationY(180 * offset);
					right.setRotationY(-180 * in);
				} else {
					left.setRotationX(-180 * offset);
					right.setRotationX(180 * in);
				}
				left.setVisibility(offset < 0.5f ? View.VISIBLE : View.INVISIBLE);
				right.setVisibility(offset < 0.5f ? View.INVISIBLE : View.VISIBLE);
				break;
			case Stack:
				// The leaving page stays put and the next one slides over it.
				left.setTranslationX(w * offset);
				break;
			case ZoomIn:
			case ZoomOut:
				// Scaled about the shared edge; zooming in the incoming page grows from nothing,
				// zooming out it shrinks down from twice its size.
				float leftScale = mEffect == TransitionEffect.ZoomIn ? 1 + offset : in;
				float rightScale = mEffect == TransitionEffect.ZoomIn ? offset : 1 + in;
				left.setPivotX(w);
				right.setPivotX(0);
				left.setScaleX(leftScale);
				left.setScaleY(leftScale);
				right.setScaleX(rightScale);
				right.setScaleY(rightScale);
				break;
			case RotateUp:
			case RotateDown:
				// The pages swing about a point above (up) or below (down) their centre.
				float swing = mEffect == TransitionEffect.RotateUp ? 20 : -20;
				left.setPivotY(mEffect == TransitionEffect.RotateUp ? 0 : h);
				right.setPivotY(mEffect == TransitionEffect.RotateUp ? 0 : h);
				left.setRotation(swing * offset);
				right.setRotation(-swing * in);
				break;
			case Accordion:
				// The two pages share the screen, each squeezed toward the edge between them.
				left.setPivotX(w);
				right.setPivotX(0);
				left.setScaleX(in);
				right.setScaleX(offset);
				break;
			default:
				break;
			}
			if (mFadeEnabled) {
				left.setAlpha(in);
				right.setAlpha(offset);
			}
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	/**
	 * Puts a page back as the ViewPager draws it.
	 */
	private void reset(View page) {
		if (page == null)
			return;
		page.setPivotX(page.getWidth() / 2f);
		page.setPivotY(page.getHeight() / 2f);
		page.setRotation(0);
		page.setRotationX(0);
		page.setRotationY(0);
		page.setScaleX(1);
		page.setScaleY(1);
		page.setTranslationX(0);
		page.setAlpha(1);
		page.setVisibility(View.VISIBLE);
	}
}
