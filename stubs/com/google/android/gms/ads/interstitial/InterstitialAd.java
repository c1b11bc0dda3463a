package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import c.c.b.b.a.f;
import c.c.b.b.a.m;
import c.c.b.b.a.u.a_2;
import c.c.b.b.e.a.db0;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ads SDK's interstitial ad: a request for a unit id loads a test ad, delivered
 * on the main thread; it shows as the plain full-screen test ad of c.c.b.b.a.u.a_2.
 */
public final class InterstitialAd extends a_2 {

    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, final String adUnitId, f request,
                            final InterstitialAdLoadCallback callback) {
        db0.a.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onAdFailedToLoad(new m(1, "No ad unit id"));
                } else {
                    callback.onAdLoaded(new InterstitialAd(adUnitId));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        a(callback);
    }

    public void show(Activity activity) {
        b(activity);
    }
}
