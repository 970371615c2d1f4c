/*
 * Tests the flashlight screen against a shadowed camera. With a flash present, the button toggles
 * a torch-mode preview on and off, and pausing the screen also turns the light off and releases
 * the camera. Without a flash, or after the disabled switch is pressed, the button opens a white
 * screen instead, which must be fullscreen, keep the screen on at full brightness and go back to
 * the flashlight screen on volume up.
 */
package one.shot.metro.led;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import one.shot.metro.R;

@RunWith(RobolectricTestRunner.class)
public class FlashlightTest {

	private static ActivityController<LEDActivity> flashlight(boolean flash) {
		// Set before the activity is built so that setup already sees whether a flash exists.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		return Robolectric.buildActivity(LEDActivity.class).setup();
	}

	private static Camera camera(LEDActivity activity) {
		// Reads the camera held by the activity's LED handle; null means none is open.
		return ReflectionHelpers.getField(activity.mLEDHandle_obj, "mCamera");
	}

	@Test
	public void buttonTurnsTheTorchOnAndOff() {
		ActivityController<LEDActivity> controller = flashlight(true);
		LEDActivity activity = controller.get();
		View button = activity.findViewById(R.id.flashlightButton);

		button.performClick();
		Camera camera = camera(activity);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		button.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isReleased());
		// Turning off drops the handle's camera, so the next switch-on must open a new one.
		assertNull(camera(activity));

		// Leaving the screen puts the light out
		button.performClick();
		// Read again because the earlier camera was released and is no longer the one in use.
		camera = camera(activity);
		controller.pause();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isReleased());
		// Pausing only puts the light out; it launches no other screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void withoutFlashOrWithTheSwitchOffWhiteScreenOpens() {
		LEDActivity noFlash = flashlight(false).get();
		// The switch is hidden when the device reports no flash.
		assertEquals(View.INVISIBLE, noFlash.findViewById(R.id.disabled).getVisibility());
		noFlash.findViewById(R.id.flashlightButton).performClick();
		assertWhiteScreen(noFlash);

		LEDActivity switchedOff = flashlight(true).get();
		switchedOff.findViewById(R.id.disabled).performClick();
		switchedOff.findViewById(R.id.flashlightButton).performClick();
		// With the switch pressed, no camera is opened even though a flash exists.
		assertNull(camera(switchedOff));
		Intent white = assertWhiteScreen(switchedOff);

		WhiteScreen screen = Robolectric.buildActivity(WhiteScreen.class, white).setup().get();
		WindowManager.LayoutParams light = screen.getWindow().getAttributes();
		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		// Masks to these two flags so other window flags set by the platform don't affect the
		// check.
		assertEquals(flags, light.flags & flags);
		// A delta of 0 requires exactly the full-brightness override value.
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, light.screenBrightness, 0);
		screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(LEDActivity.class.getName(), shadowOf(screen).getNextStartedActivity()
				.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	/**
	 * Consumes the next started intent and returns it so the caller can build the white screen
	 * from it.
	 */
	private static Intent assertWhiteScreen(LEDActivity activity) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WhiteScreen.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		return started;
	}
}
