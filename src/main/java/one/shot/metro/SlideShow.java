/*
 * Runs an automatic slideshow inside a custom view. A single-thread scheduler fires every interval
 * plus animation time and posts run() to the main thread. run() either starts a slide or, when
 * locked, without an adapter or at the end of a non-endless set, stops the scheduler. startSlide
 * picks one of four directions and starts a Scroller over the view's measured width or height.
 * Each computeScroll then moves the current and incoming bitmap offsets, finishSlide advances the
 * index when the scroll ends, and onDraw paints from that shared index, the offsets and the
 * animating flag.
 */
package one.shot.metro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Scroller;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A View that shows the adapter's bitmaps one at a time. On a timer it slides the next bitmap in
 * from a random direction. It implements Runnable so each tick of the scheduler can post run() to
 * the UI thread.
 */
public class SlideShow extends View implements Runnable {
    private static final String logTag = SlideShow.class.getSimpleName();
    private SlidingImageAdapter adapter;
    private Scroller scroller;
    private SlideListener slideListener;
    /**
     * Kept for the length of one slide so onDraw asks the adapter once per slide rather than every
     * frame; onDraw clears them whenever animating is false.
     */
    private Bitmap currentBitmap, nextBitmap;
    private ScheduledExecutorService scheduler;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int intervalMillis = 10000;
    private int animationDuration = 600;
    private int localIndex = 0;
    /**
     * Draw offsets in pixels of the current and incoming bitmap; all are 0 when idle, so the
     * current bitmap sits at the view origin.
     */
    private int localCurrentX = 0, localCurrentY = 0,
            localNextX = 0, localNextY = 0;
    private int effectType, slideWidth, slideHeight;
    private boolean endless = true;
    private boolean animating = false;
    /**
     * Checked only by run(), so lock() stops slides from the next tick, not at once.
     */
    private boolean locked = false;
    private final Random random = new Random();
    private final Paint paint = new Paint();

    public static interface SlidingImageAdapter {
        public Bitmap getBitmap(int index);

        public int getCount();
    }

    public static interface SlideListener {
        public void onSlideStart();

        public void onSlideEnd();
    }

    public SlideShow(Context context) {
        super(context);
        setup();
    }

    public SlideShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttrs(attrs);
        setup();
    }

    /**
     * A missing int attribute gives -1, which the setters' ms >= 0 check ignores, keeping the
     * 10000 and 600 ms defaults; each accepted value restarts the timer.
     */
    private void setAttrs(AttributeSet attrs) {
        setImageInterval(attrs.getAttributeIntValue(
                "http://schema.wp7ui.example/wp7ui", "imageInterval", -1));
        setEndless(attrs.getAttributeBooleanValue(
                "http://schema.wp7ui.example/wp7ui", "endless", true));
        setAnimationDuration(attrs.getAttributeIntValue(
                "http://schema.wp7ui.example/wp7ui", "animationDuration",
                -1));
    }

    private void setup() {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        scroller = new Scroller(getContext());
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Ticking starts at construction, but the first tick comes one full period later, so an
        // adapter set before then is in place when run() checks for it.
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lock();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE)
            unlock();
    }

    private void restartTimer() {
        // Shutting the old scheduler down stops it from posting further slides. The sum
        // intervalMillis + animationDuration must stay above 0, since scheduleAtFixedRate throws
        // IllegalArgumentException for a period of 0.
        if (scheduler != null)
            scheduler.shutdownNow();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first tick and the period are both interval plus animation, so each slide gets its
        // animation time before the next wait. With the defaults, 10000 + 600 = 10600 ms between
        // slides. run() works on the UI thread, where the scroller is drawn.
        scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                handler.post(SlideShow.this);
            }
        }, intervalMillis + animationDuration, intervalMillis + animationDuration,
                TimeUnit.MILLISECONDS);
    }

    public void run() {
        // Locking takes effect here on the next tick. The scheduler is shut down and dropped, so
        // unlock() must create a new one. A view with no adapter, like the one in the copy of the
        // home layout that TileSettings inflates, has nothing to slide and stops the same way.
        if (locked || adapter == null) {
            if (scheduler != null) {
                scheduler.shutdownNow();
                scheduler = null;
            }
            return;
        } else if (localIndex + 1 < adapter.getCount()) {
            startSlide(-1);
        } else if (endless) {
            startSlide(-1);
        } else if (!endless) {
            lock();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset moves the Scroller to the current time and returns false once
        // finished; with no active slide there is nothing to move either.
        if (!scroller.computeScrollOffset() || !animating)
            return;

        if (scroller.getCurrX() == scroller.getFinalX()
                && scroller.getCurrY() == scroller.getFinalY()) {
            finishSlide();
            return;
        }

        // The current bitmap follows the scroller and the incoming one stays one view size behind
        // it. For type 0 with width 480, at currX 240 the current bitmap is drawn at x 240 and the
        // next at -240, so the next enters from the left. Type 1 mirrors this from the right, and
        // types 2 and 3 do the same vertically.
        switch (effectType) {
            case 0:
                localCurrentX = scroller.getCurrX();
                localNextX = scroller.getCurrX() - slideWidth;
                break;
            case 1:
                localCurrentX = scroller.getCurrX();
                localNextX = scroller.getCurrX() + slideWidth;
                break;
            case 2:
                localCurrentY = scroller.getCurrY();
                localNextY = scroller.getCurrY() - slideHeight;
                break;
            case 3:
                localCurrentY = scroller.getCurrY();
                localNextY = scroller.getCurrY() + slideHeight;
                break;
            default:
                break;
        }
        postInvalidate();
    }

    private void startSlide(int effectType) {
        animating = true;
        if (slideListener != null)
            slideListener.onSlideStart();

        this.effectType = effectType == -1 ? random.nextInt(4) : effectType;
        slideWidth = getMeasuredWidth();
        slideHeight = getMeasuredHeight();

        // Type 0 scrolls right by the width, 1 left, 2 down by the height and 3 up. If the view is
        // not yet measured, the distance is 0 and the scroll is at its end on the first frame, so
        // the slide finishes at once.
        int dx = 0, dy = 0;
        switch (this.effectType) {
            case 0:
                dx = slideWidth;
                break;
            case 1:
                dx = -slideWidth;
                break;
            case 2:
                dy = slideHeight;
                break;
            case 3:
                dy = -slideHeight;
                break;
            default:
                break;
        }

        scroller.startScroll(0, 0, dx, dy, animationDuration);
        postInvalidate();
    }

    /**
     * Maps an index to one the adapter can serve. With 5 items, index 5 becomes 0 when endless and
     * 4 when not, and negative indices become 0. The last guard keeps an empty adapter at 0.
     */
    private int clampIndex(int index) {
        if ((index >= adapter.getCount() && endless) || index < 0)
            index = 0;
        else if (index >= adapter.getCount())
            index--;

        return index < 0 ? 0 : index;
    }

    private void finishSlide() {
        localCurrentX = localCurrentY = localNextY = localNextX = 0;
        animating = false;
        if (localIndex + 1 < adapter.getCount()) {
            localIndex += 1;
        } else if (endless) {
            localIndex = 0;
        }

        if (slideListener != null)
            slideListener.onSlideEnd();
    }

    private Bitmap getBitmapAt(int index) {
        return adapter.getBitmap(clampIndex(index));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (canvas) {
            canvas.drawColor(Color.BLACK);
            canvas.drawPaint(paint);

            try {
                // During a slide both bitmaps are fetched once and reused each frame. When idle
                // the caches are cleared, so the next slide fetches again from the adapter.
                if (animating) {
                    if (currentBitmap == null)
                        currentBitmap = getBitmapAt(localIndex);
                    if (nextBitmap == null)
                        nextBitmap = getBitmapAt(localIndex + 1);
                } else {
                    nextBitmap = null;
                    currentBitmap = null;
                }

                Bitmap drawCur = currentBitmap == null ? getBitmapAt(localIndex)
                        : currentBitmap;
                canvas.drawBitmap(drawCur, localCurrentX, localCurrentY, paint);
                if (animating) {
                    Bitmap drawNext = nextBitmap == null ? getBitmapAt(localIndex + 1)
                            : nextBitmap;
                    canvas.drawBitmap(drawNext, localNextX, localNextY, paint);
                }
            } catch (NullPointerException e) {
                Log.e(logTag, "Bitmap @ index (" + localIndex + "1) was null.");
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves the index and lock flag, then locks, so no slide starts after state is saved until
        // unlock() runs or the window becomes visible again.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superstate", super.onSaveInstanceState());
        bundle.putInt("index", localIndex);
        bundle.putBoolean("locked", locked);
        lock();
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("superstate");
        super.onRestoreInstanceState(superState);

        // Index 0 is skipped as it is the starting value. Other values go through setSelection,
        // which accepts them only if the adapter is already set.
        if (bundle.getInt("index") > 0)
            setSelection(bundle.getInt("index"));

        if (bundle.getBoolean("locked"))
            lock();
    }

    public int getCurrentIndex() {
        return localIndex;
    }

    /**
     * Accepts only 0 to count - 1. Without an adapter the getCount call throws, the catch prints
     * it, and the index stays unchanged.
     */
    public void setSelection(int position) {
        try {
            if (position >= 0 && position < adapter.getCount()) {
                localIndex = position;
            } else {
                Log.e(logTag, "Cannot set selection " + position + " out of bound" +
                        " (0, " + adapter.getCount() + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error err) {
            err.printStackTrace();
        }
    }

    public void setAdapter(SlidingImageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Negative values are ignored. An accepted value restarts the timer even while locked, in
     * which case the next tick shuts it down again.
     */
    public void setAnimationDuration(int ms) {
        if (ms >= 0) {
            animationDuration = ms;
            restartTimer();
        }
    }

    public void setImageInterval(int ms) {
        if (ms >= 0) {
            intervalMillis = ms;
            restartTimer();
        }
    }

    public boolean isEndless() {
        return endless;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setEndless(boolean endless) {
        // Turning endless on unlocks, which resumes a show that locked itself at its last image;
        // turning it off only lets run() lock at the end.
        if (this.endless == endless)
            return;
        this.endless = endless;
        if (this.endless)
            unlock();
    }

    public boolean isLocked() {
        return locked;
    }

    public void lock() {
        if (!locked)
            locked = true;
    }

    public void unlock() {
        if (locked) {
            locked = false;
            restartTimer();
        }
    }

    /**
     * Parcel form holding two ints after the base state; the constructor must read them in the
     * order writeToParcel writes them.
     */
    public static final class SavedSlidingState extends BaseSavedState {
        int savedIndex;
        int savedPosition;

        public static final Parcelable.Creator<SavedSlidingState> CREATOR =
                new Parcelable.Creator<SavedSlidingState>() {
                    public SavedSlidingState createFromParcel(Parcel parcel) {
                        return new SavedSlidingState(parcel);
                    }

                    public SavedSlidingState[] newArray(int size) {
                        return new SavedSlidingState[size];
                    }
                };

        private SavedSlidingState(Parcel parcel) {
            super(parcel);
            savedIndex = parcel.readInt();
            savedPosition = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);

            parcel.writeInt(savedIndex);
            parcel.writeInt(savedPosition);
        }
    }
}
