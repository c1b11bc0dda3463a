package app.ads;

import c.c.b.b.a.m;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ads.SSAppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows the app-open ad on screen. Once it closes or cannot show, the ad is dropped and the
 * manager loads the next one.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final SSAppOpenManager manager;

    public AppOpenAdCallback(SSAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenState.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenState.isAdShowing = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(m error) {
        onAdDismissedFullScreenContent();
    }

}
