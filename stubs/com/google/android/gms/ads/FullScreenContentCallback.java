package com.google.android.gms.ads;

import c.c.b.b.a.m;

/**
 * Stand-in for the ads SDK's full-screen ad callback: told when the test ad shows, when the user
 * closes it, and when it cannot show.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(m error) {
    }
}
