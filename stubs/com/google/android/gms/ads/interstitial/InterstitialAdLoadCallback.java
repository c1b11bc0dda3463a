package com.google.android.gms.ads.interstitial;

import c.c.b.b.a.m;

/**
 * Stand-in for the ads SDK's interstitial load callback.
 */
public abstract class InterstitialAdLoadCallback {

    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(m error);
}
