package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

import c.c.b.b.a.b0.b_2;
import c.c.b.b.a.f;
import c.c.b.b.e.a.db0;
import c.c.b.b.e.a.p40;

/**
 * Stand-in for the ads SDK's native ad loader: a request for a unit id loads a test native ad,
 * delivered on the main thread. Without a unit id nothing loads.
 */
public final class AdLoader {

    private final Context context;
    private final String adUnitId;
    private final OnNativeAdLoadedListener listener;

    public AdLoader(Context context, String adUnitId, OnNativeAdLoadedListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(f request) {
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        db0.a.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(new p40(context, adUnitId));
            }
        });
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 ad);
    }
}
