/*
 * Drives the launch activity Splash under Robolectric through its consent dialog and its ad step.
 * The first two tests start with no stored consent: Continue must store "privacy_accepted" in the
 * preferences named after the app, and Quit must finish without storing it. The last two call
 * consent() first, so the launch goes straight to the ad step, where MainActivity opens either
 * when the shown ad closes or at once.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTest {

    @Test
    public void firstRunAsksForConsentAndContinueStoresIt() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so a back press or an outside tap cannot get past the
        // choice.
        assertFalse(shadowOf(dialog).isCancelable());
        TextView text = dialog.findViewById(R.id.privacy_desc_text_view);
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals("https://example.com/privacy", links[0].getURL());
        // Without LinkMovementMethod the URLSpan is drawn as a link but tapping it does nothing.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);

        dialog.findViewById(R.id.continue_button).performClick();
        idle();
        assertTrue(app().getSharedPreferences(app().getString(R.string.app_name), Context.MODE_PRIVATE)
                .getBoolean("privacy_accepted", false));
        assertFalse(dialog.isShowing());
        assertTrue(splash.isDestroyed());
    }

    @Test
    public void quitClosesTheTask() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.quit_button).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(splash.preferences.getBoolean("privacy_accepted", false));
    }

    @Test
    public void afterConsentTheAdShowsAndItsCloseOpensMain() throws InterruptedException {
        consent();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The ad arrives through posted work, so the test polls for it before checking that no
        // activity was started yet.
        waitFor(() -> shownAd() != null);
        assertNotNull(shownAd());
        assertNull(started(splash));

        closeAd();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoAdDueMainOpensAtOnce() throws InterruptedException {
        consent();
        // With the counter at 1 no ad is due on this launch, so no ad appears and MainActivity
        // starts.
        AdManager.adCount = 1;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(splash::isFinishing);
        assertNull(shownAd());
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }
}
