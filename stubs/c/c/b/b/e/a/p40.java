package c.c.b.b.e.a;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import c.c.b.b.a.b0.b_2;

/**
 * Stand-in for the ads SDK's native ad (obfuscated name kept as the app calls it): its field a is
 * the plain view that shows the test ad, until n() releases it.
 */
public final class p40 extends b_2 {

    public final a_2 a;

    public p40(Context context, String adUnitId) {
        a = new a_2(context);
        a.setText("Test native ad\n" + adUnitId);
    }

    public static final class a_2 extends TextView {

        a_2(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.LTGRAY);
        }

        /** Releases the ad: its view leaves the screen. */
        public void n() throws RemoteException {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }
}
