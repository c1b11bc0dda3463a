/*
 * Ignores every argument; ExoPlayer's factory uses them.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Stand-in for the video player's factory.
 */
public final class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new SimpleExoPlayer();
    }
}
