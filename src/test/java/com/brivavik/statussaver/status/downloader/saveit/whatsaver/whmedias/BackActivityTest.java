/*
 * Drives BackActivity through four checks. Its rate image and native ad load, and the frame
 * empties when the screen is destroyed. Each button starts its share, store, policy or home
 * intent, and an unresolvable policy link ends in a toast. Exit finishes the screen.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BackActivityTest extends AppTest {

    @Test
    public void theRateImageAndTheNativeAdShowUntilTheScreenGoes() throws InterruptedException {
        ActivityController<BackActivity> screen = Robolectric.buildActivity(BackActivity.class).setup();
        BackActivity back = screen.get();
        ImageView rate = back.findViewById(R.id.rateGif);
        FrameLayout frame = back.findViewById(R.id.native_ad_frame);
        // Both the image and the native ad arrive asynchronously, so the test polls for up to 15
        // seconds rather than asserting at once.
        waitFor(() -> rate.getDrawable() != null && frame.getChildCount() == 1);
        assertNotNull(rate.getDrawable());
        assertEquals(1, frame.getChildCount());
        assertNotNull(back.nativeAd.loadedAd);
        assertFalse(back.getSupportActionBar().isShowing());

        // Taking the screen through pause, stop and destroy must remove the ad view, leaving the
        // frame empty.
        screen.pause().stop().destroy();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void theButtonsShareRateOpenThePolicyAndGoHome() {
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        String store = "details?id=" + back.getPackageName();
        back.findViewById(R.id.btnShare).performClick();
        // The share button starts a chooser, and the send intent it wraps travels in EXTRA_INTENT.
        Intent share = started(back).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/" + store, share.getStringExtra(Intent.EXTRA_TEXT));
        back.findViewById(R.id.rateGif).performClick();
        assertEquals(Uri.parse("market://" + store), started(back).getData());
        back.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(Uri.parse(back.getString(R.string.privacy_policy)), started(back).getData());

        // From here Robolectric fails any start whose intent no activity resolves, so the policy
        // link lands in the activity's toast instead.
        shadowOf(app()).checkActivities(true);
        back.findViewById(R.id.btnPrivacy).performClick();
        assertEquals("No Application found to open this link", ShadowToast.getTextOfLatestToast());
        back.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class.getName(), started(back).getComponent().getClassName());
        // Going home also finishes this screen.
        assertTrue(back.isFinishing());
    }

    @Test
    public void exitClosesTheTask() {
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        back.findViewById(R.id.btnExit).performClick();
        assertTrue(back.isFinishing());
    }
}
