/*
 * Proceed callback that starts MainActivity from the Splash and then closes the Splash, once its
 * caller calls onProceed.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdShownCallback;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;
import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.Splash;

public final class StartMainListener implements AdShownCallback {
	
	public final Splash splash;
	
	@Override
	public final void onProceed() {
		splash.startActivity(new Intent(splash.getApplicationContext(), MainActivity.class));
		// finish removes Splash from the back stack, so pressing Back in MainActivity does not
		// return to it.
		splash.finish();
	}

	public StartMainListener(final Splash splash) {
		super();
		this.splash = splash;
	}
	
}
