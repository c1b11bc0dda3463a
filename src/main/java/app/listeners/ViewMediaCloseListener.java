package app.listeners;

import app.ads.AdManager;
import app.ads.AdShownCallback;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

public final class ViewMediaCloseListener implements AdShownCallback {
	
	public final ViewMediaActivity viewMediaActivity;
	
	@Override
	public final void onProceed() {
		// Each pending item runs at most once because it is cleared right after use. adCount only
		// drops when a stored click is replayed.
		ViewMediaActivity activity = viewMediaActivity;
		if (activity.pendingClickView != null) {
			activity.pendingClickView.performClick();
			activity.pendingClickView = null;
			AdManager.adCount--;
		}
		if (activity.closePending) {
			activity.i.a();
			activity.closePending = false;
		}
	}

	public ViewMediaCloseListener(final ViewMediaActivity viewMediaActivity) {
		super();
		this.viewMediaActivity = viewMediaActivity;
	}

}
