/*
 * Adapter for the bind-an-app list, with one row per App showing its title and icon. The rows come
 * from setListItems and the icons from setIcons, a map keyed by package name. Any package without
 * an entry shows icon_other.
 */
package one.shot.metro.bindapplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import one.shot.metro.R;

/**
 * Rows of the bind-an-app list: each shows the app's title and its icon. Icons arrive later
 * through setIcons, keyed by package name; until then the map is empty, and a package without an
 * icon shows the stock icon.
 */
public class AppListAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	private List<App> mApps;
	private Map<String, Drawable> mIcons = new HashMap<String, Drawable>();

	public AppListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * mApps starts null, so setListItems must run before the adapter is asked for rows.
	 */
	@Override
	public int getCount() {
		return mApps.size();
	}

	@Override
	public Object getItem(int position) {
		return mApps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates R.layout.row and keeps its two views in a ViewHolder tag, and a
		// recycled row reuses them. Title and icon are both set on every call, so a recycled row
		// never keeps an earlier row's data.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.apptitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.appicon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		App app = mApps.get(position);
		holder.title.setText(app.getTitle());
		if (mIcons.get(app.getPackageName()) != null) {
			holder.icon.setImageDrawable(mIcons.get(app.getPackageName()));
		} else {
			holder.icon.setImageResource(R.drawable.icon_other);
		}
		return convertView;
	}

	public void setListItems(List<App> list) {
		mApps = list;
	}

	public Map<String, Drawable> getIcons() {
		return mIcons;
	}

	/**
	 * The given map replaces the old one rather than merging into it, and rows already on screen
	 * keep their icons until they are bound again.
	 */
	public void setIcons(Map<String, Drawable> icons) {
		mIcons = icons;
	}

	class ViewHolder {
		TextView title;
		ImageView icon;
	}

}
