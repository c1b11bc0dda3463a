package c.c.b.b.e.a;

import c.c.b.b.a.u.a_2;

/**
 * Stand-in for the ads SDK's app-open load callback wrapper (obfuscated name kept as the app
 * calls it).
 */
public final class ah {

    public final a_2.a_3 callback;
    public final String adUnitId;

    public ah(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
