package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for the video player's data source; MediaPlayer reads the file itself.
 */
public interface DataSource {

    interface Factory {
    }
}
