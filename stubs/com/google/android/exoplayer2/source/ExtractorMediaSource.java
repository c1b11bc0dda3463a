package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for the video player's file source: the Uri of the file to play.
 */
public final class ExtractorMediaSource implements MediaSource {

    public final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                Handler eventHandler, Object eventListener, String customCacheKey, int checkIntervalBytes) {
        this.uri = uri;
    }
}
