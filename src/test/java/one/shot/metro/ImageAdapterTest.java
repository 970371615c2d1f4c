/*
 * Checks that ImageAdapter reports 547 cells and that each one has a drawable. The view returned
 * for one position is passed back as the convertView for the next, so the test also covers
 * positions whose view is reused.
 */
package one.shot.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

	@Test
	public void everyIconCellShowsItsDrawable() {
		ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication());
		GridView grid = new GridView(RuntimeEnvironment.getApplication());
		assertEquals(547, adapter.getCount());
		ImageView recycled = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			// The first call gets a null convertView and must create a view; every later call gets
			// the previous one back.
			recycled = (ImageView) adapter.getView(i, recycled, grid);
			assertNotNull("cell " + i, recycled.getDrawable());
		}
	}
}
