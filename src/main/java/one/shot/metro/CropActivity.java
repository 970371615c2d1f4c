/*
 * Lets the user crop a picture given by URI, scales the crop to the size of one home-screen tile,
 * and saves it as that tile's custom background. onCreate loads the image into the crop view and
 * wires the rotate, aspect ratio, guideline and crop controls. The crop button runs cropAction on
 * a background task, and the status string it returns decides what the UI does next. The static
 * sButton_strng is copied from TileSettings when the activity is created and selects the tile in
 * three places: which image button supplies the target size, which file name getOutputMediaFile
 * returns, and which preference keys receive the saved path. A successful save stores the path,
 * sets that tile's COLOR_CHOICE to 2 and returns to TileSettings.
 */
package one.shot.metro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/*************** This class is activity for cropping given image. *****************/
public class CropActivity extends Activity {
	CropImageView mCropImageView;
	SeekBar mAspectRatioXSeek, mAspectRatioYSeek;
	ToggleButton mFixedAspectRatioToggle;
	Spinner mShowGuidelinesSpin;
	/**
	 * Last X value from the X seek bar, kept so the Y listener can pass both sides of the ratio to
	 * the crop view.
	 */
	private int mAspectRatioX = DEFAULT_ASPECT_RATIO_VALUES;
	/**
	 * Used for both sides, so the starting ratio is 10:10, a square.
	 */
	private static final int DEFAULT_ASPECT_RATIO_VALUES = 10;
	private int mAspectRatioY = DEFAULT_ASPECT_RATIO_VALUES;
	private static final int ROTATE_NINETY_DEGREES = 90;
	/**
	 * Written by cropAction on the background thread and then scaled to the tile size.
	 */
	Bitmap mCroppedImage_btmp;
	Button mRotatButton, mCropButton;
	TextView mAspectRatioX_txt;
	TextView mAspectRatioY_txt;
	SharedPreferences pref;
	/**
	 * One editor is shared by every branch in cropAction, and each branch commits its own two
	 * values.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Static so the static getOutputMediaFile can read it; it is set once in onCreate and then
	 * read by cropAction.
	 */
	public static String sButton_strng=null;
	/**
	 * Static tile size, overwritten by each crop; a tile key that matches no branch keeps the
	 * values from the previous crop, or 0 on the first one.
	 */
	public static int width = 0;
	public static int height = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.crop_activity);

		mCropImageView = (CropImageView) findViewById(R.id.CropImageView);
		mAspectRatioXSeek = (SeekBar) findViewById(R.id.aspectRatioXSeek);
		mAspectRatioYSeek = (SeekBar) findViewById(R.id.aspectRatioYSeek);
		mFixedAspectRatioToggle = (ToggleButton) findViewById(R.id.fixedAspectRatioToggle);
		mShowGuidelinesSpin = (Spinner) findViewById(R.id.showGuidelinesSpin);
		mRotatButton = (Button) findViewById(R.id.Button_rotate);
		mCropButton = (Button) findViewById(R.id.Button_crop);
		mAspectRatioX_txt = (TextView) findViewById(R.id.aspectRatioX);
		mAspectRatioY_txt = (TextView) findViewById(R.id.aspectRatioY);

		// By default the Fixed Aspect Ratio checkbox is unchecked:
		mAspectRatioXSeek.setEnabled(false);
		// They stay disabled until the toggle listener below enables them.
		mAspectRatioYSeek.setEnabled(false);
		
		// Shared Preference to store the cropped image path of the selected button
		pref = PreferenceManager.getDefaultSharedPreferences(this); 
		editor = pref.edit();
		// This copy has to be made before the crop button can be pressed, because the size lookup,
		// the file name and the preference keys all depend on it.
		sButton_strng = TileSettings.sPref_string;
		System.out.println("Crop Activity----sButton=======>>> " + sButton_strng);

		// Get the image uri from the intent
		Bundle b = getIntent().getExtras();
		// With no extras, no image is loaded and the crop view stays empty.
		if (b != null) {
			Uri uri_obj = (Uri) getIntent().getExtras().getParcelable(
					"imageUri");
			System.out.println("uri_obj==========>> " + uri_obj);
			
			// Set image to CropImageView
			try {
				// getImageFromUri returns null when the URI cannot be opened or decoded, and that
				// null is passed straight to setImageBitmap; the OutOfMemoryError catch covers
				// full-size decoding of large pictures.
				Bitmap mBitmap1 = getImageFromUri(getApplicationContext(),
						uri_obj, false);
				mCropImageView.setImageBitmap(mBitmap1);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				Toast.makeText(this, 
						"Phone memory too low to Crop this Image. \r\nPLease clear the System Cache.", Toast.LENGTH_LONG).show();
			}
		}

		// Button to rotate 90 degrees the image
		mRotatButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Each press turns the image a further 90 degrees, so four presses bring it
					// back to where it started.
					mCropImageView.rotateImage(ROTATE_NINETY_DEGREES);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		// Fixed Aspect Ratio Toggle button.
		mFixedAspectRatioToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						// Enable the seek bars only if Fixed Aspect Ratio is
						// enabled
						mCropImageView.setFixedAspectRatio(isChecked);
						// Only the enabled state changes, so the seek bar positions and the stored
						// X and Y values are kept while the ratio is free.
						if (isChecked) {
							mAspectRatioXSeek.setEnabled(true);
							mAspectRatioYSeek.setEnabled(true);
						} else {
							mAspectRatioXSeek.setEnabled(false);
							mAspectRatioYSeek.setEnabled(false);
						}
					}
				});

		// Set the default aspect ratio values
		mCropImageView.setAspectRatio(DEFAULT_ASPECT_RATIO_VALUES,
				DEFAULT_ASPECT_RATIO_VALUES);

		// The X listener pairs the new progress with the stored mAspectRatioY; for example, moving
		// X to 16 while Y is still 10 calls setAspectRatio(16, 10).
		mAspectRatioXSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			/*
			 * Method invoked when progress of seekbar is getting changed
			 * 
			 * @see
			 * android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged
			 * (android.widget.SeekBar, int, boolean)
			 */
			@Override
			public void onProgressChanged(SeekBar seekBar, int resId,
					boolean arg2) {
				try {

					// The second parameter carries the seek bar progress. If setAspectRatio throws
					// IllegalArgumentException, mAspectRatioX already holds the new value but the
					// label is not updated.
					mAspectRatioX = resId;
					mCropImageView.setAspectRatio(resId, mAspectRatioY);
					mAspectRatioX_txt.setText(" " + resId);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		});

		mAspectRatioYSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int resId,
					boolean arg2) {
				try {
					// Mirrors the X listener: the stored X is paired with the new Y progress, and
					// Y is stored before setAspectRatio, so a rejected value still leaves it in
					// mAspectRatioY.
					mAspectRatioY = resId;
					mCropImageView.setAspectRatio(mAspectRatioX, resId);
					mAspectRatioY_txt.setText(" " + resId);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		});

		// Initialize the Guidelines Spinner
		mShowGuidelinesSpin
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						try {
							// The spinner position is passed directly as the guideline mode, so
							// the order of the spinner items must match the modes the crop view
							// accepts.
							mCropImageView.setGuidelines(position);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Button to crop image.
		mCropButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new task is created on every click because an AsyncTask instance can be
				// executed only once.
				new CropAsynTask().execute();
			}
		});

	}

	/**
	 * doInBackground runs cropAction off the UI thread, and onPostExecute then acts on its status
	 * string on the UI thread.
	 */
	private class CropAsynTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {

			return cropAction();
		}

		@Override
		protected void onPostExecute(String result) {
			System.out.println("CropAsynTask Result======>> "+result);
			// An empty status means no output file was chosen, so nothing is shown and the crop
			// screen stays open.
			if (!result.equals("")) {
				if (result.equals("failed")) {
					Toast.makeText(CropActivity.this,
							"Crop was not successful, Please try again",
							Toast.LENGTH_SHORT).show();
				} else if (result.equals("success")) {
					Intent intent = new Intent(CropActivity.this,
							TileSettings.class);
					// The extra tells TileSettings that the crop succeeded, and finish removes the
					// crop screen so Back does not return to it.
					intent.putExtra("crop_success", "crop_ok");
					startActivity(intent);
					finish();
				} else if (result.equals("")) {
					System.out.println("CropActivity------!!!!!!!!!CROP FILE NOT CREATED!!!!!!!!!");
				}
			}

		}

	}

	/**
	 * Crops, scales, compresses and saves the image, then records the path for the current tile.
	 * It returns "failed" if cropping or the tile-size lookup throws, or if writing the file
	 * throws. It returns "" when getOutputMediaFile gives null, and "success" after the file is
	 * written and the preferences are committed.
	 */
	public String cropAction() {
		// Starts empty, so a null output file leaves the empty status.
		String THUMB_IMG_STATUS = "";
		try {
			mCroppedImage_btmp = mCropImageView.getCroppedImage();
		} catch (Exception e2) {
			THUMB_IMG_STATUS = "failed";
			e2.printStackTrace();
			return THUMB_IMG_STATUS;
		}

		ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();

		// Scaled bitmap to tile size
		try {

			// Each key reads the current size of its matching static image button on the home
			// screen. A null or unknown key assigns nothing here.
			if (sButton_strng != null && sButton_strng.equals("dialer_btn")) {
				height = MetroHomeScreenFragement.sDialer_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sDialer_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("message_btn")) {
				height = MetroHomeScreenFragement.sMessage_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sMessage_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("email_btn")) {
				height = MetroHomeScreenFragement.sEmail_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sEmail_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("flashlight_btn")) {
				height = MetroHomeScreenFragement.sFlashlight_imgbtn
						.getHeight();
				width = MetroHomeScreenFragement.sFlashlight_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("browser_btn")) {
				height = MetroHomeScreenFragement.sBrowser_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sBrowser_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("settings_btn")) {
				height = MetroHomeScreenFragement.sSettings_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sSettings_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("clock_btn")) {
				height = MetroHomeScreenFragement.sClock_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sClock_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("camera_btn")) {
				height = MetroHomeScreenFragement.sCamera_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sCamera_imgbtn.getWidth();
			} else if (sButton_strng != null && sButton_strng.equals("map_btn")) {
				height = MetroHomeScreenFragement.sMap_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sMap_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("music_btn")) {
				height = MetroHomeScreenFragement.sMusic_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sMusic_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("contact_btn")) {
				height = MetroHomeScreenFragement.sContact_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sContact_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("date_and_time_setting")) {
				height = MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sDateAndTimeSetting_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("calculator_btn")) {
				height = MetroHomeScreenFragement.sCalculator_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sCalculator_imgbtn.getWidth();
			} else if (sButton_strng != null
					&& sButton_strng.equals("organiser_btn")) {
				height = MetroHomeScreenFragement.sOrganiser_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sOrganiser_imgbtn.getWidth();
			}else if (sButton_strng != null
					&& sButton_strng.equals("playstore_btn")) {
				height = MetroHomeScreenFragement.sPlaystore_imgbtn.getHeight();
				width = MetroHomeScreenFragement.sPlaystore_imgbtn.getWidth();
			}

		} catch (Exception e1) {
			// Any exception while reading the sizes ends the crop with "failed"; for example, a
			// referenced button that is null throws a NullPointerException.
			THUMB_IMG_STATUS = "failed";
			e1.printStackTrace();
			Log.e("Windows_8_Launcher",
					"----------------------------Home SCreen Tile Height and Width NOT Found!!!!!-----------------------");
			return THUMB_IMG_STATUS;
		}

		System.out.println("hei----------------------> " + height);
		System.out.println("wei----------------------> " + width);

		Bitmap new_bmp;
		 // The 100x100 fallback is used only when both sizes are non-positive. A 240x120 tile
		 // scales the crop to exactly 240 wide and 120 tall whatever the crop's own shape, and
		 // filter false turns off bilinear filtering.
		 if (height <= 0 && width <= 0) {
			height = 100;
			width = 100;
			new_bmp = Bitmap.createScaledBitmap(mCroppedImage_btmp,
					width, height, false);
		 }else{
			 new_bmp = Bitmap.createScaledBitmap(mCroppedImage_btmp,
						width, height, false);
		 }

		// An immutable result goes through convertToMutable, which gives back a mutable ARGB_8888
		// copy.
		if (!new_bmp.isMutable()) {
			new_bmp = convertToMutable(new_bmp);
		}

		// Compressed as JPEG at quality 70 into memory; the bytes are written to disk only after
		// an output file is found.
		new_bmp.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayBitmapStream);
		byte[] mByteArray1 = byteArrayBitmapStream.toByteArray();

		// Get the output file for the selected tile
		File bitmapfile = getOutputMediaFile();

		// A null file means the directory could not be created or the tile key matched no file
		// name.
		if (bitmapfile == null) {
			THUMB_IMG_STATUS = "";

		} else {
			// Preset to "failed" so that an exception from the write or the broadcast, caught by
			// the empty handlers below, leaves that status.
			THUMB_IMG_STATUS = "failed";

			try {

				FileOutputStream fos = new FileOutputStream(bitmapfile);
				try {
					fos.write(mByteArray1);
				} finally {
					// Closing in finally releases the stream even when write throws.
					fos.close();
				}

				// Tries to make the file visible in the Gallery app immediately
				Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File f = new File(bitmapfile.getPath());
				System.out.println("bitmapfile.getPath()===>> "+bitmapfile.getPath());
				Uri contentUri = Uri.fromFile(f);
				mediaScanIntent.setData(contentUri);
				// The scan broadcast is sent once the bytes above are written to the same path.
				this.sendBroadcast(mediaScanIntent);
				System.out
						.println("Cropped Image File path==========>> "
								+ bitmapfile.getPath()
										.toString());

				// This path string is what each branch below stores for its tile.
				String filepath_btmp = bitmapfile.getPath().toString();

				// Each tile stores its image path and writes 2 to its own COLOR_CHOICE key.
				// Readers must use these exact key names.
				if (sButton_strng != null && sButton_strng.equals("dialer_btn")) {
					editor.putString("CUST_IMG_PATH_DIALER", filepath_btmp);
					editor.putInt("dialer_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("message_btn")) {
					editor.putString("CUST_IMG_PATH_MESSAGE", filepath_btmp);
					editor.putInt("message_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("email_btn")) {
					editor.putString("CUST_IMG_PATH_EMAIL", filepath_btmp);
					editor.putInt("email_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("flashlight_btn")) {
					editor.putString("CUST_IMG_PATH_FLASHLIGHT", filepath_btmp);
					editor.putInt("flashlight_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("browser_btn")) {
					editor.putString("CUST_IMG_PATH_BROWSER", filepath_btmp);
					editor.putInt("browser_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("settings_btn")) {
					editor.putString("CUST_IMG_PATH_SETTINGS", filepath_btmp);
					editor.putInt("settings_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("clock_btn")) {
					editor.putString("CUST_IMG_PATH_CLOCK", filepath_btmp);
					editor.putInt("clock_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("camera_btn")) {
					editor.putString("CUST_IMG_PATH_CAMERA", filepath_btmp);
					editor.putInt("camera_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null && sButton_strng.equals("map_btn")) {
					editor.putString("CUST_IMG_PATH_MAP", filepath_btmp);
					editor.putInt("map_COLOR_CHOICE", 2);
					editor.commit();
					System.out.println("CUST_IMG_PATH_MAP========>>>> " + pref.getString("CUST_IMG_PATH_MAP", "NILLLLL"));
					
				} else if (sButton_strng != null
						&& sButton_strng.equals("music_btn")) {
					editor.putString("CUST_IMG_PATH_MUSIC", filepath_btmp);
					editor.putInt("music_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("contact_btn")) {
					editor.putString("CUST_IMG_PATH_CONTACT", filepath_btmp);
					editor.putInt("contact_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("date_and_time_setting")) {
					editor.putString("CUST_IMG_PATH_DNT_SETTINGS", filepath_btmp);
					editor.putInt("date_and_time_setting_COLOR_CHOICE", 2);
					editor.commit();
				} else if (sButton_strng != null
						&& sButton_strng.equals("calculator_btn")) {
					editor.putString("CUST_IMG_PATH_CALCULATOR", filepath_btmp);
					editor.putInt("calculator_COLOR_CHOICE", 2);
					editor.commit();
				}else if (sButton_strng != null
						&& sButton_strng.equals("organiser_btn")) {
					editor.putString("CUST_IMG_PATH_ORGANIZER", filepath_btmp);
					editor.putInt("organiser_COLOR_CHOICE", 2);
					editor.commit();
				}else if (sButton_strng != null
						&& sButton_strng.equals("playstore_btn")) {
					editor.putString("CUST_IMG_PATH_PLAYSTORE", filepath_btmp);
					editor.putInt("playstore_COLOR_CHOICE", 2);
					editor.commit();
				}

				// The size, file name and preference chains test the same fifteen keys, so a
				// non-null file means one of the branches above has stored the path.
				THUMB_IMG_STATUS = "success"; // Since the cropping and saving
												// is complete the crop is a
												// Success

			} catch (FileNotFoundException e) {

			} catch (IOException e) {

			}
		}
		return THUMB_IMG_STATUS;
	}

	/**
	 * Opens a read-only descriptor through the content resolver and decodes it at full resolution,
	 * with no sampling. It returns null when opening throws FileNotFoundException or when decoding
	 * fails.
	 */
	public static Bitmap getImageFromUri(final Context context,
			final Uri contentUri, boolean returnSampleImageOnError) {
		Bitmap bitmap = null;
		ParcelFileDescriptor pfd;
		try {
			pfd = context.getContentResolver().openFileDescriptor(contentUri,
					"r");
		} catch (FileNotFoundException e) {
			return bitmap; // returned when the image can't be opened (even if
							// uri is present)
		}

		final FileDescriptor fd = pfd.getFileDescriptor();
		// The whole image is decoded at its original size, which is why onCreate catches
		// OutOfMemoryError around this call.
		bitmap = BitmapFactory.decodeFileDescriptor(fd);
		try {
			// The descriptor is closed once decoding is done, because the decoded bitmap does not
			// need it.
			pfd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (bitmap == null) {
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * Moves the pixels through a memory-mapped temporary file so the source can be recycled before
	 * the copy is allocated. This way two full-size pixel buffers are not held at the same time.
	 */
	private Bitmap convertToMutable(Bitmap imgIn) {
		try {
			// this is the file going to use temporally to save the bytes.
			// This file will not be a image, it will store the raw image data.
			File file = new File("/mnt/sdcard/sample/" + "temp.txt");

			// Open an RandomAccessFile
			// Make sure you have added uses-permission
			// android:name="android.permission.WRITE_EXTERNAL_STORAGE"> into
			// AndroidManifest.xml
			// file
			file.getParentFile().mkdirs();
			RandomAccessFile randomAccessFile = new RandomAccessFile(file,
					"rw");

			// get the width and height of the source bitmap.
			int width = imgIn.getWidth();
			int height = imgIn.getHeight();

			// Copy the byte to the file
			// Assume source bitmap loaded using options.inPreferredConfig =
			// Config.ARGB_8888;
			FileChannel channel = randomAccessFile.getChannel();
			// Four bytes per pixel are mapped; for example, a 240x120 bitmap needs 240 * 120 * 4 =
			// 115,200 bytes.
			MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, width
					* height * 4);
			imgIn.copyPixelsToBuffer(map);
			// recycle the source bitmap, this will be no longer used.
			imgIn.recycle();

			// Create a new bitmap to load the bitmap again. Probably the memory
			// will be available.
			imgIn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// copyPixelsToBuffer advances the buffer position, so it is reset to 0 here; otherwise
			// copyPixelsFromBuffer would start reading from the end of the data.
			map.position(0);
			// load it back from temporary
			imgIn.copyPixelsFromBuffer(map);
			// close the temporary file and channel
			channel.close();
			randomAccessFile.close();

		} catch (FileNotFoundException e) {
			Log.i("CropActivity", Log.getStackTraceString(e));
		} catch (IOException e) {
			Log.i("CropActivity", Log.getStackTraceString(e));
		}

		// If an I/O error occurs before the source is recycled, the original imgIn is returned
		// unchanged.
		return imgIn;
	}

	/**
	 * Chooses the storage directory by API level and creates it if needed, then picks a fixed file
	 * name for the current tile. The file itself is not created here; the FileOutputStream in
	 * cropAction creates or overwrites it.
	 */
	private static File getOutputMediaFile() {
		File mediaStorageDir = null;
		// To be safe, you should check that the SDCard is mounted using
		// Environment.getExternalStorageState() before doing this

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			mediaStorageDir = new File(Environment
					.getExternalStorageDirectory(), "Windows8LauncherCustImg");
		} else {
			mediaStorageDir = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"Windows8LauncherCustImg"); // Storing in SDcard > Pictures
												// > Windows8LauncherCustImg
		}

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			// Create the directory at the path specified by mediaStorageDir
			if (!mediaStorageDir.mkdirs()) {
				Log.d("Crop from Gallery App",
						"...failed to create directory...");
				// The null return makes cropAction finish with the empty status.
				mediaStorageDir = null;
				return mediaStorageDir;
			}
		}

		// Create a media file name
		File mediaFile = null;
		// Each tile has one fixed name, so cropping the same tile again overwrites its earlier
		// file and the stored path does not change.
		if (sButton_strng != null && sButton_strng.equals("dialer_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_dialer_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("message_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_message_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("email_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_email_bg.png");
		} else if (sButton_strng != null
				&& sButton_strng.equals("flashlight_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_flashlight_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("browser_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_browser_bg.png");
		} else if (sButton_strng != null
				&& sButton_strng.equals("settings_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_settings_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("clock_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_clock_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("camera_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_camera_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("map_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_map_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("music_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_music_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("contact_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_contact_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("date_and_time_setting")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_date_and_time_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("calculator_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_calculator_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("organiser_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_organiser_bg.png");
		} else if (sButton_strng != null && sButton_strng.equals("playstore_btn")) {
			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator
					+ "custom_playstore_bg.png");
		}
		// Stays null when sButton_strng is null or matches none of the keys.
		return mediaFile;
	}
}
