/*
 * Each setPlayer call adds another surface for the MediaPlayer's picture; ExoPlayer's view reuses
 * one surface made when constructed.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stand-in for the video player's view: a surface that shows what the player's MediaPlayer plays.
 */
public final class PlayerView extends FrameLayout {

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(final SimpleExoPlayer player) {
        SurfaceView surface = new SurfaceView(getContext());
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.mediaPlayer.setDisplay(null);
            }
        });
        addView(surface);
    }
}
