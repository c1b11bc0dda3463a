/*
 * Click handler that calls finishAffinity on the Splash, which closes it and every activity below
 * it in the task that shares its affinity.
 */
package app.listeners;

import android.view.View;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.Splash;

public final class FinishAppListener implements View.OnClickListener {
	
	public final Splash splash;
	
	@Override
	public final void onClick(View v) {
		splash.finishAffinity();
	}

	public FinishAppListener(final Splash splash) {
		super();
		this.splash = splash;
	}

}
