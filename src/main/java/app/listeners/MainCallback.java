package app.listeners;

import app.ads.AdManager;
import app.ads.AdShownCallback;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;

/**
 * Passes true to the view model's adEvent, then takes one from the shared AdManager.adCount.
 */
public final class MainCallback implements AdShownCallback {
	
	public final MainActivity activity;
	
	@Override
	public final void onProceed() {
		activity.viewModel.adEvent.setValue(true);
		AdManager.adCount--;
	}

	public MainCallback(final MainActivity activity) {
		super();
		this.activity = activity;
	}

}
