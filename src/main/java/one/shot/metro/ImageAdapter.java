package one.shot.metro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import one.shot.constants.IconConstants;

// references to our images
public class ImageAdapter extends BaseAdapter{
	
	/**
	 * The context every new cell view is created with; nothing else here uses it.
	 */
	private Context mContext;
	
	public ImageAdapter(Context mainActivityContext){
		mContext = mainActivityContext;
	}

	/**
	 * The grid shows one cell per array entry, and the length is read on every call. Changing
	 * IconConstants.mThumbIds after the grid is bound needs notifyDataSetChanged() on this adapter.
	 * Without it the grid keeps the old count and can ask for a position that no longer exists.
	 * The current array gives 547 cells.
	 */
	@Override
	public int getCount() {
		return IconConstants.mThumbIds.length;
	}

	/**
	 * The position is the only handle on a cell. This returns null for every position, so click
	 * handlers and other callers must look up IconConstants.mThumbIds[position] themselves.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Every id is 0, so ids cannot tell cells apart. BaseAdapter reports unstable ids by default,
	 * so the grid does not rely on them.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	// create a new ImageView for each item referenced by the Adapter
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// The position must lie in 0 to getCount() - 1. Anything outside throws
		// ArrayIndexOutOfBoundsException at the lookup below.
		ImageView imageView;
		// Only newly created views get size, scale type and padding here. A recycled view already
		// carries them from when this branch built it. Any attribute that varies by position must
		// be set outside this branch, or it carries over from the cell the view showed last.
		if(convertView == null){  // if it's not recycled, initialize some attributes
			imageView = new ImageView(mContext);
			// AbsListView.LayoutParams takes raw pixels, not dp, so an 85 x 85 cell is physically
			// smaller on denser screens.
			imageView.setLayoutParams(new AbsListView.LayoutParams(85,85));
			// CENTER_CROP scales the image evenly until it covers the whole inner box, then trims
			// the overflow. Non-square icons lose their edges instead of getting empty bars.
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// 8 px on every side leaves 85 - 16 = 69, so the drawable gets a 69 x 69 px box.
			imageView.setPadding(8,8,8,8);
		}
		else{
			// The cast holds because this adapter only ever hands out ImageViews, and the grid
			// passes back views it got from here.
			imageView = (ImageView) convertView;
		}

		// The image is set on every call, new or recycled, because a recycled view still shows the
		// image of its previous position. The Integer entry is unboxed here, so a null element
		// would throw NullPointerException.
		imageView.setImageResource(IconConstants.mThumbIds[position]);
		return imageView;
	}
}
