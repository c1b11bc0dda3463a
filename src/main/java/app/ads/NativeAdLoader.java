package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.c.b.b.a.b0.b_2;
import c.c.b.b.a.f;
import c.c.b.b.e.a.p40;

import com.google.android.gms.ads.AdLoader;

/**
 * Loads a native ad and shows it in the frame; loadedAd holds it until it is released. As with
 * InterstitialLoader, a shown ad that leaves the frame counts as closed: the callback, if any,
 * goes on, and with reload the next ad loads.
 */
public class NativeAdLoader {

    public final Activity activity;
    public final String adUnitId;
    public final FrameLayout frame;
    public b_2 loadedAd;

    public NativeAdLoader(Activity activity, String adUnitId, FrameLayout frame,
                          final AdShownCallback callback, final boolean reload) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.frame = frame;
        frame.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (callback != null) {
                    callback.onProceed();
                }
                if (reload) {
                    load();
                }
            }
        });
        load();
    }

    public void load() {
        new AdLoader(activity, adUnitId, new AdLoader.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(b_2 ad) {
                loadedAd = ad;
                frame.addView(((p40) ad).a);
            }
        }).loadAd(new f(new f.a_2()));
    }

}
