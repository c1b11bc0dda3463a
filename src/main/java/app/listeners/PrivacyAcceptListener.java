/*
 * Click handler that records privacy acceptance in Splash's preferences, restarts the Splash so it
 * runs again with the stored flag, and then closes the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.Splash;

public final class PrivacyAcceptListener implements View.OnClickListener {
	
	public final Splash splash;
	public final AlertDialog dialog;
	
	@Override
	public final void onClick(View v) {
		// commit writes synchronously, so the flag is already stored before recreate starts.
		splash.preferences.edit().putBoolean("privacy_accepted", true).commit();
		splash.recreate();
		dialog.dismiss();
	}

	public PrivacyAcceptListener(final Splash splash, final AlertDialog dialog) {
		super();
		this.splash = splash;
		this.dialog = dialog;
	}

}
