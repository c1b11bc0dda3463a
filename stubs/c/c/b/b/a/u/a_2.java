package c.c.b.b.a.u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import c.c.b.b.a.m;
import c.c.b.b.e.a.db0;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ads SDK's app-open ad (obfuscated name kept as the app calls it), and the
 * plain full-screen test ad the interstitial stand-in shares: a dialog over the given activity
 * that the user closes. It fails to show over a finishing activity.
 */
public class a_2 {

    public final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        final FullScreenContentCallback shown = callback;
        if (activity.isFinishing()) {
            db0.a.post(new Runnable() {
                @Override
                public void run() {
                    shown.onAdFailedToShowFullScreenContent(new m(4, "The activity is finishing"));
                }
            });
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Test ad")
                .setMessage(adUnitId)
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shown.onAdDismissedFullScreenContent();
                    }
                })
                .show();
        shown.onAdShowedFullScreenContent();
    }

    /** The load callback: b with the loaded a_2, or a with the error. */
    public abstract static class a_3 {

        public abstract void b(Object ad);

        public abstract void a(m error);
    }
}
