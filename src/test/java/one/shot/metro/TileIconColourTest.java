/*
 * Walks the dialer tile's settings from the home screen: a long-press opens TileSettings, whose
 * buttons start IconChooser or ColorPickerClass. Each of these returns by starting TileSettings
 * again with a marker extra, and TileSettings' Save then writes the choice to the static dialer
 * button of MetroHomeScreenFragement and to preferences, which a new launcher reads back. The
 * colour picker stores its colour in preferences as soon as it is applied, so Cancel and Back
 * rebuild the tile from the stored value.
 */
package one.shot.metro;

import static one.shot.metro.TileSettingsTest.build;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.shot.constants.IconConstants;

/**
 * The icon chooser and the colour picker, reached from the dialer tile's settings, and what
 * they leave on the home tile through the settings' Save and Cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class TileIconColourTest {

	/**
	 * A colour passed to the wheel; the assertions compare against whatever the wheel reports back
	 * instead.
	 */
	private static final int BLUE = 0xFF2196F3;
	private SharedPreferences pref;

	@Before
	public void setUp() {
		// Clears TileSettings' static markers and colour, which would otherwise carry one test's
		// state into the next.
		TileSettings.sHomeicon_string = TileSettings.sIndex_string = TileSettings.sColor_string =
				TileSettings.sColorCancel_string = TileSettings.sAppCancel_string = TileSettings.s7 = null;
		TileSettings.sDialerColorPrefInt = 0;
		pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void pickedIconShowsInSettingsAndStaysOnTheHomeTile() {
		TileSettings settings = openFromDialerTile();
		settings.findViewById(R.id.change_icons).performClick();
		IconChooser chooser = build(IconChooser.class, next(settings));
		GridView grid = (GridView) chooser.findViewById(R.id.gridview);
		// The chooser's grid is expected to list 547 icons; position 42 below is simply a valid
		// index.
		assertEquals(547, grid.getAdapter().getCount());
		// performItemClick takes view, position and id; the item listener gets position 42 with no
		// row view.
		grid.performItemClick(null, 42, 42);
		assertTrue(chooser.isFinishing());
		Intent back = next(chooser);
		// The chooser returns by starting TileSettings with Index and Position extras, not through
		// setResult.
		assertEquals("selected_icon", back.getStringExtra("Index"));
		assertEquals(42, back.getIntExtra("Position", -1));

		TileSettings chosen = build(TileSettings.class, back);
		// resOf reads the resource id Robolectric records when a drawable is inflated;
		// IconConstants.mThumbIds maps grid position 42 to the expected id.
		assertEquals(IconConstants.mThumbIds[42].intValue(), resOf(((ImageButton) chosen.findViewById(R.id.icon_set_img_btn)).getDrawable()));
		chosen.findViewById(R.id.tile_save_btn).performClick();
		// Save updates the static home button at once, and a launcher built from Save's intent
		// shows the same icon.
		assertEquals(IconConstants.mThumbIds[42].intValue(), resOf(MetroHomeScreenFragement.sDialer_imgbtn.getDrawable()));
		MetroLauncherActivity home = build(MetroLauncherActivity.class, next(chosen));
		assertEquals(IconConstants.mThumbIds[42].intValue(), resOf(((ImageButton) home.findViewById(R.id.dialer_btn)).getDrawable()));
	}

	@Test
	public void appliedColourShowsInSettingsAndOnTheHomeTile() {
		ColorPickerClass picker = openColourPicker(openFromDialerTile());
		ColorPicker wheel = (ColorPicker) picker.findViewById(R.id.picker);
		wheel.setColor(BLUE);
		// The assertions use the colour read back from the wheel, not BLUE, so they hold whatever
		// value the wheel settles on.
		int colour = wheel.getColor();
		// Applying fills the preview and writes both dialer_COLOR_CHOICE and COLOR_CHOICE at once;
		// the 2 passed to getInt is only the fallback.
		picker.findViewById(R.id.button1).performClick();
		assertEquals(colour, colourOf(picker.findViewById(R.id.color_test)));
		assertEquals(colour, pref.getInt("dialer_COLOR_CHOICE", 2));
		assertEquals(colour, pref.getInt("COLOR_CHOICE", 2));

		// Save finishes the picker and starts TileSettings with the selected_color marker and the
		// colour in color_choice.
		picker.findViewById(R.id.save_color_btn).performClick();
		assertTrue(picker.isFinishing());
		Intent back = next(picker);
		assertEquals("selected_color", back.getStringExtra("COLOR"));
		assertEquals(colour, back.getIntExtra("color_choice", 0));
		TileSettings coloured = build(TileSettings.class, back);
		assertEquals(colour, colourOf(coloured.findViewById(R.id.tile_colorpicker_img_btn)));

		coloured.findViewById(R.id.tile_save_btn).performClick();
		assertEquals(colour, colourOf(MetroHomeScreenFragement.sDialer_imgbtn));
		MetroLauncherActivity home = build(MetroLauncherActivity.class, next(coloured));
		assertEquals(colour, colourOf(home.findViewById(R.id.dialer_btn)));
	}

	@Test
	public void saveWithoutApplyReturnsTheWheelsColour() {
		ColorPickerClass picker = openColourPicker(openFromDialerTile());
		ColorPicker wheel = (ColorPicker) picker.findViewById(R.id.picker);
		wheel.setColor(BLUE);
		int colour = wheel.getColor();
		// Without an apply, Save still returns the wheel's colour and stores it under
		// dialer_COLOR_CHOICE.
		picker.findViewById(R.id.save_color_btn).performClick();
		Intent back = next(picker);
		assertEquals(colour, back.getIntExtra("color_choice", 0));
		assertEquals(colour, pref.getInt("dialer_COLOR_CHOICE", 2));
		assertEquals(colour, colourOf(build(TileSettings.class, back).findViewById(R.id.tile_colorpicker_img_btn)));
	}

	@Test
	public void cancelAndBackPutTheTileBackToTheColourSettingsHold() {
		// A tile coloured earlier; an apply in the picker stores at once, Cancel does not undo it
		pref.edit().putInt("dialer_COLOR_CHOICE", BLUE).commit();
		ColorPickerClass picker = openColourPicker(openFromDialerTile());
		((ColorPicker) picker.findViewById(R.id.picker)).setColor(0xFFFF0000);
		picker.findViewById(R.id.button1).performClick();
		// Read from preferences rather than assumed to be red, so the later checks compare with
		// exactly what the apply stored.
		int applied = pref.getInt("dialer_COLOR_CHOICE", 2);
		picker.findViewById(R.id.cancel_color_btn).performClick();
		assertTrue(picker.isFinishing());
		Intent back = next(picker);
		assertEquals("color_cancel", back.getStringExtra("COLOR_CANCEL"));
		TileSettings settings = build(TileSettings.class, back);
		// Mapping position 95 is the icon these settings are expected to show for the dialer after
		// a colour Cancel.
		assertEquals(IconConstants.mThumbIds[95].intValue(), resOf(((ImageButton) settings.findViewById(R.id.icon_set_img_btn)).getDrawable()));
		assertEquals(applied, colourOf(settings.findViewById(R.id.tile_colorpicker_img_btn)));

		// These settings read the tile's colour: Back from the picker puts it on the home tile
		picker = openColourPicker(settings);
		// Back finishes the picker, puts the stored colour on the home tile and sends the same
		// color_cancel marker as Cancel.
		picker.onBackPressed();
		assertTrue(picker.isFinishing());
		assertEquals(applied, colourOf(MetroHomeScreenFragement.sDialer_imgbtn));
		assertEquals("color_cancel", next(picker).getStringExtra("COLOR_CANCEL"));
	}

	/**
	 * The home tile's long-press starts TileSettings; the next queued intent builds that screen.
	 */
	private TileSettings openFromDialerTile() {
		MetroLauncherActivity home = build(MetroLauncherActivity.class, null);
		home.findViewById(R.id.dialer_btn).performLongClick();
		return build(TileSettings.class, next(home));
	}

	private static ColorPickerClass openColourPicker(TileSettings settings) {
		settings.findViewById(R.id.tile_colorpicker_img_btn).performClick();
		return build(ColorPickerClass.class, next(settings));
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static int resOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/**
	 * Assumes a plain colour background; a bitmap or resource background throws ClassCastException
	 * here.
	 */
	private static int colourOf(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}
}
