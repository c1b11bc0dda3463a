/*
 * Opens ViewMediaActivity on one file, with the "filePath" and "whichFrag" extras the tabs send,
 * and checks how it shows, saves, shares and reposts images and videos. It also checks how a shown
 * ad holds back a tap or a back press until closeAd(). open() keeps the activity controller in a
 * static field so that a test can destroy the activity later. Most tests null adManager so the
 * buttons act at once; the last two keep it to see the parking.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.ads.AdManager;
import app.listeners.ScanCompletedListener;
import app.storage.StatusPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ViewMediaTest extends AppTest {

    private static ActivityController<ViewMediaActivity> controller;

    private static ViewMediaActivity open(File file, String whichFrag) {
        Intent intent = new Intent(app(), ViewMediaActivity.class)
                .putExtra("filePath", file.getPath()).putExtra("whichFrag", whichFrag);
        controller = Robolectric.buildActivity(ViewMediaActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Writes a real 4x4 PNG rather than text, so the viewer has an image it can decode and
     * re-encode.
     */
    private static File picture() throws IOException {
        File file = new File(StatusPaths.statusDir, "a.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Share goes through a chooser, so the type and stream are read from the intent it wraps.
     */
    private static Intent chosen(ViewMediaActivity viewer) {
        return started(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void anImageShowsAndIsSavedAsJpegSharedAndReposted() throws IOException {
        ViewMediaActivity viewer = open(picture(), "images");
        viewer.adManager = null;
        assertEquals(View.VISIBLE, viewer.imageView.getVisibility());
        assertEquals(View.GONE, viewer.playerView.getVisibility());

        viewer.downloadButton.performClick();
        byte[] saved = FileUtils.readFileToByteArray(new File(StatusPaths.statusSaveDir, "a.png"));
        // 0xFF 0xD8 is the JPEG start-of-image marker: the saved copy is re-encoded as JPEG even
        // though it keeps the .png name.
        assertEquals((byte) 0xFF, saved[0]);
        assertEquals((byte) 0xD8, saved[1]);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The save is announced through a media-scanner broadcast whose data is the copied file's
        // URI.
        Intent scan = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(StatusPaths.statusSaveDir, "a.png")), scan.getData());

        viewer.findViewById(R.id.shareMedia).performClick();
        Intent share = chosen(viewer);
        assertEquals("image/*", share.getType());
        // The image is shared as a content URI, not a file URI.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // With activity checking on, starting an intent that no installed activity resolves
        // throws. The repost therefore falls back to its install toast.
        shadowOf(app()).checkActivities(true);
        viewer.findViewById(R.id.reStatus).performClick();
        assertEquals("Install WhatsApp", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoPlaysThroughMediaPlayerAndIsSavedAndShared() throws IOException {
        File clip = write(StatusPaths.statusDir, "v.mp4");
        // ShadowMediaPlayer needs media info registered for the path, here a 1000 ms duration with
        // no preparation delay, before the player can prepare and reach STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ViewMediaActivity viewer = open(clip, "videos");
        viewer.adManager = null;
        assertEquals(View.VISIBLE, viewer.playerView.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(viewer.player.mediaPlayer).getState());

        viewer.downloadButton.performClick();
        File copy = new File(StatusPaths.statusSaveDir, "v.mp4");
        assertTrue(copy.exists());
        assertEquals(copy.getPath(), shadowOf(viewer.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString("_data"));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.shareMedia).performClick();
        // A video share first hands the file to the media scanner. The test then delivers the scan
        // result itself, with its own content URI, which the chooser must carry as the stream.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(clip.getPath()));
        Uri scanned = Uri.parse("content://media/external/video/media/7");
        new ScanCompletedListener(viewer).onScanCompleted(clip.getPath(), scanned);
        idle();
        assertEquals(scanned, chosen(viewer).getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.reStatus).performClick();
        Intent repost = started(viewer);
        assertEquals("video/*", repost.getType());
        assertEquals("v.mp4", sentName(repost));
        controller.destroy();
        // Destroying the activity releases its player, which leaves it in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(viewer.player.mediaPlayer).getState());
    }

    @Test
    public void savedFilesHaveNoDownloadButton() throws IOException {
        // A file opened from the saved tab is already saved, so there is nothing to download.
        assertEquals(View.GONE, open(picture(), "saved").downloadButton.getVisibility());
    }

    @Test
    public void aShownAdParksTheTappedViewUntilItCloses() throws IOException {
        File picture = picture();
        ViewMediaActivity viewer = open(picture, "images");
        viewer.downloadButton.performClick();
        assertNotNull(shownAd());
        // The tapped button is parked in pendingView, and no copy exists until the ad closes.
        assertSame(viewer.downloadButton, viewer.pendingView);
        assertFalse(new File(StatusPaths.statusSaveDir, "a.png").exists());

        closeAd();
        assertTrue(new File(StatusPaths.statusSaveDir, "a.png").exists());
        assertNull(viewer.pendingView);
        // Closing the ad replays the parked click, clears pendingView and leaves adCount at 1.
        assertEquals(1, AdManager.adCount);
    }

    @Test
    public void aShownAdParksTheBackPressUntilItCloses() throws IOException {
        ViewMediaActivity viewer = open(picture(), "images");
        viewer.onBackPressed();
        assertNotNull(shownAd());
        // The back press is parked too, and the activity finishes only after the ad closes.
        assertTrue(viewer.backPending);
        assertFalse(viewer.isFinishing());

        closeAd();
        assertTrue(viewer.isFinishing());
        assertFalse(viewer.backPending);
        assertNull(shownAd());
    }
}
