package com.google.android.exoplayer2.source;

/**
 * Stand-in for the video player's media source.
 */
public interface MediaSource {
}
