package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stand-in for the video player's data source factory; MediaPlayer reads the file itself.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
