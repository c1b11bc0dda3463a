package com.google.android.material.snackbar;

/**
 * Stand-in for Material's bottom bar base, for its callback type f (obfuscated name kept).
 */
public abstract class BaseTransientBottomBar {

    /** Told when a bar shows (b) and when it goes (a, with the reason). */
    public abstract static class f<B> {

        public void a(B bar, int event) {
        }

        public void b(B bar) {
        }
    }
}
