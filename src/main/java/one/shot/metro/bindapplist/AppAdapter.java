/*
 * Binds a list of activity records to rows that show each app's label and icon. Rows are reused
 * through a holder kept in the view's tag. Each bind starts a thread that loads the label and icon
 * from the package manager, then posts them back to the row, where they're applied only if the row
 * still shows the same position.
 */
package one.shot.metro.bindapplist;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import one.shot.metro.R;

public class AppAdapter extends ArrayAdapter<ActivityInfo> {
	LayoutInflater mInflater;
	PackageManager mPackageManager;
	int mTextViewResourceId;

	public AppAdapter(final Context context, final int textViewresourceId, final List<ActivityInfo> objects) {
		super(context, textViewresourceId, objects);

		mInflater = LayoutInflater.from(context);
		mPackageManager = context.getPackageManager();
		mTextViewResourceId = textViewresourceId;
	}

	@Override
	public View getView(final int position, final View oldView, final ViewGroup parent) {
		final ActivityInfo app = getItem(position);
		ViewHolder holder;
		View view = oldView;
		// A new row is inflated from the resource id given to the constructor and must contain
		// views with the ids apptitle and appicon.
		if (oldView == null) {
			view = mInflater.inflate(mTextViewResourceId, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) view.findViewById(R.id.apptitle);
			holder.icon = (ImageView) view.findViewById(R.id.appicon);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Written on every bind, so a later bind of the same row overwrites it and earlier loads
		// then drop their results.
		holder.position = position;
		final ViewHolder finalHolder = holder;
		final View finalView = view;
		final Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				final CharSequence label = app.loadLabel(mPackageManager);
				final Drawable drawable = app.loadIcon(mPackageManager);
				finalView.post(new Runnable() {
					@Override
					public void run() {
						// skip if the row has been recycled for another position
						if (finalHolder.position == position) {
							finalHolder.name.setText(label);
							finalHolder.icon.setImageDrawable(drawable);
						}
					}
				});
			}
		});
		// One thread per bind; until it finishes, a reused row keeps showing the label and icon of
		// the app it held before.
		t.start();

		return view;
	}

	class ViewHolder {
		int position;
		TextView name;
		ImageView icon;
	}

}
