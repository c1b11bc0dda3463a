package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for the video player's extractors; MediaPlayer reads the file itself.
 */
public final class DefaultExtractorsFactory {
}
