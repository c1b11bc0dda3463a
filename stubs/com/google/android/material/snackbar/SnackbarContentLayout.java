package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Material's snackbar content: its first child is the message, its second the action.
 */
public class SnackbarContentLayout extends LinearLayout {

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return (TextView) getChildAt(0);
    }

    public Button getActionView() {
        return (Button) getChildAt(1);
    }
}
