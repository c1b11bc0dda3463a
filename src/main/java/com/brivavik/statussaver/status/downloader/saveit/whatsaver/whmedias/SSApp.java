/*
 * Creates an SSAppOpenManager when the process starts, but only when the privacy_accepted flag in
 * the preferences named after the app is true; it defaults to false.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import android.app.Application;
import android.content.Context;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ads.SSAppOpenManager;

public final class SSApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
                .getBoolean("privacy_accepted", false)) {
            new SSAppOpenManager(this);
        }
    }
}
