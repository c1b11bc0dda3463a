/*
 * The screen opened when back is pressed on the main screen. It offers share, rate, home, privacy
 * policy and exit buttons next to an animated rate image and a native ad. onCreate builds a
 * NativeAdLoader into its frame. onDestroy reaches that loader's loaded ad and calls through its
 * p40 wrapper. whichID handles every button click by the view's id.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.e.a.p40;
import app.ads.NativeAdLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public class BackActivity extends AppCompatActivity {

    public NativeAdLoader nativeAd;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        // Hides the action bar when there is one. If there is none, the NullPointerException is
        // swallowed.
        try{
            getSupportActionBar().hide();
        }
        catch (Exception ignored){
        }

        ImageView gifImageView = (ImageView) findViewById(R.id.rateGif);
        RequestManager requestManager = Glide.with(this);
        // Glide loads the drawable resource into the image view, bound to this activity.
        requestManager.load(R.drawable.rate_gif).into(gifImageView);

        FrameLayout frameLayout = findViewById(R.id.native_ad_frame);
        // Kept in a field so that onDestroy can reach its loaded ad.
        nativeAd = new NativeAdLoader(this, getString(R.string.native_lrg), frameLayout, null, false);
    }


    @Override
    public void onDestroy() {
        // Acts only when an ad was loaded. A RemoteException from the call is caught and handed to
        // o3 with an empty message, so super.onDestroy still runs.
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

        int viewID = view.getId();

        // Ids not listed here do nothing.
        switch (viewID) {
            case R.id.btnShare:
                // initialise Uri
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                // setType()
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // putExtra
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "UnSeen Chat");
                // The shared text is the store listing link built from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(uri));
                // startActivity()
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
                break;

            case R.id.rateGif:
                // Rate Us
                String pkName = getPackageName();
                // Opens the market: listing for this package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkName)));
                break;

            case R.id.btnHome:
                Intent home = new Intent(BackActivity.this, MainActivity.class);
                startActivity(home);
                // Finished so that this screen is not left under the new main screen.
                finish();
                break;

            case R.id.btnPrivacy:
                // A privacy link that no app can open throws here, and a toast is shown instead.
                try{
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
                // Finishes this activity and every activity below it in the same task.
                finishAffinity();
                break;
        }
    }
}
