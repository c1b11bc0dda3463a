package c.c.b.b.e.a;

import android.os.RemoteException;
import android.text.TextUtils;

import c.c.b.b.a.m;
import c.c.b.b.a.u.a_2;

/**
 * Stand-in for the ads SDK's app-open ad manager (obfuscated name kept as the app calls it): R
 * loads a test app-open ad for the callback's unit id and hands it to the callback on the main
 * thread, or the error when there is no unit id.
 */
public final class ko {

    public int orientation;
    private ah callback;

    public void U1(an orientation) {
        this.orientation = orientation.orientation;
    }

    public void r0(ah callback) {
        this.callback = callback;
    }

    public void R(yp request) throws RemoteException {
        final ah loaded = callback;
        db0.a.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(loaded.adUnitId)) {
                    loaded.callback.a(new m(1, "No ad unit id"));
                } else {
                    loaded.callback.b(new a_2(loaded.adUnitId));
                }
            }
        });
    }
}
