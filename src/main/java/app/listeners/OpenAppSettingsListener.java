package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;

import java.util.Objects;

/**
 * Dialog button that closes the dialog, then opens the system details screen for this app.
 */
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
	
	public final MainActivity activity;
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		MainActivity mainActivity = activity;
		Objects.requireNonNull(mainActivity);
		paramDialogInterface.cancel();
		Intent settingIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		// The "package" scheme with this app's own package name opens the details screen for this
		// app.
		settingIntent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
		mainActivity.storagePermissionLauncher.launch(settingIntent, null);
	}

	public OpenAppSettingsListener(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	
}
