/*
 * Shows the transition effect names from R.array.jazzy_effects in a list and saves the tapped one
 * under the key transition_pref in the default shared preferences. A tap and the back key both
 * start MetroLauncherActivity and finish this screen, so any choice is committed before the
 * launcher runs again.
 */
package one.shot.metro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class TansitionSetting extends Activity {

    ListView mTransactionList;
    ArrayAdapter<String> arrayAdapter;
    Intent backToMainScreenIntent;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String effects[];

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transaction_settings);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is made here and reused for every tap; each matching branch commits it.
        editor = pref.edit();
        /**
         * Initialize ListView
         */
        mTransactionList = (ListView) findViewById(R.id.transaction_mode);

        // The list shows the array's strings as they stand, and only items whose text matches one
        // of the twelve names below are saved.
        effects = getResources().getStringArray(R.array.jazzy_effects);
        arrayAdapter = new ArrayAdapter<String>(TansitionSetting.this,
                android.R.layout.simple_list_item_1, android.R.id.text1, effects);
        mTransactionList.setAdapter(arrayAdapter);

        backToMainScreenIntent = new Intent(this, MetroLauncherActivity.class);

        mTransactionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View view, int index,
                                    long id) {

                // The adapter's items are the array's Strings, so this is the displayed name.
                String transName = mTransactionList.getItemAtPosition(index).toString();
                System.out.println("transName===================>> \"" + transName + "\"");


                // Each branch stores the same string it matched, so the saved value equals the
                // item text; tapping CubeIn stores CubeIn. Any other text saves nothing, and the
                // earlier preference stays in effect.
                if (transName.equals("Standard")) {
                    editor.putString("transition_pref", "Standard");
                    // commit writes synchronously, so the value is stored before the launcher is
                    // started below.
                    editor.commit();
                } else if (transName.equals("Tablet")) {
                    editor.putString("transition_pref", "Tablet");
                    editor.commit();
                } else if (transName.equals("CubeIn")) {
                    editor.putString("transition_pref", "CubeIn");
                    editor.commit();
                } else if (transName.equals("CubeOut")) {
                    editor.putString("transition_pref", "CubeOut");
                    editor.commit();
                } else if (transName.equals("FlipVertical")) {
                    editor.putString("transition_pref", "FlipVertical");
                    editor.commit();
                } else if (transName.equals("FlipHorizontal")) {
                    editor.putString("transition_pref", "FlipHorizontal");
                    editor.commit();
                } else if (transName.equals("Stack")) {
                    editor.putString("transition_pref", "Stack");
                    editor.commit();
                } else if (transName.equals("ZoomIn")) {
                    editor.putString("transition_pref", "ZoomIn");
                    editor.commit();
                } else if (transName.equals("ZoomOut")) {
                    editor.putString("transition_pref", "ZoomOut");
                    editor.commit();
                } else if (transName.equals("RotateUp")) {
                    editor.putString("transition_pref", "RotateUp");
                    editor.commit();
                } else if (transName.equals("RotateDown")) {
                    editor.putString("transition_pref", "RotateDown");
                    editor.commit();
                } else if (transName.equals("Accordion")) {
                    editor.putString("transition_pref", "Accordion");
                    editor.commit();
                }
                // Runs for every tap, whether or not a name matched.
                startActivity(backToMainScreenIntent);
                finish();
            }
        });
    }

    /**
     * Does not call the superclass; back starts the launcher and then finishes this screen.
     */
    public void onBackPressed() {
        startActivity(backToMainScreenIntent);
        finish();
    }
}
