package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import b.b.c.j;
import b.b.c.v;

import c.b.a.h;
import c.b.a.m.k;
import c.b.a.q.f;
import c.b.a.r.d_2;
import c.c.b.b.e.a.p40;
import app.ads.NativeAdLoader;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

/**
 * Exit screen opened on back press from MainActivity: a rating gif, a native ad, and buttons
 * handled by whichID.
 */
public class BackActivity extends j {

    public NativeAdLoader nativeAd;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        // Any failure here is ignored, so the layout set above still shows.
        try{
            v delegate = (v) u();
            if (!delegate.s) {
                delegate.s = true;
                delegate.g(false);
            }
        }
        catch (Exception ignored){
        }

        ImageView gifImageView = (ImageView) findViewById(R.id.rateGif);
        c.b.a.i requestManager = c.b.a.b_2.b(this).j_2.c(this);
        Integer gifResource = R.drawable.rate_gif;
        Objects.requireNonNull(requestManager);
        h requestBuilder = new h<>(requestManager.d, requestManager, Drawable.class, requestManager.e);
        h gifRequest = requestBuilder.w(gifResource);
        Context context = requestBuilder.C;
        int resourceSignatureValue = c.b.a.r.a_2.b;
        ConcurrentMap<String, k> versionSignatures = c.b.a.r.b_2.a;
        String packageName = context.getPackageName();
        // signature keyed by the installed app version, cached per package
        k versionKey = c.b.a.r.b_2.a.get(packageName);
        // The first caller for this package builds the key. putIfAbsent keeps a single key if two
        // callers race, and the loser adopts the stored one.
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        c.a.a.a.a_2.o("Cannot resolve info for").append(context.getPackageName()).toString(), e);
                packageInfo = null;
            }
            // Without package info the key is a random UUID, which differs on every process start.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            versionKey = new d_2(version);
            k existingKey = c.b.a.r.b_2.a.putIfAbsent(packageName, versionKey);
            if (existingKey != null) {
                versionKey = existingKey;
            }
        }
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK, so day and night modes yield different
        // signatures.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        c.b.a.r.a_2 signature = new c.b.a.r.a_2(nightMode, versionKey);
        gifRequest.a((f) new f().k(signature)).v(gifImageView);

        FrameLayout frameLayout = findViewById(R.id.native_ad_frame);
        nativeAd = new NativeAdLoader(this, getString(R.string.native_lrg), frameLayout, null, false);
    }


    @Override
    public void onDestroy() {
        // Only an ad that was loaded is touched. A RemoteException from it is logged and
        // destruction continues.
        if(nativeAd != null){
            c.c.b.b.a.b0.b_2 loadedAd = nativeAd.loadedAd;
            if (loadedAd != null) {
                p40 adWrapper = (p40) loadedAd;
                try {
                    adWrapper.a.n();
                } catch (RemoteException e) {
                    c.c.b.b.a.x.a_2.o3("", e);
                }
            }
        }
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    public void whichID(View view){

        // Dispatches on the clicked view's id. Any id not listed below does nothing.
        int viewID = view.getId();

        switch (viewID) {
            case R.id.btnShare:
                // initialise Uri
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                // setType()
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // putExtra
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "UnSeen Chat");
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(uri));
                // startActivity()
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
                break;

            case R.id.rateGif:
                // Rate Us
                String pkName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkName)));
                break;

            case R.id.btnHome:
                Intent home = new Intent(BackActivity.this, MainActivity.class);
                startActivity(home);
                // Finishing here means Home does not leave this screen beneath MainActivity.
                finish();
                break;

            case R.id.btnPrivacy:
                try{
                    // The link comes from a string resource. Any failure to open it, such as no
                    // app to handle it, ends in a toast.
                    Intent intent_privacy = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                    startActivity(intent_privacy);
                }
                catch (Exception e){
                    Toast toastt = Toast.makeText(this,
                            "No Application found to open this link",
                            Toast.LENGTH_SHORT);
                    toastt.show();
                }
                break;

            case R.id.btnExit:
                // Closes this activity and every activity below it in the same task.
                finishAffinity();
                break;
        }
    }
}
