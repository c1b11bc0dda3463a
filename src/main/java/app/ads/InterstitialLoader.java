package app.ads;

import android.app.Activity;

import c.c.b.b.a.f;
import c.c.b.b.a.m;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial for one screen. showAd() counts a tap in AdManager.adCount and shows the
 * loaded ad when the count says it is time; the callback goes on once that ad closes or cannot
 * show. With reload, the next ad loads after one closes.
 */
public class InterstitialLoader {

    public final AdShownCallback callback;
    public final Activity activity;
    public final String adUnitId;
    public final boolean reload;
    public InterstitialAd interstitialAd;

    public InterstitialLoader(AdShownCallback callback, Activity activity, String adUnitId, boolean reload) {
        this.callback = callback;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.reload = reload;
        load();
    }

    public void load() {
        InterstitialAd.load(activity, adUnitId, new f(new f.a_2()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(m error) {
                interstitialAd = null;
            }
        });
    }

    public boolean showAd() {
        boolean due = AdManager.adCount++ % AdManager.AD_INTERVAL == 0;
        InterstitialAd ad = interstitialAd;
        if (!due || ad == null) {
            return false;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (reload) {
                    load();
                }
                callback.onProceed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(m error) {
                onAdDismissedFullScreenContent();
            }
        });
        ad.show(activity);
        return true;
    }

}
