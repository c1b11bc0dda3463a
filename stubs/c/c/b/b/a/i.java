package c.c.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.c.b.b.e.a.db0;

/**
 * Stand-in for the ads SDK's banner view (obfuscated name kept as the app calls it): a plain view
 * of the requested size that tells its listener, on the main thread, that it loaded, or that it
 * failed when it has no unit id or no valid size.
 */
public final class i extends TextView {

    private String adUnitId;
    private c_2 listener;
    private g size;

    public i(Context context) {
        super(context);
        setText("Test banner");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(g size) {
        this.size = size;
    }

    public void a(f request) {
        final boolean valid = !TextUtils.isEmpty(adUnitId) && size != null && size.width > 0 && size.height > 0;
        if (valid) {
            float density = getResources().getDisplayMetrics().density;
            setLayoutParams(new FrameLayout.LayoutParams(Math.round(size.width * density),
                    Math.round(size.height * density)));
        }
        db0.a.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (valid) {
                    listener.e();
                } else {
                    listener.c(new m(1, "Invalid ad request"));
                }
            }
        });
    }
}
