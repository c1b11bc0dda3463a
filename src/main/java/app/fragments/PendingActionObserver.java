package app.fragments;

import androidx.lifecycle.Observer;

public class PendingActionObserver implements Observer<Boolean> {
    public final VideosFragment fragment;

    public PendingActionObserver(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean dismissed) {
        // Null is ignored, and so is an event while this page has nothing pending: the page that
        // put its action off takes it. True and false both end in clearEvent(), but only true
        // replays the deferred action.
        if (dismissed != null && fragment.pendingPosition != -1) {
            if (dismissed) {
                if (fragment.pendingPosition != -1 && fragment.pendingAction != -1) {
                    // 0 share, 1 download, 2 repost, matching the codes VideosFragment stores.
                    if (fragment.pendingAction == 0) {
                        fragment.share(fragment.pendingPosition);
                    } else if (fragment.pendingAction == 1) {
                        fragment.download(fragment.pendingPosition);
                    } else if (fragment.pendingAction == 2) {
                        fragment.repost(fragment.pendingPosition);
                    }
                    fragment.pendingPosition = -1;
                }
            }
            fragment.viewModel.clearEvent();
        }
    }
}
