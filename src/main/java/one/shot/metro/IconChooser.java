package one.shot.metro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

/**
 * Grid of the icons in IconConstants.mThumbIds. A pick goes back to TileSettings with "Index" set
 * to "selected_icon" and the cell in "Position"; TileSettings knows the tile from "button_pref".
 */
public class IconChooser extends Activity {

	GridView mIcon_grid;
	Intent tileSettings_Intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.icons_grid);

		mIcon_grid = (GridView) findViewById(R.id.gridview);
		mIcon_grid.setAdapter(new ImageAdapter(this));

		mIcon_grid.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				tileSettings_Intent = new Intent(IconChooser.this, TileSettings.class);
				tileSettings_Intent.putExtra("Index", "selected_icon");
				tileSettings_Intent.putExtra("Position", position);
				startActivity(tileSettings_Intent);
				finish();
			}
		});
	}
}
