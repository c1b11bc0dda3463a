package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

/**
 * Stand-in for the video player: hands the file the source's Uri names on to
 * android.media.MediaPlayer. A file that cannot be prepared is logged and does not play.
 */
public final class SimpleExoPlayer {

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    public void prepare(MediaSource source) {
        try {
            mediaPlayer.setDataSource(((ExtractorMediaSource) source).uri.getPath());
            mediaPlayer.prepare();
            prepared = true;
            setPlayWhenReady(playWhenReady);
        } catch (IOException e) {
            Log.e("SimpleExoPlayer", "Cannot play " + ((ExtractorMediaSource) source).uri, e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        mediaPlayer.release();
    }
}
