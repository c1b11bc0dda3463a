/*
 * Dialog button handler that closes the dialog and then opens this app's system details settings
 * page. The page is launched through MainActivity's storagePermissionLauncher, so its result goes
 * back to that launcher's callback.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
	
	public final MainActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// Builds the URI package:<own package name>, which the settings action needs in order to
		// choose which app's page to open.
		settingIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
		activity.storagePermissionLauncher.launch(settingIntent, null);
	}

	public OpenAppSettingsListener(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	
}
