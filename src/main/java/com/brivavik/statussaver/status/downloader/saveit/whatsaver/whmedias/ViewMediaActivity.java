/*
 * Shows one status file, named by the "filePath" intent extra, either as an image through Glide or
 * as a video through ExoPlayer, chosen by the MIME type guessed from its name. The "whichFrag"
 * extra says which list the file came from, and it drives both whether the download button shows
 * and how a download is written. performAction handles the download, re-post to WhatsApp and share
 * buttons. It and onBackPressed first ask the interstitial loader to show an ad, and when one
 * shows they record the pending view or back press and return without acting. The player exists
 * only for videos and is paused, resumed and released with the activity lifecycle.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ScanCompletedListener;
import app.listeners.ViewMediaCloseListener;
import app.ads.InterstitialLoader;
import app.listeners.actions.StatusActions;
import app.storage.StatusPaths;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

import org.apache.commons.io.FileUtils;

public class ViewMediaActivity extends AppCompatActivity {

    public PlayerView playerView;
    public ImageView imageView, downloadButton;
    public String mediaPath, fragmentName;
    public File mediaFile;
    public SimpleExoPlayer player;
    /**
     * Built in onCreate with a ViewMediaCloseListener; each showAd call in this class can take the
     * place of the action that triggered it.
     */
    public InterstitialLoader adManager;
    /**
     * Holds the tapped button when an ad took the tap, so that button's action has not run yet.
     */
    public View pendingView;
    /**
     * Set when a back press was consumed by a showing ad instead of leaving the screen.
     */
    public boolean backPending = false;

    /**
     * The MIME type comes from the file extension alone, e.g. "a.jpg" gives "image/jpeg" and
     * returns true; an unknown or missing extension gives null and returns false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    /**
     * Same rule as isImageFile with the "video" prefix, so "clip.mp4" gives "video/mp4". A name
     * matching neither check leaves both the image and player views hidden.
     */
    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * When showAd returns true, the back press is consumed and only flagged; otherwise the
     * activity closes normally.
     */
    @Override
    public void onBackPressed() {
        if (adManager != null) {
            if (adManager.showAd()) {
                backPending = true;
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_media);

        // getSupportActionBar returns null when the theme has no action bar, and the resulting
        // exception is swallowed so the screen still opens.
        try {
            // Hide the action bar
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.hide();
        } catch (Exception ex) {
            // do nothing
        }

        adManager = new InterstitialLoader(new ViewMediaCloseListener(this), this, getString(R.string.inter_iddd), false);

        imageView = findViewById(R.id.anImage);
        playerView = findViewById(R.id.simpleExoPlayer);
        downloadButton = findViewById(R.id.downloadMedia);
        ImageView shareButton = findViewById(R.id.shareMedia);
        ImageView reStatusButton = findViewById(R.id.reStatus);

        // Both extras must be present, since new File and matches throw on null.
        mediaFile = new File(getIntent().getStringExtra("filePath"));
        fragmentName = getIntent().getStringExtra("whichFrag");
        // matches needs the whole string to equal "saved"; files from the saved list get no
        // download button.
        if (fragmentName.matches("saved")) {
            downloadButton.setVisibility(View.GONE);
        }

        // String.valueOf on a File gives its path, which the type checks below read.
        mediaPath = String.valueOf(mediaFile);
        if (isImageFile(mediaPath)) {
            imageView.setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(ViewMediaActivity.this);
            requestManager.load(mediaFile.toString()).into(imageView);
        }

        // The player is created only here, so for images it stays null and the lifecycle methods
        // skip it.
        if (isVideoFile(mediaPath)) {
            playerView.setVisibility(View.VISIBLE);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            // create a player instance
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(ViewMediaActivity.this);
            DefaultLoadControl defaultLoadControl = new DefaultLoadControl();
            player = ExoPlayerFactory.newSimpleInstance(ViewMediaActivity.this, renderersFactory, trackSelector,
                    defaultLoadControl);

            // Builds a user agent of the form AppName/version (Linux;Android release)
            // ExoPlayerLib/2.10.1, with "?" as the version when the package info lookup fails.
            String userAgent;
            try {
                String packageName = getPackageName();
                PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
                userAgent = getString(R.string.app_name) + "/" + info.versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.10.1";
            } catch (PackageManager.NameNotFoundException e) {
                userAgent = getString(R.string.app_name) + "/" + "?" + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.10.1";
            }

            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(ViewMediaActivity.this, userAgent);
            String myFilePath = mediaFile.toString();
            // A bare path parses to a URI with no scheme, which the default data source reads as a
            // local file.
            Uri mp4VideoUri = Uri.parse(myFilePath);
            Log.d("myFilePath", mp4VideoUri.toString());
            // This is the MediaSource representing the media to be played
            MediaSource videoSource = new ExtractorMediaSource(mp4VideoUri, dataSourceFactory, new DefaultExtractorsFactory(), null, null, null, 1024 * 1024);
            // prepare the player with the source
            player.prepare(videoSource);
            // start play when ready
            player.setPlayWhenReady(true);
            // prepare the playerView with the player
            playerView.setPlayer(player);
        }
    }

    @Override
    public void onPause() {
        // Playback stops while the activity is in the background and restarts on return, without
        // rebuilding the player.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The player holds its decoders and buffers until it is released.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    public void performAction(View view) {
        // Every case except the video share first offers an ad; when showAd returns true, the view
        // is kept in pendingView and nothing else runs on this tap.
        switch (view.getId()) {
            case R.id.downloadMedia:
                if (adManager != null) {
                    if (adManager.showAd()) {
                        pendingView = view;
                        return;
                    }
                }
                // The branch follows whichFrag, not the file's type. "images" decodes the file and
                // writes it back as JPEG at quality 100 under the same name in
                // StatusPaths.statusSaveDir, creating the directory first if needed; any value
                // other than "images" or "videos" saves nothing.
                if (fragmentName.matches("images")) {
                    Bitmap bitmap = BitmapFactory.decodeFile(mediaFile.getPath());
                    File newPath = StatusPaths.statusSaveDir;
                    if (!newPath.exists())
                        newPath.mkdirs();
                    File file = new File(newPath, mediaFile.getName());
                    // An image that cannot be decoded or written leaves no file behind.
                    try (OutputStream fOut = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                        Toast.makeText(ViewMediaActivity.this, "Saved", Toast.LENGTH_SHORT).show();
                        // The scanner broadcast lets the gallery list the new file.
                        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        scan.setData(contentUri);
                        ViewMediaActivity.this.sendBroadcast(scan);
                    } catch (Exception e) {
                        file.delete();
                        Toast.makeText(ViewMediaActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (fragmentName.matches("videos")) {
                    File newPath = StatusPaths.statusSaveDir;
                    if (!newPath.exists())
                        newPath.mkdirs();

                    try {
                        // copy the video into the save directory, keeping its name
                        FileUtils.copyFileToDirectory(mediaFile, newPath);
                        // The copy is registered in MediaStore by hand: DATA points at the copy's
                        // path (the save directory plus the original name, where
                        // copyFileToDirectory writes it), the MIME type is fixed to video/mp4 and
                        // DATE_TAKEN is the save time.
                        ContentValues values = new ContentValues();
                        long currentTime = System.currentTimeMillis();
                        values.put(MediaStore.Video.Media.DATE_TAKEN, currentTime);
                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                        values.put(MediaStore.Video.Media.DATA, newPath.toString() + "/" + mediaFile.getName());
                        ViewMediaActivity.this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        Toast.makeText(ViewMediaActivity.this, "Saved", Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.reStatus:
                if (adManager != null) {
                    if (adManager.showAd()) {
                        pendingView = view;
                        return;
                    }
                }
                Uri uri = StatusActions.uri(this, mediaFile);
                Intent whatIntent = new Intent();
                whatIntent.setAction(Intent.ACTION_SEND);
                // setPackage limits the send to the WhatsApp app; if that app is absent,
                // startActivity throws ActivityNotFoundException, which is caught below.
                whatIntent.setPackage("com.whatsapp");
                whatIntent.putExtra(Intent.EXTRA_STREAM, uri);
                whatIntent.setType(isVideoFile(mediaPath) ? "video/*" : "image/*");
                // Grants the receiving app read access to the URI from StatusActions.uri for this
                // send.
                whatIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(whatIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ViewMediaActivity.this, "Install WhatsApp", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.shareMedia:
                // Only image shares are gated by an ad; video shares go straight to the scanner.
                if (isImageFile(mediaPath)) {
                    if (adManager != null) {
                        if (adManager.showAd()) {
                            pendingView = view;
                            return;
                        }
                    }
                    Log.d("whichType", "image");
                    Bitmap share_bitmap = BitmapFactory.decodeFile(mediaFile.getPath());
                    Intent share_intent = new Intent(Intent.ACTION_SEND);
                    share_intent.setType("image/*");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    share_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // insertImage copies the bitmap into MediaStore with the title "Status
                    // Downloader" and returns the new entry's URI as a string, which becomes the
                    // shared stream.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), share_bitmap, "Status Downloader", null);
                    Uri imageUri = Uri.parse(path);
                    share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(share_intent, "Select"));
                } else if (isVideoFile(mediaPath)) {
                    Log.d("whichType", "video");
                    String[] filePathStrings = {mediaFile.toString()};
                    // The video path is scanned into MediaStore, and completion is reported to a
                    // ScanCompletedListener built with this activity.
                    MediaScannerConnection.scanFile(ViewMediaActivity.this, filePathStrings, null, new ScanCompletedListener(this));
                }
        }
    }

}
