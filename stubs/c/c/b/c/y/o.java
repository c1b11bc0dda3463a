package c.c.b.c.y;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stand-in for Material's snackbar action listener (obfuscated name kept as the app calls it):
 * runs the app's listener, then the snackbar goes.
 */
public final class o implements View.OnClickListener {

    /** The reason told to the callbacks when the action was tapped. */
    public static final int DISMISS_EVENT_ACTION = 1;

    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        p.b().dismiss(snackbar.r, DISMISS_EVENT_ACTION);
    }
}
