package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.c.b.c.y.p;

import java.util.List;

/**
 * Stand-in for Material's snackbar, with the members the app calls (obfuscated names kept): f is
 * its view, h its duration, u whether it has an action, p_2 its callbacks and r its link to the
 * manager p, which tells it when to show and when to go. Showing adds f to the parent at the
 * bottom; going removes it. Both happen on the main thread and are told to the callbacks.
 */
public final class Snackbar {

    /** The theme attributes of a snackbar's button and text; SnackbarUtils picks its layout by them. */
    public static final int[] s = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final FrameLayout f;
    public int h;
    public boolean u;
    public List<BaseTransientBottomBar.f<Snackbar>> p_2;
    private final ViewGroup parent;

    public final p.b_2 r = new p.b_2() {
        @Override
        public void a() {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    parent.addView(f, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                    if (p_2 != null) {
                        for (BaseTransientBottomBar.f<Snackbar> callback : p_2) {
                            callback.b(Snackbar.this);
                        }
                    }
                    p.b().shown(r);
                }
            });
        }

        @Override
        public void b(final int event) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    parent.removeView(f);
                    if (p_2 != null) {
                        for (BaseTransientBottomBar.f<Snackbar> callback : p_2) {
                            callback.a(Snackbar.this, event);
                        }
                    }
                    p.b().dismissed(r);
                }
            });
        }
    };

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        f = new FrameLayout(context);
        f.addView(content);
    }

    /** The duration the manager times. */
    public int i() {
        return h;
    }
}
