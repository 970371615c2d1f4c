/*
 * Shows the user's installed non-system apps in a list so that one can be bound to a tile button
 * chosen on the TileSettings screen. onCreate loads the apps and hands them to the adapter, then
 * LoadIconsTask fills in icons in the background. While the list scrolls, a large first-letter
 * overlay appears and RemoveWindow hides it 3 seconds after the last scroll. Tapping an app asks
 * for confirmation, saves its title under a key built from TileSettings.sPref_string and returns
 * to TileSettings. The mReady and mShowing flags, shared by the scroll listener, the lifecycle
 * methods and removeWindow, control when the overlay may appear and when it needs hiding.
 */
package one.shot.metro.bindapplist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import one.shot.metro.R;
import one.shot.metro.TileSettings;

public class ListInstalledApps extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Passed to loadInstalledApps; while false, packages with FLAG_SYSTEM set are left out of the
     * list.
     */
    private static final boolean INCLUDE_SYSTEM_APPS = false;
    private List<App> mApps;
    private AppListAdapter mAdapter;
    private WindowManager mWindowManager;
    /**
     * Gates the scroll listener: set once the overlay view has been attached and on resume,
     * cleared on pause and destroy.
     */
    private boolean         mReady;
    /**
     * True while the letter overlay is visible, so fade-in runs only once per appearance and
     * removeWindow only fades out a shown overlay.
     */
    private boolean         mShowing;
    /**
     * Letter shown by the last scroll event, compared so that the overlay does not fade in again
     * for the same letter.
     */
    private String          mPrevLetter;
    public  TextView        mDialogText;
    Handler mHandle                = new Handler();
    private RemoveWindow    mRemoveWindow   = new RemoveWindow();
    Animation fadeIn,fadeOut;
    /**
     * Names indexed by the list's first visible position to pick the overlay letter.
     */
    public List<String> mAppListString;
    public List<Overlay> mOverlayList;
    private ListView        mAppsList;
    public Intent back_to_tile_settings_intent;
    public String app_package_name,app_name;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    public LinearLayout mLayoutOverlay;
    public Typeface font;
    public List<PackageInfo> packs;
    TextView mApp_binding_list_header_txt;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.installed_app_list);
        font = Typeface.createFromAsset(getAssets(), "font/metro.ttf");
        back_to_tile_settings_intent = new Intent(getApplicationContext(),TileSettings.class);
        this.pref = PreferenceManager.getDefaultSharedPreferences(this);
        mApp_binding_list_header_txt = (TextView) findViewById(R.id.app_binding_list_header_txt);
        mApp_binding_list_header_txt.setTypeface(font);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        mLayoutOverlay = (LinearLayout) findViewById(R.id.applist_overlay);
        mAppListString  = new ArrayList<String>();
        mAppsList = (ListView) findViewById(R.id.appslist);
        mAppsList.setOnItemClickListener(this);
        mOverlayList = new ArrayList<Overlay>();
        PackageManager manager = this.getPackageManager();
        // Labels of user apps go into mOverlayList here before the list is sorted.
        List<PackageInfo> packs = manager.getInstalledPackages(0);
        for(int i=0;i<packs.size();i++) {
            PackageInfo packageInfo =packs.get(i);
            ApplicationInfo appInfo= packageInfo.applicationInfo;
            // Keeps exactly the packages without the system flag.
            if(((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)){
                Overlay mOverlay = new Overlay("");
                mOverlay.setName(packageInfo.applicationInfo.loadLabel(manager).toString());
                mOverlayList.add(mOverlay);

            }
        }
        Collections.sort(mOverlayList,new AppListComparator());
        // loadInstalledApps also appends one Overlay per app to mOverlayList, after the sort
        // above.
        mApps = loadInstalledApps(INCLUDE_SYSTEM_APPS);
        for(Overlay e:mOverlayList) {
            mAppListString.add(e.getName().toString());
        }

        mAdapter = new AppListAdapter(getApplicationContext());
        mAdapter.setListItems(mApps);
        PackageManager packageManager = getPackageManager();
        packs = packageManager.getInstalledPackages(0);
        mAppsList.setAdapter(mAdapter);

        // Icon loading runs off the main thread; rows show without icons until LoadIconsTask's
        // onPostExecute refreshes the adapter.
        new LoadIconsTask().execute(mApps.toArray(new App[] {}));

        mDialogText = (TextView)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.text_overlay, null);
        mDialogText.setTypeface(font);
        mDialogText.setVisibility(View.INVISIBLE);
        // Posted to the main looper so it runs after onCreate returns; only then is the overlay
        // view attached and mReady set, so onScroll ignores earlier events.
        mHandle.post(new Runnable() {
            @Override
            public void run() {
                mReady = true;
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSPARENT);

                // The overlay is not focusable or touchable, so it never takes taps meant for the
                // list underneath.
                mLayoutOverlay.addView(mDialogText, lp);


            }
        });

        mAppsList.setOnScrollListener(new AbsListView.OnScrollListener() {


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Before mReady, the overlay has not been attached yet, so scroll events are
                // ignored.
                if(mReady) {
                    String s =  mAppListString.get(firstVisibleItem).toString();
                    // An empty name makes charAt(0) throw; the catch logs it and leaves the
                    // overlay unchanged.
                    try {
                        String firstLetter = String.valueOf(s.charAt(0));

                        // Fades in only when hidden and the letter changed; for example, scrolling
                        // from "Maps" to "Music" keeps the overlay up and just updates the text.
                        if(!mShowing && !firstLetter.equals(mPrevLetter)){
                            mShowing = true;
                            mDialogText.startAnimation(fadeIn);
                            mDialogText.setVisibility(View.VISIBLE);
                        }
                        mDialogText.setText(firstLetter);
                        // Each scroll event restarts the 3-second countdown, so the letter stays
                        // up while scrolling continues and hides 3 seconds after it stops.
                        mHandle.removeCallbacks(mRemoveWindow);
                        mHandle.postDelayed(mRemoveWindow, 3000);
                        mPrevLetter = firstLetter;
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }


        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // The adapter's items are App objects, so the clicked row casts straight to App.
        App app = (App) parent.getItemAtPosition(position);
        app_package_name = app.getPackageName();
        app_name = app.getTitle();
        editor = pref.edit();
        // The package name is saved right away, before the user confirms, and the same editor is
        // reused by the YES handler below.
        editor.putString("APP_PACKAGE_PRF", app_package_name);
        editor.commit();

        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String msg = "Are you sure you want to bind this Application ?";
            builder.setMessage(msg).setCancelable(true)
                    .setTitle(app.getTitle());
            // Apps without a launchable activity, or whose icons have not loaded yet, have no icon
            // in the adapter's map, so a stock drawable is used.
            if (mAdapter.getIcons().get(app.getPackageName())!=null){
                builder.setIcon(mAdapter.getIcons().get(app.getPackageName()));
            }
            else{
                builder.setIcon(R.drawable.icon_other);
            }
            builder.setPositiveButton("YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog, int id) {

                            // The tile being bound comes from TileSettings.sPref_string; the app
                            // title is stored under that value plus "_APP_PACKAGE_PRF". If the
                            // value matches none of these, only the earlier package write is
                            // committed.
                            if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("dialer_btn")){
                                editor.putString("dialer_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("message_btn")){
                                editor.putString("message_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("email_btn")){
                                editor.putString("email_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("flashlight_btn")){
                                editor.putString("flashlight_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("browser_btn")){
                                editor.putString("browser_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("settings_btn")){
                                editor.putString("settings_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("clock_btn")){
                                editor.putString("clock_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("camera_btn")){
                                editor.putString("camera_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("map_btn")){
                                editor.putString("map_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("music_btn")){
                                editor.putString("music_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("calculator_btn")){
                                editor.putString("calculator_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("contact_btn")){
                                editor.putString("contact_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("organiser_btn")){
                                editor.putString("organiser_btn_APP_PACKAGE_PRF", app_name);
                            }
                            else if(TileSettings.sPref_string != null && TileSettings.sPref_string.equals("playstore_btn")){
                                editor.putString("playstore_btn_APP_PACKAGE_PRF", app_name);
                            }
                            editor.commit();

                            // The APP_PACKAGE extra tells TileSettings it was reached by a
                            // confirmed bind, unlike the APP_CANCEL extra sent from onBackPressed.
                            Bundle b = new Bundle();
                            b.putString("APP_PACKAGE", "app_package");
                            back_to_tile_settings_intent.putExtras(b);
                            startActivity(back_to_tile_settings_intent);
                        }
                    })
                    .setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            AlertDialog alert = builder.create();

            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one App per package that passes the system filter, with an empty string standing in
     * for a missing description, and returns them sorted by title.
     */
    private List<App> loadInstalledApps(boolean includeSysApps) {
        List<App> apps = new ArrayList<App>();
        PackageManager manager = this.getPackageManager();
        List<PackageInfo> packs = manager.getInstalledPackages(0);
        for(int i=0;i<packs.size();i++) {
            PackageInfo packageInfo =packs.get(i);
            ApplicationInfo appInfo= packageInfo.applicationInfo;
            if(includeSysApps || ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)) {
                App app = new App();
                app.setTitle(packageInfo.applicationInfo.loadLabel(manager).toString());
                app.setPackageName(packageInfo.packageName);
                app.setVersionName(packageInfo.versionName);
                app.setVersionCode(packageInfo.versionCode);
                CharSequence description = packageInfo.applicationInfo.loadDescription(manager);
                app.setDescription(description != null ? description.toString() : "");
                apps.add(app);
                String appTitleString = app.getTitle();
                mOverlayList.add(new Overlay(appTitleString));
            }
        }
        // Case-insensitive, so "camera" sorts before "Clock".
        Collections.sort(apps,new Comparator<App>() {
            public int compare(App o1, App o2) {
                return o1.getTitle().compareToIgnoreCase(o2.getTitle());
            }
        });

        return apps;
    }

    /**
     * Resolves each app's icon from its launcher activity on a background thread, then refreshes
     * the list on the main thread.
     */
    private class LoadIconsTask extends AsyncTask<App, Void, Void> {
        @Override
        protected Void doInBackground(App... params) {

            Map<String, Drawable> icons = new HashMap<String, Drawable>();
            PackageManager packageManager = getApplicationContext().getPackageManager();

            for(App app : params) {
                String pkgName = app.getPackageName();
                Drawable ico = null;
                try {
                    // Packages with no launcher activity get a null launch intent, so null is
                    // stored as their icon.
                    Intent i = packageManager.getLaunchIntentForPackage(pkgName);
                    if(i != null) {
                        ico = packageManager.getActivityIcon(i);
                    }
                }catch(PackageManager.NameNotFoundException e) {
                    Log.e("ERROR", "Unable to find icon for package '" + pkgName + "': "+ e.getMessage());
                }

                // Every app gets an entry, even with a null icon, so the map keys match the list
                // passed in.
                icons.put(app.getPackageName(), ico);
            }

            // hand the map of loaded icons to the adapter
            mAdapter.setIcons(icons);

            return null;
        }

        /**
         * Runs on the main thread, where the adapter may safely redraw its rows with the new
         * icons.
         */
        @Override
        protected void onPostExecute(Void result) {

            // after loading, notify the adapter so it will refresh the list
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Posted by the scroll listener with a 3-second delay and removed on each new scroll, so only
     * the last posting fires.
     */
    private final class RemoveWindow implements Runnable {
        public void run() {
            removeWindow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the scroll listener drive the overlay again after a pause.
        mReady = true;

    }

    @Override
    protected void onPause() {
        // Sets the exit animation used when this screen is left.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
        super.onPause();
        // Hides a visible letter at once and clears mReady, so no overlay stays on screen or
        // reappears while paused.
        removeWindow();
        mReady = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Detaches the overlay view added in onCreate's posted runnable; errors are only
            // logged.
            mLayoutOverlay.removeView(mDialogText);
            mReady = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the overlay out and clears mShowing, so the next scroll to a new letter fades it in
     * again; does nothing if it is already hidden.
     */
    private void removeWindow() {
        if(mShowing) {
            mShowing = false;
            mDialogText.startAnimation(fadeOut);
            mDialogText.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Back goes to TileSettings with an APP_CANCEL extra so it can tell a cancelled bind from a
     * confirmed one; super is not called here.
     */
    public void onBackPressed() {
        Bundle b_cancel = new Bundle();
        b_cancel.putString("APP_CANCEL", "APP_cancel");
        back_to_tile_settings_intent.putExtras(b_cancel);
        startActivity(back_to_tile_settings_intent);
    }

}
