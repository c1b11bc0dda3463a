package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Stand-in for the video player's renderers; MediaPlayer renders.
 */
public final class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
