/*
 * Resumes what ViewMediaActivity deferred. It first replays a pending click and then a pending
 * back press, clearing each one so that a second onProceed does nothing.
 */
package app.listeners;

import app.ads.AdManager;
import app.ads.AdShownCallback;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

public final class ViewMediaCloseListener implements AdShownCallback {
	
	public final ViewMediaActivity viewMediaActivity;
	
	@Override
	public final void onProceed() {
		if (viewMediaActivity.pendingView != null) {
			viewMediaActivity.pendingView.performClick();
			viewMediaActivity.pendingView = null;
			// Only a replayed click lowers the shared AdManager.adCount; a replayed back press
			// leaves it unchanged.
			AdManager.adCount--;
		}
		if (viewMediaActivity.backPending) {
			viewMediaActivity.getOnBackPressedDispatcher().onBackPressed();
			viewMediaActivity.backPending = false;
		}
	}

	public ViewMediaCloseListener(final ViewMediaActivity viewMediaActivity) {
		super();
		this.viewMediaActivity = viewMediaActivity;
	}

}
