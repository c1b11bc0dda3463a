/*
 * Opens MainActivity with storage granted and checks its three ViewPager tabs (images, videos and
 * saved) against files written into the StatusPaths folders before the page is built. page()
 * builds the activity and returns one tab's fragment, tap() clicks a child view in one row of that
 * fragment's list, and sent() unwraps a chooser to reach the share or repost intent. Several tests
 * set main.interstitialAd to null so that a tap acts at once. One test keeps the ad to check that
 * a video action waits for it to close.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.fragments.ImagesFragment;
import app.fragments.SavedFragment;
import app.fragments.VideosFragment;
import app.storage.StatusPaths;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StatusTabsTest extends AppTest {

    private MainActivity main;

    /**
     * Builds MainActivity only when main is null, granting storage before the build. It then
     * selects the tab at position and searches the attached fragments by exact class, returning
     * null if none matches. The == match matters because tap() accepts the images and saved pages
     * as VideosFragment, so they are VideosFragment subclasses, and instanceof would confuse them.
     */
    private <T extends Fragment> T page(Class<T> type, int position) {
        if (main == null) {
            grantStorage();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position);
        // The tab switch is settled before the fragment list is read, so the selected page is
        // attached.
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void tap(VideosFragment page, int row, int id) {
        RecyclerView list = page.requireView().findViewById(R.id.status_image);
        // findViewByPosition returns only rows already laid out; the lists in these tests hold at
        // most a few files.
        list.getLayoutManager().findViewByPosition(row).findViewById(id).performClick();
        idle();
    }

    /** The chooser's or the direct send intent last started. */
    private Intent sent() {
        Intent intent = started(main);
        // Shares may arrive wrapped in a chooser or started directly. Unwrapping lets every
        // assertion read type, package and name from the target intent itself.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void theImagesTabListsImagesInTwoColumnsAndActsOnThem() throws IOException {
        File jpg = write(StatusPaths.statusDir, "a.jpg");
        write(StatusPaths.statusDir, "b.png");
        write(StatusPaths.statusDir, "c.mp4");
        // Neither the video nor .nomedia may count toward the images tab; the count below expects
        // just a.jpg and b.png.
        write(StatusPaths.statusDir, ".nomedia");
        ImagesFragment images = page(ImagesFragment.class, 0);
        main.interstitialAd = null;
        assertEquals(2, images.clips.size());
        assertTrue(images.clips.contains(jpg));
        RecyclerView list = images.requireView().findViewById(R.id.status_image);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, images.emptyView.getVisibility());

        // Row order is taken from the fragment's list rather than assumed from the file names.
        String first = images.clips.get(0).getPath();
        tap(images, 0, R.id.statusImages);
        Intent view = started(main);
        assertEquals(ViewMediaActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(first, view.getStringExtra("filePath"));
        assertEquals("images", view.getStringExtra("whichFrag"));

        tap(images, 0, R.id.shareMedia);
        assertEquals("image/*", sent().getType());
        tap(images, 0, R.id.reStatus);
        Intent repost = sent();
        // A repost targets one app's package directly and carries the tapped file under its own
        // name.
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(new File(first).getName(), sentName(repost));
        tap(images, 0, R.id.downloadMedia);
        // A download copies into statusSaveDir under the same file name and confirms with a
        // "Saved" toast.
        assertTrue(new File(StatusPaths.statusSaveDir, new File(first).getName()).exists());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStatusFolderFallsBackToAndroid11sAndElseSaysSo() throws IOException {
        File clip = write(StatusPaths.statusDirAndroid11, "a.mp4");
        // Only the Android 11 folder exists here, so the videos tab must read from it.
        assertEquals(Arrays.asList(clip), page(VideosFragment.class, 1).clips);

        FileUtils.deleteDirectory(StatusPaths.statusDirAndroid11);
        // Resetting main makes page() build a fresh activity, which scans again with both folders
        // now missing.
        main = null;
        assertTrue(page(VideosFragment.class, 1).clips.isEmpty());
        assertEquals("No status were found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyStatusFolderShowsTheEmptyImageUntilARefreshFindsAClip() throws Exception {
        // The folder exists but is empty, which is the case the empty image covers, unlike the
        // missing-folder toast above.
        assertTrue(StatusPaths.statusDir.mkdirs());
        VideosFragment videos = page(VideosFragment.class, 1);
        assertTrue(videos.clips.isEmpty());
        assertEquals(View.VISIBLE, videos.emptyView.getVisibility());

        File added = write(StatusPaths.statusDir, "b.mp4");
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads mListener
        // and calls onRefresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting the spinner on first means the later isRefreshing() false shows the refresh
        // itself turned it off.
        videos.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(videos.refreshLayout)).onRefresh();
        assertEquals(Arrays.asList(added), videos.clips);
        assertEquals(1, videos.clipsAdapter.getItemCount());
        assertFalse(videos.refreshLayout.isRefreshing());
        assertEquals(View.GONE, videos.emptyView.getVisibility());
    }

    @Test
    public void videosComeFromEverySubfolderDeepestFirst() throws IOException {
        File top = write(StatusPaths.statusDir, "x.mp4");
        File middle = write(new File(StatusPaths.statusDir, "sub"), "y.mp4");
        File deep = write(new File(StatusPaths.statusDir, "sub/deeper"), "z.mp4");
        // The expected list leaves out w.MP4 and v.jpg, so only a lowercase .mp4 name counts as a
        // video.
        write(StatusPaths.statusDir, "w.MP4");
        write(StatusPaths.statusDir, "v.jpg");
        // Nested files come first: sub/deeper/z.mp4, then sub/y.mp4, then the top-level x.mp4.
        assertEquals(Arrays.asList(deep, middle, top), page(VideosFragment.class, 1).clips);
    }

    @Test
    public void aVideoActionWaitsForTheAdAndRunsOnceWhenItCloses() throws IOException {
        File clip = write(StatusPaths.statusDir, "a.mp4");
        VideosFragment videos = page(VideosFragment.class, 1);
        tap(videos, 0, R.id.shareMedia);
        // The ad is kept here, so the share tap shows it and starts nothing until it closes.
        assertNotNull(shownAd());
        assertNull(started(main));

        closeAd();
        Intent share = sent();
        assertEquals("video/*", share.getType());
        assertEquals("a.mp4", sentName(share));
        // A second read finds no other started intent, so the parked action ran once. adCount ends
        // at 1, and pendingPosition returns to -1, clearing the parked row.
        assertNull(started(main));
        assertEquals(1, app.ads.AdManager.adCount);
        assertEquals(-1, videos.pendingPosition);
    }

    @Test
    public void aVideoDownloadCopiesItWithAMediaStoreRowAndRepostAndTapWork() throws IOException {
        write(StatusPaths.statusDir, "a.mp4");
        VideosFragment videos = page(VideosFragment.class, 1);
        main.interstitialAd = null;
        tap(videos, 0, R.id.downloadMedia);
        File copy = new File(StatusPaths.statusSaveDir, "a.mp4");
        // The written file's text is its own name, so matching text shows the bytes were copied.
        assertEquals("a.mp4", FileUtils.readFileToString(copy, StandardCharsets.UTF_8));
        // The copy is also inserted into the content resolver, with its path in the _data column
        // of the first insert.
        assertEquals(copy.getPath(), shadowOf(main.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString("_data"));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        tap(videos, 0, R.id.reStatus);
        assertEquals("com.whatsapp", sent().getPackage());
        tap(videos, 0, R.id.videosCard);
        assertEquals("videos", started(main).getStringExtra("whichFrag"));

    }

    @Test
    public void theSavedTabMarksVideosAndDeletesFromListAndDisk() throws IOException {
        File picture = write(StatusPaths.statusSaveDir, "p.jpg");
        File clip = write(StatusPaths.statusSaveDir, "q.mp4");
        SavedFragment saved = page(SavedFragment.class, 2);
        main.interstitialAd = null;
        assertEquals(2, saved.clips.size());
        RecyclerView list = saved.requireView().findViewById(R.id.status_image);
        for (int row = 0; row < 2; row++) {
            // The row order is not fixed, so each row's expected play icon is worked out from the
            // file it holds.
            boolean video = saved.clips.get(row).equals(clip);
            View playIcon = list.getLayoutManager().findViewByPosition(row).findViewById(R.id.playIcon);
            assertEquals(video ? View.VISIBLE : View.GONE, playIcon.getVisibility());
        }
        int videoRow = saved.clips.indexOf(clip);
        tap(saved, videoRow, R.id.imageView);
        assertEquals("saved", started(main).getStringExtra("whichFrag"));
        tap(saved, videoRow, R.id.shareMedia);
        assertEquals("video/*", sent().getType());
        // 1 - videoRow is the other row, the picture: row 1 when the video is row 0, and row 0
        // when it is row 1.
        tap(saved, 1 - videoRow, R.id.reStatus);
        assertEquals("image/*", sent().getType());

        // Deleting removes the file from disk and from both the list and the adapter, leaving only
        // p.jpg.
        tap(saved, videoRow, R.id.deleteFile);
        assertFalse(clip.exists());
        assertEquals(Arrays.asList(picture), saved.clips);
        assertEquals(1, saved.clipsAdapter.getItemCount());
    }
}
