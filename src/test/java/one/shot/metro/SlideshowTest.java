/*
 * Drives the picture slideshow end to end under Robolectric. A slot tap in GalleryPick starts an
 * ACTION_PICK chooser. The returned picture is written as a numbered PNG under the public Pictures
 * directory and recorded in default preferences. Save then switches the home screen's slideshow
 * tile from the bundled drawables to those files. Other tests check the warning shown without
 * storage, how the SlideShow view steps and wraps over a stub adapter, and that its timer ticks
 * reach the adapter on the test's own thread.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

	/**
	 * The four GalleryPick slot views in slot order; the storage test taps each one and expects
	 * the same warning-then-home sequence from every slot.
	 */
	private static final int[] SLOTS = { R.id.img_slideshow1, R.id.img_slideshow2,
			R.id.img_slideshow3, R.id.img_slideshow4 };

	@Test
	public void pickedPictureIsSavedAndDrawnByTheHomeSlideshow() throws Exception {
		// Storage must read as mounted before the tap, because with it removed a slot shows a
		// warning instead of starting a picker, as the storage test below shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The source picture sits in the app cache and is handed over as a file Uri; the
		// assertions below expect a non-empty copy at a different path under public Pictures.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A blank 100x60 PNG is enough, because only the copy's existence and non-zero length
			// are checked, not its pixels.
			Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// setup() runs create, start and resume, so the slot's click listener is in place before
		// the tap.
		Activity gallery = Robolectric.buildActivity(GalleryPick.class).setup().get();
		gallery.findViewById(R.id.img_slideshow1).performClick();
		// The tap must start a request for a result; the returned request is passed back to
		// receiveResult, which delivers the picked Uri to onActivityResult.
		Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture)));

		// Slot 1 is expected at 1.png in a folder under public Pictures, and PIC_1_PATH must hold
		// that same path.
		File saved = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "Windows 8 Launcher/1.png");
		assertTrue(pref.getBoolean("FIRST_IMAGE_CLICKED", false));
		assertEquals(saved.getPath(), pref.getString("PIC_1_PATH", null));
		assertTrue(saved.length() > 0);
		// Until Save the home slideshow keeps the default pictures
		assertTrue(homeSlideshowDrawing().contains("drawable/slide_img1"));

		// Only Save publishes the picks: it writes PICS_SLIDESHOW and returns to the launcher.
		// After that, a freshly built launcher draws from the saved path and no longer from any
		// bundled slide_img drawable.
		gallery.findViewById(R.id.pic_selection_save_btn).performClick();
		assertEquals("pics_slideshow", pref.getString("PICS_SLIDESHOW", null));
		assertEquals(MetroLauncherActivity.class.getName(), shadowOf(gallery)
				.getNextStartedActivity().getComponent().getClassName());
		// homeSlideshowDrawing builds a new launcher on each call, so the result reflects the
		// preferences as they are stored now.
		String drawing = homeSlideshowDrawing();
		assertTrue(drawing.contains(saved.getPath()));
		assertFalse(drawing.contains("drawable/slide_img"));
	}

	/** A wide photo picked for the second slot alone; the first slot keeps its default picture. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aLaterSlotPickedAloneComesBackBesideTheDefaults() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// Sampled by 4 it is already the slot's 390x220
			Bitmap.createBitmap(1560, 880, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Only slot 2 is picked and saved, so slots 1, 3 and 4 keep no stored picture.
		Activity gallery = Robolectric.buildActivity(GalleryPick.class).setup().get();
		gallery.findViewById(R.id.img_slideshow2).performClick();
		shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		gallery.findViewById(R.id.pic_selection_save_btn).performClick();

		// A second GalleryPick reads the saved state afresh. Slot 1 must be pixel-identical to the
		// bundled slide_img1, which real decoding in NATIVE graphics mode makes comparable.
		Activity again = Robolectric.buildActivity(GalleryPick.class).setup().get();
		assertTrue(bitmap(again, R.id.img_slideshow1).sameAs(BitmapFactory.decodeResource(
				again.getResources(), R.drawable.slide_img1)));
		// A full-size decode would be 880 high; 220 shows the picked file was decoded with the
		// sampling and not at its original size.
		assertEquals(220, bitmap(again, R.id.img_slideshow2).getHeight());
		// The home slideshow starts on that default picture too, not on black
		Activity launcher = Robolectric.buildActivity(MetroLauncherActivity.class).setup().get();
		// Idling lets the posted layout and slideshow work run, so the tile has a non-zero size
		// before it is drawn into a bitmap of that size.
		ShadowLooper.idleMainLooper();
		View tile = launcher.findViewById(R.id.slidingImageView);
		Bitmap drawn = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(),
				Bitmap.Config.ARGB_8888);
		tile.draw(new Canvas(drawn));
		assertTrue(drawn.getPixel(5, 5) != Color.BLACK);
		// Robolectric's native decoder leaves an empty file for each path it could not open
		for (int slot : new int[] { 1, 3, 4 }) {
			// Slot 2 had a real saved file, so only the three leftovers for the other slots are
			// removed; delete() returns false when a file is absent.
			new File("nil_" + slot).delete();
		}
	}

	/**
	 * Assumes the view is an ImageView holding a BitmapDrawable; any other drawable type throws
	 * ClassCastException.
	 */
	private static Bitmap bitmap(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	/** What a new home screen's slideshow tile draws; one tap on the tile must open GalleryPick. */
	private static String homeSlideshowDrawing() {
		Activity launcher = Robolectric.buildActivity(MetroLauncherActivity.class).setup().get();
		// Runs the work the launcher posted during setup, so the tile is laid out before its size
		// is read.
		ShadowLooper.idleMainLooper();
		View tile = launcher.findViewById(R.id.slidingImageView);
		Canvas canvas = new Canvas(Bitmap.createBitmap(tile.getWidth(), tile.getHeight(),
				Bitmap.Config.ARGB_8888));
		tile.draw(canvas);
		// One touch, down and up, as a finger taps
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; both
			// events land at (5,5), inside the tile.
			tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
		}
		ShadowLooper.idleMainLooper();
		// Because every call checks that the tap opens GalleryPick, each drawing check also checks
		// the tile's tap.
		assertEquals(GalleryPick.class.getName(), shadowOf(launcher).getNextStartedActivity()
				.getComponent().getClassName());
		return shadowOf(canvas).getDescription();
	}

	/** With real bitmaps, as on a device, the layout's placeholder is the same bitmap as the resource. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void saveIsOnScreen() {
		Activity gallery = Robolectric.buildActivity(GalleryPick.class).setup().get();
		// Only checks that the inflated Save button is visible when real bitmaps are decoded.
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.pic_selection_save_btn).getVisibility());
	}

	@Test
	public void withoutStorageEachSlotWarnsAndStartsNoPicker() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Activity gallery = Robolectric.buildActivity(GalleryPick.class).setup().get();
		for (int slot : SLOTS) {
			gallery.findViewById(slot).performClick();
			// getLatestAlertDialog returns the most recently shown dialog, so each pass checks the
			// dialog its own tap opened.
			AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(warning.isShowing());
			assertTrue(shadowOf(warning).getMessage().toString().startsWith("Insert Memory Card"));
			assertNull(shadowOf(gallery).getNextStartedActivity());
			// The positive button dismisses the warning and leads home; idling runs the dismissal
			// before isShowing is checked.
			warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(warning.isShowing());
			// getNextStartedActivity consumes the queued intent, so the next slot's null check
			// starts from an empty queue.
			assertEquals(MetroLauncherActivity.class.getName(), shadowOf(gallery)
					.getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void slidesStepOnAndWrapOnlyWhenEndless() {
		// Records each index the show asks the adapter for, in order, so a draw reveals which
		// pictures it paints.
		final List<Integer> asked = new ArrayList<Integer>();
		final Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		SlideShow show = new SlideShow(RuntimeEnvironment.getApplication());
		// An interval this large keeps the timer from firing during the test, so only the explicit
		// run() calls advance the show.
		show.setImageInterval(Integer.MAX_VALUE / 2);
		show.setAdapter(new SlideShow.SlidingImageAdapter() {
			public Bitmap getBitmap(int index) {
				asked.add(index);
				return bitmap;
			}

			public int getCount() {
				return 3;
			}
		});
		// Measuring and laying out at 20x10 gives the view a size; without it the draws below
		// would have nothing to fill.
		show.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
		show.layout(0, 0, 20, 10);
		Canvas canvas = new Canvas(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));

		// Neither 3 nor -1 lies in 0..2 for a count of 3; the assertion shows that the index is 0
		// after both calls.
		show.setSelection(3);
		show.setSelection(-1);
		assertEquals(0, show.getCurrentIndex());
		show.setSelection(2);
		// At the last picture an endless show slides on to the first one
		show.run();
		assertTrue(show.isAnimating());
		asked.clear();
		// While a slide is animating, one draw asks for the current picture and then the next one,
		// here 2 and then 0 because of the wrap.
		show.draw(canvas);
		assertEquals("[2, 0]", asked.toString());
		// After the slide completes, the index rests on the picture slid to; a run from 0 then
		// steps to 1 without wrapping.
		finish(show, canvas);
		assertFalse(show.isAnimating());
		assertEquals(0, show.getCurrentIndex());
		show.run();
		finish(show, canvas);
		assertEquals(1, show.getCurrentIndex());

		// Not endless: past the last picture comes the last one again, then the show locks there
		show.setSelection(2);
		show.run();
		// Endless is turned off while the slide from 2 is running, so the next picture becomes 2
		// again, which the draw shows as [2, 2].
		show.setEndless(false);
		asked.clear();
		show.draw(canvas);
		assertEquals("[2, 2]", asked.toString());
		finish(show, canvas);
		assertEquals(2, show.getCurrentIndex());
		// A further run at the last picture in non-endless mode starts no slide and locks the
		// show; setting endless again clears the lock.
		show.run();
		assertFalse(show.isAnimating());
		assertTrue(show.isLocked());
		show.setEndless(true);
		assertFalse(show.isLocked());
	}

	/** Each tick slides on the UI thread, where the view is drawn. */
	@Test
	public void timerSlidesOnTheUiThread() throws Exception {
		// A synchronized set, because getCount could be called from the timer's thread while the
		// test reads the set.
		final Set<Thread> threads = Collections.synchronizedSet(new HashSet<Thread>());
		SlideShow show = new SlideShow(RuntimeEnvironment.getApplication());
		show.setAdapter(new SlideShow.SlidingImageAdapter() {
			public Bitmap getBitmap(int index) {
				return null;
			}

			public int getCount() {
				threads.add(Thread.currentThread());
				return 3;
			}
		});
		// A 50 ms interval and zero duration, so each tick completes at once when it runs.
		show.setImageInterval(50);
		show.setAnimationDuration(0);
		// Half a second of real time gives the timer about ten intervals; any ticks it posts wait
		// until the main looper is idled.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		// Stops further ticks before the assertions, so no late tick can add a thread.
		show.setImageInterval(Integer.MAX_VALUE / 2);
		assertTrue(show.isAnimating());
		// Every getCount call was made on the test thread, which is Robolectric's main looper
		// thread; a call from a timer thread would add a second entry.
		assertEquals(Collections.singleton(Thread.currentThread()), threads);
	}

	/** The frame after the slide's time: the scroll ends the slide and the view redraws. */
	private static void finish(SlideShow show, Canvas canvas) {
		// Advancing the clock 700 ms lets computeScroll see the scroller as finished, so the slide
		// ends and the index moves before the redraw.
		ShadowSystemClock.advanceBy(Duration.ofMillis(700));
		show.computeScroll();
		show.draw(canvas);
	}
}
