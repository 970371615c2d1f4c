/*
 * Lets the user pick one of five built-in wallpaper drawables. A Gallery fed by AddImgAdp shows
 * thumbnails, and a tap shows that image in the large preview and records its position. Save
 * stores the position under wallpaper_selected in the default shared preferences and returns to
 * MetroLauncherActivity, while Cancel and back return without saving. The value 111 means nothing
 * has been chosen, and Save then only shows a toast.
 */
package one.shot.metro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class WallpaperChooser extends Activity {
    ImageView mWallpaperDisplay_imagView, mRibbonBanner;
    /**
     * 111 lies outside 0 to 4, the positions Imgid offers, so Save reads it as no choice yet.
     */
    public int mWallpaperSelected_int = 111;
    Gallery mWallpaperSelect_gallery;
    Button mSave_btn, mCancel_btn;
    Intent mBackToHomeScreen_intent;
    /**
     * Gallery positions, the preview and the saved wallpaper_selected value all index this array,
     * so its order matters.
     */
    private Integer[] Imgid = {
            R.drawable.full,
            R.drawable.nature_full,
            R.drawable.rainy_box_full,
            R.drawable.ocean_full,
            R.drawable.sunny_sea_full
    };
    public TextView mWallpaperChooserHeader_txt;
    public Typeface font;
    public SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.zoom_enter, R.anim.hold);
        setContentView(R.layout.wallpaper_chooser_layout);
        Log.i("WINDOWS_8_LAUNCHER", "WALLPAPER_CHOOSER");

        mRibbonBanner = (ImageView) findViewById(R.id.ribbon_add);

        // initialize the ImageView
        mWallpaperDisplay_imagView = (ImageView) findViewById(R.id.wall_chooser_img_view);
        // The preview starts on the first image while the selection stays 111, so Save still asks
        // for a choice until a gallery item is tapped.
        mWallpaperDisplay_imagView.setImageResource(Imgid[0]);

        // initialize the Buttons
        mSave_btn = (Button) findViewById(R.id.wall_save_btn);
        mCancel_btn = (Button) findViewById(R.id.wall_cancel_btn);

        //initialize the Gallery view
        mWallpaperSelect_gallery = (Gallery) findViewById(R.id.wall_gallery_view);
        mWallpaperSelect_gallery.setAdapter(new AddImgAdp(this));

        mWallpaperChooserHeader_txt = (TextView) findViewById(R.id.wallpaper_chooser_header_txt);
        font = Typeface.createFromAsset(getAssets(), "font/metro.ttf");
        mWallpaperChooserHeader_txt.setTypeface(font);

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();
        // Written on every opening of this screen, whether or not a wallpaper is then saved.
        editor.putString("Wallpaper_Chooser", "WALLPAPER_CHANGED");
        editor.commit();
        mWallpaperSelect_gallery
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView parent, View v,
                                            int position, long id) {

                        mWallpaperSelected_int = position;
                        mWallpaperDisplay_imagView
                                .setImageResource(Imgid[position]);
                        System.out.println("POSITION:" + mWallpaperSelected_int);
                    }
                });

        mSave_btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if (mWallpaperSelected_int == 111) {
                    Toast.makeText(WallpaperChooser.this,
                            "Choose any wallpapers", Toast.LENGTH_LONG).show();

                } else {
                    SharedPreferences.Editor editor = pref.edit();
                    // The stored value is the array position, 0 to 4, not a drawable resource id.
                    editor.putInt("wallpaper_selected", mWallpaperSelected_int);
                    editor.commit();
                    Toast.makeText(WallpaperChooser.this,
                            "Wallpaper Changed", Toast.LENGTH_LONG).show();
                    Intent backHome_intent = new Intent(WallpaperChooser.this,
                            MetroLauncherActivity.class);
                    startActivity(backHome_intent);
                    finish();
                }

            }

        });

        mCancel_btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mBackToHomeScreen_intent = new Intent(WallpaperChooser.this,
                        MetroLauncherActivity.class);
                startActivity(mBackToHomeScreen_intent);
                finish();

            }

        });
        // Tries the store app first; if starting that throws, for example when nothing handles the
        // market scheme, the web page is opened instead.
        mRibbonBanner.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=com.example.app")));
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.app")));
                }
            }
        });

    }

    /**
     * Returns to the launcher the same way Cancel does.
     */
    public void onBackPressed() {
        super.onBackPressed();
        mBackToHomeScreen_intent = new Intent(WallpaperChooser.this,
                MetroLauncherActivity.class);
        startActivity(mBackToHomeScreen_intent);
        finish();
    }

    /**
     * Anim close
     */
    @Override
    protected void onDestroy() {
        // Pairs with the zoom_enter and hold transition set in onCreate.
        overridePendingTransition(R.anim.hold, R.anim.zoom_exit);
        super.onDestroy();
    }

    public class AddImgAdp extends BaseAdapter {
        int GalItemBg;
        private Context cont;

        public AddImgAdp(Context c) {
            cont = c;
            // Reads the theme's gallery item background from the outer activity; the TypedArray is
            // recycled right after the value is copied out.
            TypedArray typArray = obtainStyledAttributes(R.styleable.PicGallery);
            // Uses the galleryItemBackground attribute as a resource id, or 1 when unset.
            GalItemBg = typArray.getResourceId(R.styleable.PicGallery_android_galleryItemBackground, 1);
            typArray.recycle();
        }

        public int getCount() {
            return Imgid.length;
        }

        /**
         * Returns the position itself, as getItemId does.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new ImageView on each call, sized 150 by 200 pixels, with FIT_XY stretching
            // the image to fill that box.
            ImageView imgView = new ImageView(cont);

            imgView.setImageResource(Imgid[position]);
            imgView.setLayoutParams(new Gallery.LayoutParams(150, 200));
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgView.setBackgroundResource(GalItemBg);

            return imgView;
        }
    }
}
