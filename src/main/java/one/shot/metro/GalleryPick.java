package one.shot.metro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crittercism.app.Crittercism;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GalleryPick extends Activity
{
	// ///////////////////////////////////////////////////////
	//
	/******* DECLARING VARIABLES *************/
	public Typeface font;
	public TextView mGalleryPickHeader_txt;
	public TextView mPicHeader_txt;
	public ImageView mImageView1, mImageView2, mImageView3, mImageView4;
	public Button mSave_btn;
	public Bitmap mBitmap1, mBitmap2, mBitmap3, mBitmap4;
	public String mUriString1, mUriString2, mUriString3, mUriString4;
	/**
	 * Being static, these drawables keep the latest picked image per slot beyond this activity
	 * instance.
	 */
	public static BitmapDrawable mBitmapDrawable1, mBitmapDrawable2,
			mBitmapDrawable3, mBitmapDrawable4;
	public SharedPreferences pref;
	SharedPreferences.Editor mEditor;
	boolean mUserImagPref1, mUserImagPref2, mUserImagPref3, mUserImagPref4;
	public static byte[] mByteArray0;
	byte[] mByteArray1, mByteArray2, mByteArray3, mByteArray4;
	ByteArrayOutputStream mByteArrayOutputStream;
	Bitmap mUserBitmap1, mUserBitmap2, mUserBitmap3, mUserBitmap4;
    String mAnimCheck_strng;
	/***************************************/
	//
	// ///////////////////////////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// ///////////////////////////////////////////////////////
		//
		super.onCreate(savedInstanceState);

		// Fades this screen in while the previous one holds, matching the fade-out set in onPause.
		overridePendingTransition(R.anim.fadein,R.anim.hold);
		setContentView(R.layout.gallery_pick);
		Log.i("WINDOWS_8_LAUNCHER","GALLERY PICK CLASS"); 
		mImageView1 = (ImageView) findViewById(R.id.img_slideshow1);
		mImageView2 = (ImageView) findViewById(R.id.img_slideshow2);
		mImageView3 = (ImageView) findViewById(R.id.img_slideshow3);
		mImageView4 = (ImageView) findViewById(R.id.img_slideshow4);
		mSave_btn = (Button) findViewById(R.id.pic_selection_save_btn);
		mGalleryPickHeader_txt =(TextView) findViewById(R.id.gallery_pick_header_txt);
		mPicHeader_txt=(TextView) findViewById(R.id.pic_header);
		// //set font to Different Fields///////////////////
		font=Typeface.createFromAsset(getAssets(), "font/metro.ttf");
		mGalleryPickHeader_txt.setTypeface(font);
		mPicHeader_txt.setTypeface(font);
		// /////////////////////////////////////////////////
		
	    // //display save button if the fourth image is not the placeholder icon////////////
	    Drawable drawable = getResources().getDrawable(R.drawable.images_ico);
        // This compares Bitmap references, not pixels. The layout already shows the save button;
        // this only shows it too when the fourth view holds a different bitmap object from the
        // placeholder resource. Both drawables must be BitmapDrawable, or the casts throw.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		
		Drawable drawble2 = mImageView4.getDrawable();
		Bitmap bitmap2 = ((BitmapDrawable) drawble2).getBitmap();
			if(bitmap!=bitmap2)
		    {
				mSave_btn.setVisibility(View.VISIBLE);
		    }
		/********************************/
		/*** Getting Default Shared Preferences Method ******/
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		/*** Flags telling which images the user has picked ***/
		mUserImagPref1 = pref.getBoolean("FIRST_IMAGE_CLICKED", false);
		mUserImagPref2 = pref.getBoolean("SECOND_IMAGE_CLICKED", false);
		mUserImagPref3 = pref.getBoolean("THIRD_IMAGE_CLICKED", false);
		mUserImagPref4 = pref.getBoolean("FOURTH_IMAGE_CLICKED", false);
		 /////// Getting Status of User SlideShow Anim Check ////////
		 mAnimCheck_strng = pref.getString("PICS_SLIDESHOW","nil");
		// PICS_SLIDESHOW is written only by the save button. Until it is pressed, the saved paths
		// are never loaded, even if images were picked.
		if(mAnimCheck_strng.equals("pics_slideshow"))
		{
	    System.out.println("=====Anim_check=====true");
		System.out.println("userImagPref1 value------> " + mUserImagPref1);
		// Any slot's flag loads all four paths. A path still at its "nil_N" default decodes to
		// null, and that view shows its default picture.
		if (mUserImagPref1 || mUserImagPref2 || mUserImagPref3 || mUserImagPref4) // //////user has picked own images
		{
			String photoPath1 = pref.getString("PIC_1_PATH", "nil_1");
			String photoPath2 = pref.getString("PIC_2_PATH", "nil_2");
			String photoPath3 = pref.getString("PIC_3_PATH", "nil_3");
			String photoPath4 = pref.getString("PIC_4_PATH", "nil_4");
			// /////////// LOAD THE SAVED USER PICTURES INTO THE IMAGE VIEWS //
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			mUserBitmap1 = BitmapFactory.decodeFile(photoPath1, opts);
			mUserBitmap2 = BitmapFactory.decodeFile(photoPath2, opts);
			mUserBitmap3 = BitmapFactory.decodeFile(photoPath3, opts);
			mUserBitmap4 = BitmapFactory.decodeFile(photoPath4, opts);

			System.out.println(".............user pref1.............");
			if (mUserBitmap1 != null)
				mImageView1.setImageBitmap(mUserBitmap1);
			else
				mImageView1.setImageResource(R.drawable.slide_img1);
			System.out.println(".............user pref2.............");
			if (mUserBitmap2 != null)
				mImageView2.setImageBitmap(mUserBitmap2);
			else
				mImageView2.setImageResource(R.drawable.slide_img2);
			System.out.println(".............user pref3.............");
			if (mUserBitmap3 != null)
				mImageView3.setImageBitmap(mUserBitmap3);
			else
				mImageView3.setImageResource(R.drawable.slide_img3);
			System.out.println(".............user pref4.............");
			if (mUserBitmap4 != null)
				mImageView4.setImageBitmap(mUserBitmap4);
			else
				mImageView4.setImageResource(R.drawable.img23);
		}

		}
		else
		{
		// Here the defaults are shown only when no first image was picked. If one was picked but
		// the slideshow is not yet saved, the views keep whatever the layout set.
		if (!mUserImagPref1) // //user has not picked images, show the defaults
		{
		    Resources res = getResources();
			Drawable drawable1 = res.getDrawable(R.drawable.slide_img1);
			Drawable drawable2 = res.getDrawable(R.drawable.slide_img2);
			Drawable drawable3 = res.getDrawable(R.drawable.slide_img3);
			Drawable drawable4 = res.getDrawable(R.drawable.img23);
			mImageView1.setImageDrawable(drawable1);
			mImageView2.setImageDrawable(drawable2);
			mImageView3.setImageDrawable(drawable3);
			mImageView4.setImageDrawable(drawable4);
		}
		}
		//////////// OnClick Listener For First Image View //////////////////////////
	    mImageView1.setOnClickListener(new View.OnClickListener()
		{
				@Override
				public void onClick(View v)
				{
					System.out.println("CARD STATUS:=============================>>>>> "+checkSdCard());
					if(!checkSdCard())
					{
					   AlertDialog.Builder builder=new AlertDialog.Builder(GalleryPick.this);
					   builder.setIcon(R.drawable.sd_icon);
					   builder.setTitle("! Warning");
					   builder.setMessage("Insert Memory Card To change the Pictures");
					   builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which)
							 {
								dialog.dismiss();
								// Confirming the warning opens the launcher home screen without
								// finishing this activity.
								Intent goBackHome=new Intent(GalleryPick.this,MetroLauncherActivity.class);
								startActivity(goBackHome);
							}
						});
					    builder.show();
						
					}
					else if(checkSdCard())
					{
					/////////////// Select a picture from the user's gallery ///////////////
						Intent intent = new Intent(Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	                    // Request codes 1 to 4 select the view, output file and preference keys
	                    // handled in onActivityResult.
	                    startActivityForResult(intent, 1);
	                    
					}
			}
		});
		
	    ///////// ONCLICK LISTENER FOR SECOND IMAGE VIEW/////////////////////////////
	    mImageView2.setOnClickListener(new View.OnClickListener()
		{
				@Override
				public void onClick(View v)
				{
					System.out.println("CARD STATUS:=============================>>>>> "+checkSdCard());
					if(!checkSdCard())
					{
					   AlertDialog.Builder builder=new AlertDialog.Builder(GalleryPick.this);
					   builder.setIcon(R.drawable.sd_icon);
					   builder.setTitle("! Warning");
					   builder.setMessage("Insert Memory Card To Use Camera");
					   builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which)
							 {
								dialog.dismiss();
								Intent goBackHome=new Intent(GalleryPick.this,MetroLauncherActivity.class);
								startActivity(goBackHome);
							}
						});
					    builder.show();
						
					}
					else if(checkSdCard())
					{
					/////////////// Select a picture from the user's gallery ///////////////
						Intent intent2 = new Intent(Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	                    startActivityForResult(intent2, 2);            
					}
			}
		});
		
	    ///////// ONCLICK LISTENER FOR THIRD IMAGE VIEW/////////////////////////////
	    mImageView3.setOnClickListener(new View.OnClickListener()
		{
				@Override
				public void onClick(View v)
				{
					System.out.println("CARD STATUS:=============================>>>>> "+checkSdCard());
					if(!checkSdCard())
					{
					   AlertDialog.Builder builder=new AlertDialog.Builder(GalleryPick.this);
					   builder.setIcon(R.drawable.sd_icon);
					   builder.setTitle("! Warning");
					   builder.setMessage("Insert Memory Card To Use Camera");
					   builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which)
							 {
								dialog.dismiss();
								Intent goBackHome=new Intent(GalleryPick.this,MetroLauncherActivity.class);
								startActivity(goBackHome);
							}
						});
					    builder.show();
						
					}
					else if(checkSdCard())
					{
					/////////////// Select a picture from the user's gallery ///////////////
						Intent intent3 = new Intent(Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	                    startActivityForResult(intent3, 3);            
					}
			}
		});
		////////////// ONCLICK LISTENER FOR FOURTH IMAGEVIEW ////////////////////////////////
	    mImageView4.setOnClickListener(new View.OnClickListener()
		{
				@Override
				public void onClick(View v)
				{
					System.out.println("CARD STATUS:=============================>>>>> "+checkSdCard());
					if(!checkSdCard())
					{
					   AlertDialog.Builder builder=new AlertDialog.Builder(GalleryPick.this);
					   builder.setIcon(R.drawable.sd_icon);
					   builder.setTitle("! Warning");
					   builder.setMessage("Insert Memory Card To Use Camera");
					   builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which)
							 {
								dialog.dismiss();
								Intent goBackHome=new Intent(GalleryPick.this,MetroLauncherActivity.class);
								startActivity(goBackHome);
							}
						});
					    builder.show();
						
					}
					else if(checkSdCard())
					{
					/////////////// Select a picture from the user's gallery ///////////////
						Intent intent4 = new Intent(Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	                    startActivityForResult(intent4, 4);            
					}
			}
		});
		// /////////////////////////////////////////////////////////////////////////////////////
		// ////////////////ONCLICK LISTENER FOR SAVE BUTTON/////////////////
		mSave_btn.setOnClickListener(new View.OnClickListener()
		{
					@Override
					public void onClick(View v)
					{
					    // ///////////CRITTER CISM LEAVE BREADCRUMB/////////////////////////////	
			    	    String mybreadcrumb="My Breadcrumb--GalleryPick";
			    	    // The breadcrumb is left before leaving the screen, so a later crash
			    	    // report shows that the save button was pressed.
			    	    Crittercism.leaveBreadcrumb(mybreadcrumb);
			    	    ///////////////////////////////////////////////////////////////////////////////////////////////////////          
						Intent goBackHome=new Intent(GalleryPick.this,MetroLauncherActivity.class);
						startActivity(goBackHome);
						Toast.makeText(GalleryPick.this, "Image Preferences Saved", Toast.LENGTH_SHORT).show();
						// Per-slot flags and paths were already committed in onActivityResult.
						// This only switches onCreate to loading the saved pictures.
						mEditor = pref.edit();
						mEditor.putString("PICS_SLIDESHOW", "pics_slideshow");
						mEditor.commit();
				}
		});
	}
	
	@Override
	protected void onPause()
	{
	    // The exit animation is set before super.onPause so it applies to the transition away from
	    // this screen.
	    overridePendingTransition(R.anim.hold,R.anim.fadeout);
	    super.onPause();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result without data leaves every slot unchanged.
		if (requestCode == 1 && resultCode == RESULT_OK && null != data)
		{
		try
		{
			Uri mImageCaptureUri = data.getData();
			System.out.println("URI!!!!=" + mImageCaptureUri);
			mUriString1 = mImageCaptureUri.toString();

			/**************************************************************/
			// Resize Bitmap
			mBitmap1 = getImageFromUri(getApplicationContext(),
					mImageCaptureUri, 390, 220, false);
			mImageView1.setImageBitmap(mBitmap1);
			mBitmapDrawable1 =new BitmapDrawable(mBitmap1);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 has no effect on the bytes written.
			mBitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);
			mByteArray1 = baos.toByteArray();

			// CREATION FOR THE PICTURE FILE
			mPictureFile1 = getOutputMediaFile1();
			// A null file means the storage directory could not be created. The view already shows
			// the new picture, but nothing is persisted for this slot.
			if (mPictureFile1 == null)
			{
				return;
			}

			try
			{
				@SuppressWarnings("deprecation")
				Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File f = new File(mPictureFile1.getPath());
				Uri contentUri = Uri.fromFile(f);
				mediaScanIntent.setData(contentUri);
				// Each slot has a fixed file name, so a new pick overwrites the previous picture
				// for that slot.
				try (FileOutputStream fos = new FileOutputStream(mPictureFile1))
				{
					fos.write(mByteArray1);
				}
				// Scanned once written, so the gallery indexes the new picture
				this.sendBroadcast(mediaScanIntent);
				// ///////////////////////////////////////////////
				mEditor = pref.edit();
				// FIRST_IMAGE_CLICKED is one of the flags onCreate reads to decide whether to load
				// the PIC_*_PATH files, so it is set only after the file was written.
				mEditor.putBoolean("FIRST_IMAGE_CLICKED", true);
				mEditor.commit();
				picStrng1 = mPictureFile1.getPath().toString();
				// /////////////// SAVE THE PICTURE PATH //////
				String pic_1_Path = mPictureFile1.getPath().toString();
				mEditor = pref.edit();
				mEditor.putString("PIC_1_PATH", pic_1_Path);
				mEditor.commit();
			} // inner try
			catch (FileNotFoundException e)
				{}
				catch (IOException e) 
				{}
		} // outer try
		catch (Exception | Error exp)
		{}
	}
    //////////////////////////// END OF FIRST IF BLOCK////////////////////////////////////	
	// //////////////////////////////////////////////////////////////////////
	// /////////////// for SECOND IMAGE /////////////////////////////////////
		if (requestCode == 2 && resultCode == RESULT_OK && null != data)
		{
		try
		{
			Uri mImageCaptureUri = data.getData();
			System.out.println("URI22222!!!!=" + mImageCaptureUri);
			mUriString2 = mImageCaptureUri.toString();
		    /****************************************************************/	
			//Resize Bitmap
			mBitmap2 = getImageFromUri(getApplicationContext(),
					mImageCaptureUri, 390, 220, false);
			mImageView2.setImageBitmap(mBitmap2);
			mBitmapDrawable2 = new BitmapDrawable(mBitmap2);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			mBitmap2.compress(Bitmap.CompressFormat.PNG, 100, baos);
			mByteArray2 = baos.toByteArray();
			//CREATION FOR THE PICTURE FILE
			mPictureFile2 = getOutputMediaFile2();
			if (mPictureFile2 == null)
			{
				return;
			}
			try
			{
				@SuppressWarnings("deprecation")
				Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File f = new File(mPictureFile2.getPath());
				Uri contentUri = Uri.fromFile(f);
				mediaScanIntent.setData(contentUri);
				try (FileOutputStream fos = new FileOutputStream(mPictureFile2))
				{
					fos.write(mByteArray2);
				}
				// Scanned once written, so the gallery indexes the new picture
				this.sendBroadcast(mediaScanIntent);
				// //////////////////////////////////////
				mEditor = pref.edit();
				mEditor.putBoolean("SECOND_IMAGE_CLICKED", true);
				mEditor.commit();
				picStrng2 = mPictureFile2.getPath().toString();
				// /////////////// SAVE THE PICTURE PATH //////
				String pic_2_Path = mPictureFile2.getPath().toString();
				mEditor = pref.edit();
				mEditor.putString("PIC_2_PATH", pic_2_Path);
				mEditor.commit();
			}// inner try
			catch (FileNotFoundException e)
			{}
			catch (IOException e)
			{}
		} // outer try
		catch(Exception | Error exp)
		{}
							
	}
	// /////////////////////////////END OF SECOND IF
	// BLOCK///////////////////////////////////////////////
	// //////////////////////////////////////////////////////////////////////

		// /////////////// for THIRD IMAGE /////////////////////////////////////
		if (requestCode == 3 && resultCode == RESULT_OK && null != data)
		{
		try
		{
			Uri mImageCaptureUri = data.getData();
			System.out.println("URI33333!!!!=" + mImageCaptureUri);
			mUriString3 = mImageCaptureUri.toString();

			/****************************************************************/
			//Resize Bitmap
			mBitmap3 = getImageFromUri(getApplicationContext(),
					mImageCaptureUri, 390, 220, false);
			mImageView3.setImageBitmap(mBitmap3);
			mBitmapDrawable3 = new BitmapDrawable(mBitmap3);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			mBitmap3.compress(Bitmap.CompressFormat.PNG, 100, baos);
			mByteArray3 = baos.toByteArray();
						
			//CREATION FOR THE PICTURE FILE
			mPictureFile3 = getOutputMediaFile3();
			if (mPictureFile3 == null)
			{
				return;
			}
			
			try
			{
				@SuppressWarnings("deprecation")
				Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File f = new File(mPictureFile3.getPath());
				Uri contentUri = Uri.fromFile(f);
				mediaScanIntent.setData(contentUri);
				try (FileOutputStream fos = new FileOutputStream(mPictureFile3))
				{
					fos.write(mByteArray3);
				}
				// Scanned once written, so the gallery indexes the new picture
				this.sendBroadcast(mediaScanIntent);
				mEditor = pref.edit();
				mEditor.putBoolean("THIRD_IMAGE_CLICKED", true);
				mEditor.commit();
				picStrng3 = mPictureFile3.getPath().toString();
				// /////////////// SAVE THE PICTURE PATH //////
				String pic_3_Path = mPictureFile3.getPath().toString();
				mEditor = pref.edit();
				mEditor.putString("PIC_3_PATH", pic_3_Path);
				mEditor.commit();
			}//inner try
			catch (FileNotFoundException e)
			{}
			catch (IOException e)
			{}
			
		}//outer try
		catch (Exception | Error exp)
		{}
						
	}
// /////////////////////////////END OF THIRD_IMAGE IF BLOCK////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// //////// CODE FOR FOURTH IMAGE ///////////////////////////
		if (requestCode == 4 && resultCode == RESULT_OK && null != data)
		{
		try
		{
			Uri mImageCaptureUri = data.getData();
			System.out.println("URI44444!!!!=" + mImageCaptureUri);
			mUriString4 = mImageCaptureUri.toString();

			// ////////////////////////////////////////////////////
			// Resize Bitmap
			mBitmap4 = getImageFromUri(getApplicationContext(),
					mImageCaptureUri, 390, 220, false);
			mImageView4.setImageBitmap(mBitmap4);
			mBitmapDrawable4 = new BitmapDrawable(mBitmap4);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			mBitmap4.compress(Bitmap.CompressFormat.PNG, 100, baos);
			mByteArray4 = baos.toByteArray();
			// CREATION FOR THE PICTURE FILE
			mPictureFile4 = getOutputMediaFile4();
			if (mPictureFile4 == null)
			{
				return;
			}
			
			try
			{
				@SuppressWarnings("deprecation")
				Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File f = new File(mPictureFile4.getPath());
				Uri contentUri = Uri.fromFile(f);
				mediaScanIntent.setData(contentUri);
				try (FileOutputStream fos = new FileOutputStream(mPictureFile4))
				{
					fos.write(mByteArray4);
				}
				// Scanned once written, so the gallery indexes the new picture
				this.sendBroadcast(mediaScanIntent);
				
				mEditor = pref.edit();
				mEditor.putBoolean("FOURTH_IMAGE_CLICKED", true);
				mEditor.commit();
				picStrng4 = mPictureFile4.getPath().toString();
				// /////////////// SAVE THE PICTURE PATH //////
				String pic_4_Path = mPictureFile4.getPath().toString();
				mEditor = pref.edit();
				mEditor.putString("PIC_4_PATH", pic_4_Path);
				mEditor.commit();

			}//inner try
			catch (FileNotFoundException e)
			{}
			catch (IOException e)
			{}
	} // outer try
	catch (Exception | Error exp)
	{}
						
  }
// ///////////////////////END OF 4TH_IMAGE_IF_BLOCK/////////////////////////////////////////////////
    // /////////////////////////////////////////////
	if (mBitmap1 != null || mBitmap2 != null || mBitmap3 != null
			|| mBitmap4 != null)
	{
		mSave_btn.setVisibility(View.VISIBLE);
	}

}// END OF ACTIVITY RESULT
	// ///////////////////////////////////////////////////////
	//
	//// Metod To check SD card Availability////////////////////////

	private boolean checkSdCard()
	{
		// Only MEDIA_MOUNTED counts as usable. Read-only, removed or unmounted storage all return
		// false and trigger the warning dialog.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			Log.i("Windows_8_Launcher","....SD CARD --'NOT'--  PRESENT....");
			return true;
		}
		else
		{
			Log.i("Windows_8_Launcher","....SD CARD PRESENT....");
			return false;
		}
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//DECODING AND SCALING AN IMAGE FROM A CONTENT URI//////////////////////////////
	public static Bitmap getImageFromUri(Context applicationContext,Uri uri, int lhSize, int hhSize, boolean isException)
	 {

					ParcelFileDescriptor pfd = null;
					Bitmap newImg = null;
					try
					{
						// If the URI cannot be opened, the method returns null. In
						// onActivityResult a null bitmap then throws at compress inside the outer
						// catch, so no file, flag or path is written for that slot.
						pfd = applicationContext.getContentResolver().openFileDescriptor(uri, "r");
					}
					catch (FileNotFoundException e)
					{
						// If the image doesn't exists, return a null bitmap.
						return newImg;
					}
					BitmapFactory.Options o = new BitmapFactory.Options();
					// The first decode fills only outWidth and outHeight without allocating
					// pixels, so the sample size can be chosen before the real decode.
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(),null, o);
					o.inJustDecodeBounds = false;

					// With isException true the image is cut to 1/32 on each side regardless of
					// its size. Every caller here passes false.
					if (!isException)
					{
						// The sample size is the larger of the two shrink factors, so the decoded
						// image stays at least about the target size on one side. For example, a
						// 1560x880 source with targets 390 and 220 gives max(4, 4) = 4. A source
						// smaller than the target gives 0, which the decoder treats as 1, and the
						// decoder rounds other values down to a power of two.
						o.inSampleSize = Math.max(o.outWidth / lhSize, o.outHeight / hhSize);
					}
					else
					{
						// Use a large fixed sample size
						o.inSampleSize = 32;
					}
					// The decoder returns null for data it cannot read, and then null is returned
					// without scaling.
					Bitmap b = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, o);
					try
					{
						pfd.close();
					}
					catch (IOException e)
					{}
					if (b != null)
					{
						int bWidth = b.getWidth();
						int bHeight = b.getHeight();
						int nWidth = lhSize;
						int nHeight = hhSize;
						// The result always covers the target box: both sides end up at least
						// lhSize by hhSize, and the aspect ratio is kept. A portrait 195x390
						// bitmap gets ratio 2.0 and becomes 390x780. A landscape 880x440 bitmap
						// gets ratio 0.5 and becomes 440x220.
						if (bWidth < bHeight)
						{
							// if the width of the bitmap is less than the height.
							nWidth = lhSize;
							// Hold the original width-height ratio
							float ratio = nWidth / (float) (bWidth);
							// Scale the height according to the ratio
							nHeight = (int) Math.ceil(bHeight * ratio);
							if (nHeight < hhSize)
							{
								// if the height is still less than the target height
								// re-scale the scaled size to fit the target height.
								ratio = hhSize / (float) (nHeight);
								nHeight = hhSize;
								// re-scale the width.
								nWidth = (int) Math.ceil(nWidth * ratio);
							}
						}
						else
						{
							nHeight = hhSize;
							// if the height of the bitmap is less than the width.
							// Hold the original w-h ratio and scale according to target height
							float ratio = nHeight / (float) (bHeight);
							nWidth = (int) Math.ceil(bWidth * ratio);
					// A bitmap that is only slightly wider than tall falls short on width after
					// height scaling, so it is scaled up again. A 600x440 bitmap first becomes
					// 300x220, then 390 by about 286.
					if (nWidth < lhSize)
					{
						// if the scaled width is less than the target width
						// re-scale the scaled size according to target width
						ratio = lhSize / (float) (nWidth);
						nWidth = lhSize;
						// re-scale the height according to the new width ratio.
						nHeight = (int) Math.ceil(nHeight * ratio);
					}
				}
				// Create the bitmap with the new width-height
				newImg = Bitmap.createScaledBitmap(b, nWidth, nHeight, false);
				// Only the scaled copy is returned, so the full decoded bitmap is released here,
				// unless it already had the new size and is itself the copy.
				if (newImg != b)
					b.recycle();
			}
		return newImg;
	 }
	///////////////////////////////////////////////////////////////////
	//
	// /////////// Code For Storing Images On SD Card ///////////////
	// /// Creating Actual file Storage module
	public static File mMediaStorageDir = null;
	/**
	 * These static fields are shared by every instance and hold the most recent output file and
	 * path for each slot.
	 */
	public static File mPictureFile1 = null, mPictureFile2 = null,
	mPictureFile3 = null, mPictureFile4 = null;
	public static String picStrng1 = null, picStrng2 = null, picStrng3 = null,
	picStrng4 = null;
		
	///////////////////////////////////////////////////////////////////////
	//// CREATING PICTURE FILE FOR IMAGE 1///////////////////////////////////////
	private static File getOutputMediaFile1()
	{
		// To be safe, you should check that the SDCard is mounted
		// using Environment.getExternalStorageState() before doing this.
		File mFile1 = null;
		// /////// CREATION OF THE MEDIA STORAGE DIRECTORY TO STORE THE
		// PICTURE....
		// This location works best if you want the created images to be
		// shared between applications and persist after your app has been
		// uninstalled.
		mMediaStorageDir = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Windows 8 Launcher");
		// Create The storage directory if it does not exist
		if (!mMediaStorageDir.exists())
			{
				if (!mMediaStorageDir.mkdirs())
				{
					Log.d("Windows_8_launcher", "...failed to create directory...");
					return null;
				}
			}
		// Create a Media file Name...... ////////////////////////
		mFile1 = new File(mMediaStorageDir.getPath() + File.separator+ "1.png");
		return mFile1;
	}

///////////////////// CREATING PICTURE FILE FOR IMAGE 2///////////////////////////////////////
	
private static File getOutputMediaFile2()
	{
		// To be safe, you should check that the SDCard is mounted
		// using Environment.getExternalStorageState() before doing this.
		File mFile2 = null;
		// /////// CREATION OF THE MEDIA STORAGE DIRECTORY TO STORE THE
		// PICTURE....
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Windows 8 Launcher");
		// Create The storage directory if it does not exist
		if (!mediaStorageDir.exists())
			{
				if (!mediaStorageDir.mkdirs())
				{
					Log.d("Windows_8_launcher", "...failed to create directory...");
					return null;
				}
			}
		// Create a Media file Name...... ////////////////////////
		mFile2 = new File(mediaStorageDir.getPath() + File.separator+ "2.png");
		return mFile2;
	}
/////////////////////// CREATING PICTURE FILE FOR IMAGE 3/////////////////////////////////////
private static File getOutputMediaFile3()
	{
		// To be safe, you should check that the SDCard is mounted
		// using Environment.getExternalStorageState() before doing this.
		File mFile3 = null;
		// /////// CREATION OF THE MEDIA STORAGE DIRECTORY TO STORE THE
		// PICTURE....
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Windows 8 Launcher");
		// Create The storage directory if it does not exist
		if (!mediaStorageDir.exists())
			{
				if (!mediaStorageDir.mkdirs())
				{
					Log.d("Windows_8_launcher", "...failed to create directory...");
					return null;
				}
			}
		// Create a Media file Name...... ////////////////////////
		mFile3 = new File(mediaStorageDir.getPath() + File.separator+ "3.png");
		
		return mFile3;
	}

	/////////////////// CREATING PICUTRE FILE FOR IMAGE 4////////////////////////////////////////////
		
private static File getOutputMediaFile4()
	{
		// To be safe, you should check that the SDCard is mounted
		// using Environment.getExternalStorageState() before doing this.
		File mFile4 = null;
		// /////// CREATION OF THE MEDIA STORAGE DIRECTORY TO STORE THE
		// PICTURE....
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Windows 8 Launcher");
		// Create The storage directory if it does not exist
		if (!mediaStorageDir.exists())
			{
				if (!mediaStorageDir.mkdirs())
				{
					Log.d("WINDOWS_8_LAUNCHER", "...failed to create directory...");
					return null;
				}
		     }
						// Create a Media file Name...... ////////////////////////
						mFile4 = new File(mediaStorageDir.getPath() + File.separator
								+ "4.png");
						
						return mFile4;
	}
		
	@Override
	public void onBackPressed()
	   {
		   // super.onBackPressed finishes this activity, and then the launcher home screen is
		   // started in its place.
		   super.onBackPressed();
		   // ////////////// RETURN TO THE LAUNCHER HOME SCREEN ////////////////////////
			Intent back_to_homescreen=new Intent(GalleryPick.this,MetroLauncherActivity.class);
			startActivity(back_to_homescreen);
			
	   }
	   
	
}//END OF CLASS
