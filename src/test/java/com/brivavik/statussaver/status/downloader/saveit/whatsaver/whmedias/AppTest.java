package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;

import app.ads.AdManager;
import app.ads.AppOpenState;
import app.storage.StatusPaths;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the app's tests share: the app as the host made it, and the moves of a user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshCountsAndFolders() throws IOException {
        AdManager.adCount = 0;
        AppOpenState.isAdShowing = false;
        for (File dir : new File[]{StatusPaths.statusDir, StatusPaths.statusDirAndroid11, StatusPaths.statusSaveDir}) {
            FileUtils.deleteDirectory(dir);
        }
        // The host makes new external storage for each test; pinned where the app first found it, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(StatusPaths.statusSaveDir.getParentFile().toPath());
    }

    static File write(File dir, String name) throws IOException {
        File file = new File(dir, name);
        FileUtils.writeStringToFile(file, name, StandardCharsets.UTF_8);
        return file;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void consent() {
        app().getSharedPreferences(app().getString(R.string.app_name), Context.MODE_PRIVATE)
                .edit().putBoolean("privacy_accepted", true).commit();
    }

    static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main thread run, and real time pass, until the condition holds (at most 15 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    /** The test ad on screen, or null. */
    static AlertDialog shownAd() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static void closeAd() {
        shownAd().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The file name another app finds behind the stream a send intent carries. */
    static String sentName(Intent sent) {
        Robolectric.setupContentProvider(FileProvider.class);
        try (Cursor found = app().getContentResolver().query(sent.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            found.moveToFirst();
            return found.getString(found.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
    }
}
