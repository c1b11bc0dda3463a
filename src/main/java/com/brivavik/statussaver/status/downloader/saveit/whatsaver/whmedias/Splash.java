/*
 * Decides on launch between a privacy consent dialog and a timed hand-off to MainActivity, using a
 * boolean stored under "privacy_accepted" in private preferences named after the app_name string.
 * When the flag is set, an interstitial loader is built and a background thread waits five
 * seconds. Then, on the UI thread, the ad is offered; if showAd returns false, the main screen
 * starts and the splash finishes. When the flag is missing or false, a non-cancelable dialog shows
 * the privacy text with links, and its continue and quit buttons go to PrivacyAcceptListener and
 * FinishAppListener.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FinishAppListener;
import app.listeners.PrivacyAcceptListener;
import app.listeners.StartMainListener;
import app.ads.InterstitialLoader;

public class Splash extends AppCompatActivity {

    public InterstitialLoader adManager;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // A missing key reads as false, so a first launch always takes the dialog branch.
        boolean privacyAccepted = preferences.getBoolean("privacy_accepted", false);

        if (privacyAccepted) {
            adManager = new InterstitialLoader(new StartMainListener(this), this, getString(R.string.inter_iddd), false);

            // The wait runs on its own thread so the main thread is not blocked, and the work
            // after it is posted back with runOnUiThread so the activity start and ad display
            // happen on the main thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(5000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adManager != null) {
                                    // Go straight to the main screen when no ad is shown
                                    if (!adManager.showAd()) {
                                        Activity activity = Splash.this;
                                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                                        activity.finish();
                                    }
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, the ad is skipped and the main screen opens
                        // at once.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Activity activity = Splash.this;
                                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                                activity.finish();
                            }
                        });
                    }
                }
            }.start();
        } else {
            ScrollView container = (ScrollView) getLayoutInflater().inflate(R.layout.privacy_layout, null);
            TextView privacyDescText = container.findViewById(R.id.privacy_desc_text_view);
            Button continueBtn = container.findViewById(R.id.continue_button);
            Button quitBtn = container.findViewById(R.id.quit_button);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Non-cancelable, so back or an outside tap cannot close it; only the two buttons end
            // it.
            AlertDialog alertDialog = builder.setCancelable(false)
                    .setView(container)
                    .create();
            alertDialog.show();

            Linkify.addLinks(privacyDescText, Linkify.ALL);
            // From API 24 (N) the flag form of fromHtml is used; older versions only have the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                privacyDescText.setText(Html.fromHtml(getString(R.string.privacy_text), Html.FROM_HTML_MODE_LEGACY));
            } else {
                privacyDescText.setText(Html.fromHtml(getString(R.string.privacy_text)));
            }
            // LinkMovementMethod is what makes the links in the parsed HTML respond to taps.
            privacyDescText.setMovementMethod(LinkMovementMethod.getInstance());

            continueBtn.setOnClickListener(new PrivacyAcceptListener(this, alertDialog));
            quitBtn.setOnClickListener(new FinishAppListener(this));

            // A transparent window background lets the inflated layout supply the dialog's look.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

}
