/*
 * Tries to present a stored ad each time the app process returns to the foreground, unless the
 * current activity is the Splash screen. The constructor registers the instance for activity
 * callbacks and for process lifecycle events. The activity callbacks keep currentActivity set to
 * the last activity that started or resumed. onStart hands the stored appOpenAd an
 * AppOpenAdCallback and that activity if the ad was loaded less than four hours ago and
 * AppOpenState.isAdShowing is false; otherwise it calls loadAd. loadAd's callback fills appOpenAd
 * and loadTime, which isAdAvailable reads.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ads.AppOpenAdCallback;
import app.ads.AppOpenState;
import app.guard.NullChecks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.c.b.b.a.m;
import c.c.b.b.a.u.a_2;
import c.c.b.b.e.a.ah;
import c.c.b.b.e.a.an;
import c.c.b.b.e.a.in;
import c.c.b.b.e.a.ko;
import c.c.b.b.e.a.n10;
import c.c.b.b.e.a.nn;
import c.c.b.b.e.a.pn;
import c.c.b.b.e.a.rm;
import c.c.b.b.e.a.sm;
import c.c.b.b.e.a.xp;
import c.c.b.b.e.a.yp;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.R;
import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.SSApp;
import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.Splash;

import java.util.Date;
import java.util.Objects;

public final class SSAppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final String adUnitId;

    public a_2 appOpenAd;

    /**
     * Replaced on every loadAd call that gets past the availability check.
     */
    public a_2.a_3 loadCallback;

    public Activity currentActivity;

    public final SSApp appClass;

    /**
     * Epoch milliseconds when the last ad object was stored; it is 0 until then.
     */
    public long loadTime;

    public SSAppOpenManager(SSApp appClass) {
        NullChecks.requireNonNullParam(appClass, "appClass");
        this.appClass = appClass;
        // A missing string makes requireNonNull throw, so construction fails before either
        // registration below.
        String string = this.appClass.getString(R.string.app_openn);
        NullChecks.requireNonNull(string, "appClass.getString(R.string.app_openn)");
        this.adUnitId = string;
        // Set before the registrations, because adding the observer to an already started process
        // lifecycle can dispatch ON_START at once, and onStart logs with this tag.
        this.logTag = SSAppOpenManager.class.getSimpleName();
        this.appClass.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public final void loadAd() {
        // Returns without a request while a stored ad is under four hours old, so repeated
        // foreground events do not start new loads.
        if (this.isAdAvailable()) {
            return;
        }
        this.loadCallback = new a_2.a_3() {
            @Override
            public void b(Object ad) {
                NullChecks.requireNonNullParam(ad, "ad");
                SSAppOpenManager.this.appOpenAd = (a_2) ad;
                // Stamped on arrival, which starts the four-hour window that isAdAvailable checks.
                SSAppOpenManager.this.loadTime = new Date().getTime();
            }
            @Override
            public void a(m loadAdError) {
                // A failed load only checks its argument and leaves appOpenAd as it was, so the
                // next onStart calls loadAd again.
                NullChecks.requireNonNullParam(loadAdError, "loadAdError");
            }
        };
        xp xp1 = new xp();
        xp1.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        yp yp1 = new yp(xp1);
        final SSApp appClass = this.appClass;
        String adUnitId = this.adUnitId;
        a_2.a_3 loadCallback = this.loadCallback;
        c.c.b.b.a.x.a_2.e(appClass, "Context cannot be null.");
        c.c.b.b.a.x.a_2.e(adUnitId, "adUnitId cannot be null.");
        n10 i2 = new n10();
        rm factory = rm.a;
        try
        {
            final sm adActivityState = sm.d();
            final nn d = pn.a.c;
            Objects.requireNonNull(d);
            {
                final ko createAdLoaderBuilder = (ko)
                        new in(d, appClass, adActivityState, adUnitId, i2).d(appClass, false);
                an an = new an(1);
                // With a null builder no request is sent and loadCallback never fires, so
                // appOpenAd is unchanged.
                if (null != createAdLoaderBuilder)
                {
                    createAdLoaderBuilder.U1(an);
                    createAdLoaderBuilder.r0(
                            new ah(loadCallback, adUnitId));
                    createAdLoaderBuilder.R(factory.a(appClass, yp1));
                }
            }
        }
        catch (RemoteException e)
        {
            // The exception is logged and not rethrown, so the next onStart that finds no ad
            // retries.
            c.c.b.b.a.x.a_2.K3("#007 Could not call remote method.", e);
        }
    }


    public final boolean isAdAvailable() {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;

        // A null appOpenAd returns false first. For an ad stored one hour ago, the difference is
        // 3,600,000, below the 14,400,000 limit, so the result is true. At exactly four hours, the
        // strict comparison gives false.
        return (appOpenAd != null) && (dateDifference < (4 * numMilliSecondsPerHour));
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        NullChecks.requireNonNullParam(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        NullChecks.requireNonNullParam(activity, "activity");
        // Started and resumed both set the field, so it tracks the latest activity to come to the
        // foreground.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        NullChecks.requireNonNullParam(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        NullChecks.requireNonNullParam(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        NullChecks.requireNonNullParam(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.requireNonNullParam(activity, "activity");
        NullChecks.requireNonNullParam(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        NullChecks.requireNonNullParam(activity, "activity");
        // Any destroyed activity clears the field, even one that is no longer current; onStart
        // then skips passing an activity until another activity starts.
        this.currentActivity = null;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Activity currentActivity = this.currentActivity;
        // A null currentActivity also passes, since instanceof is false for null.
        if (!(currentActivity instanceof Splash)) {

            // If an ad is already showing, this branch calls loadAd, and loadAd returns at once
            // while the stored ad is still fresh.
            if (!AppOpenState.isAdShowing && isAdAvailable()) {
                Log.d(this.logTag, "Will show ad.");
                AppOpenAdCallback callback = new AppOpenAdCallback(this);
                a_2 appOpenAd = this.appOpenAd;
                // Each field is read into a local and null-checked before use, since appOpenAd and
                // currentActivity are mutable fields set by other callbacks.
                if (appOpenAd != null) {
                    appOpenAd.a(callback);
                }
                Activity activity = this.currentActivity;
                if (activity != null) {
                    a_2 appOpenAd2 = this.appOpenAd;
                    if (appOpenAd2 != null) {
                        appOpenAd2.b(activity);
                    }
                }
            } else {
                Log.d(this.logTag, "Can not show ad.");
                this.loadAd();
            }
        }
        Log.d(this.logTag, "onStart");

    }
    public final String logTag;
}
