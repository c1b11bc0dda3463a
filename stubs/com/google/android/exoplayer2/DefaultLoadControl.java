package com.google.android.exoplayer2;

/**
 * Stand-in for the video player's load control; the stand-in player needs none.
 */
public final class DefaultLoadControl {
}
