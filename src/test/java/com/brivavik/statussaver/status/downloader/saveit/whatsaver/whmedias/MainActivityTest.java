/*
 * Checks how MainActivity starts: the storage request with code 1, the rationale and denial
 * dialogs, and the settings round trip. It also checks the three icon tabs that appear after a
 * grant and switch pages, the banner size on several screen sizes, and the exit screen on back.
 * Results of the permission request are fed in by hand through onRequestPermissionsResult.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.fragments.ImagesFragment;
import app.fragments.SavedFragment;
import app.fragments.VideosFragment;
import app.listeners.BannerAdListener;

import c.c.b.b.a.m;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * setup() runs create, start and resume; the extra idle runs work posted during them, such as
     * dialogs.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void withoutPermissionItAsksWithCodeOneAndShowsNoTabs() {
        MainActivity main = start();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(STORAGE, request.requestedPermissions[0]);
        assertEquals(View.GONE, main.findViewById(R.id.tabLayout).getVisibility());
        assertNull(main.bannerAd);
    }

    @Test
    public void theRationaleGoesOnDenyAndAsksAgainOnAllow() {
        // With a rationale due, the activity shows its explanation dialog first and requests
        // nothing until the user allows.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        MainActivity main = start();
        android.app.AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage Access Required", shadowOf(rationale).getMessage());
        assertNull(shadowOf(main).getLastRequestedPermission());

        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(rationale.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
        // The same dialog object still holds its buttons after it was dismissed, so the allow path
        // is driven on it.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void aDenialOffersThisAppsSettingsOrCancel() {
        // Storage is granted before start here; the denial arrives only through the call below.
        grantStorage();
        MainActivity main = start();
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // This dialog is the androidx AlertDialog, which is not an android.app.AlertDialog and so
        // never comes from ShadowAlertDialog; it is fetched as the latest Dialog and cast.
        AlertDialog denial = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Allow Required Permissions", ((TextView) denial.findViewById(android.R.id.message)).getText());
        denial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(denial.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + main.getPackageName(), settings.intent.getDataString());
        // Feeding RESULT_OK back makes the activity log Success under the SettingIntent tag.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("Success", ShadowLog.getLogsForTag("SettingIntent").get(0).msg);

        // A second denial shows a fresh dialog; cancelling it closes it and opens no settings
        // screen.
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(second.isShowing());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void aGrantGivesThreeTabsWithTheirIconsThatSwitchPages() {
        MainActivity main = start();
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.icon);
            // getCreatedFromResId gives the resource the icon drawable was made from, which must
            // equal tabIcons entry i.
            assertEquals(main.tabIcons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        Object[] pages = {pager.getAdapter().instantiateItem(pager, 0), pager.getAdapter().instantiateItem(pager, 1),
                pager.getAdapter().instantiateItem(pager, 2)};
        assertTrue(pages[0] instanceof ImagesFragment);
        // assertSame on the class is needed because ImagesFragment and SavedFragment both extend
        // VideosFragment, so instanceof would accept them too.
        assertSame(VideosFragment.class, pages[1].getClass());
        assertTrue(pages[2] instanceof SavedFragment);

        // The custom view sits inside the tab view, and clicking that parent selects tab 2, which
        // moves the pager. The expected states are: first tab selected at start, then only the
        // third.
        boolean firstSelectedAtStart = tabs.getTabAt(0).getCustomView().isSelected();
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertArrayEquals(new boolean[]{true, false, false, true}, new boolean[]{firstSelectedAtStart,
                tabs.getTabAt(0).getCustomView().isSelected(), tabs.getTabAt(1).getCustomView().isSelected(),
                tabs.getTabAt(2).getCustomView().isSelected()});
    }

    @Test
    public void theBannerLoadsIntoItsFrameSizedByTheHeightRule() {
        grantStorage();
        // Each row gives a screen qualifier, then the banner's expected width and height. With no
        // density qualifier Robolectric uses mdpi, where one dp is one pixel, so the width equals
        // the screen width in dp.
        String[][] sizes = {{"w700dp-h800dp", "700", "87"}, {"w640dp-h800dp", "640", "81"}, {"w500dp-h300dp", "500", "50"}};
        for (String[] size : sizes) {
            RuntimeEnvironment.setQualifiers(size[0]);
            MainActivity main = start();
            assertSame(main.bannerFrame, main.bannerAd.getParent());
            assertEquals(View.VISIBLE, main.bannerFrame.getVisibility());
            assertEquals(Integer.parseInt(size[1]), main.bannerAd.getLayoutParams().width);
            assertEquals(Integer.parseInt(size[2]), main.bannerAd.getLayoutParams().height);
        }
    }

    @Test
    public void aFailedBannerShowsTheContainerAndBackOpensTheExitScreen() {
        grantStorage();
        MainActivity main = start();
        // Calls the listener's c directly with an m built from code 3 and No fill, without waiting
        // for a real load.
        new BannerAdListener(main).c(new m(3, "No fill"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner_ad_container).getVisibility());

        // Back opens BackActivity.
        main.onBackPressed();
        assertEquals(BackActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
