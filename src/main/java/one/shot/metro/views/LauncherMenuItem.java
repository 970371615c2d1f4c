package one.shot.metro.views;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import one.shot.metro.MetroAllAppsMenuFragment;
import one.shot.metro.R;
import one.shot.metro.objects.LauncherApplicationInfo;

/**
 * One row of the all apps list: the app's icon and name. A tap starts the app, a long-press offers
 * pin to start and uninstall.
 */
public class LauncherMenuItem {

	private Context mContext;
	private LauncherApplicationInfo mInfo;
	private MetroAllAppsMenuFragment.OnPinAppSelectedListener mListener;

	public LauncherMenuItem(Context context, LauncherApplicationInfo info,
			MetroAllAppsMenuFragment.OnPinAppSelectedListener listener) {
		mContext = context;
		mInfo = info;
		mListener = listener;
	}

	public View getItemView() {
		View itemView = LayoutInflater.from(mContext).inflate(
				R.layout.layout_launcher_application, null);
		ImageView icon_img = (ImageView) itemView
				.findViewById(R.id.launcher_application_icon);
		TextView name_txt = (TextView) itemView
				.findViewById(R.id.launcher_application_name);
		icon_img.setImageDrawable(mInfo.getIcon());
		name_txt.setText(mInfo.getAppname());

		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent launchIntent = new Intent(Intent.ACTION_MAIN);
				launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				launchIntent.setComponent(new ComponentName(mInfo
						.getPackageName(), mInfo.getActivityName()));
				// The new task flag lets the app start from a context that is not an activity.
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(launchIntent);
			}
		});

		itemView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// The fragment passes its activity, which the dialog needs as its context.
				String[] choices = new String[] {
						mContext.getString(R.string.pin_to_start),
						mContext.getString(R.string.uninstall) };
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle(mInfo.getAppname());
				builder.setItems(choices, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							mListener.onPinAppSelected(mInfo);
						} else {
							// The fragment reloads the list on its next resume.
							MetroAllAppsMenuFragment.reloadOnResume = true;
							Intent uninstallIntent = new Intent(
									Intent.ACTION_DELETE, Uri.parse("package:"
											+ mInfo.getPackageName()));
							mContext.startActivity(uninstallIntent);
						}
					}
				});
				builder.show();
				// Consumed, so the tap does not also start the app.
				return true;
			}
		});

		return itemView;
	}
}
