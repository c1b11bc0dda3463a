package c.c.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's app-open ad manager factory (obfuscated name kept as the app calls
 * it): d makes the ad manager ko.
 */
public final class in {

    public in(nn client, Context context, sm size, String adUnitId, n10 adapters) {
    }

    public Object d(Context context, boolean unused) {
        return new ko();
    }
}
