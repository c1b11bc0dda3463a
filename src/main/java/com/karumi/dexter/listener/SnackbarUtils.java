/*
 * Builds and shows a Snackbar by hand. It picks a parent view, inflates a content layout and sets
 * the message, duration, optional action and callback. It then updates the shared manager from
 * p.b() under that manager's lock. The bar takes effect only through that manager step, since no
 * show method is called on the Snackbar.
 */
package com.karumi.dexter.listener;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c.c.b.c.y.o;
import c.c.b.c.y.p;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    public static void show(View view, String message, int duration, String action, View.OnClickListener listener, BaseTransientBottomBar.f<Snackbar> callback) {
        int[] snackbarMaterialAttrs = Snackbar.s;

        // Walks up from view. A CoordinatorLayout, or the FrameLayout with the content id, is
        // taken at once. Any other FrameLayout is remembered and replaced by each FrameLayout
        // higher up, so the outermost one is used when neither stop is met.
        ViewGroup parent = null;
        do {
            if ((view instanceof CoordinatorLayout)) {
                parent = (ViewGroup) view;
                break;
            }
            if ((view instanceof FrameLayout)) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parentView = view.getParent();
                view = (parentView instanceof View) ? (View)parentView : null;
            }
        } while (view != null);

        if(parent == null){
            // Reached when neither view nor any ancestor is a CoordinatorLayout or FrameLayout,
            // and also when view is null.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        TypedArray attributes = parent.getContext().obtainStyledAttributes(snackbarMaterialAttrs);
        // Resource ids at attribute indexes 0 and 1 of the theme; -1 marks one that is unset.
        int maxWidthId = attributes.getResourceId(0, -1);
        int paddingStartId = attributes.getResourceId(1, -1);
        attributes.recycle();
        // The mtrl layout is inflated only when both ids are set; otherwise the design layout is
        // used.
        boolean hasContentExtraLayout = maxWidthId != -1 && paddingStartId != -1;

        SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                hasContentExtraLayout
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                parent,
                                false);
        Snackbar snackbar = new Snackbar(parent.getContext(), parent, content, content);

        ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getMessageView().setText(message);
        snackbar.h = duration;

        // The action is touched only when both text and listener are given. An empty text hides
        // the action and clears its listener.
        if (action != null && listener != null) {

            TextView actionView = ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView();

            if (TextUtils.isEmpty(action)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.u = false;
            } else {
                snackbar.u = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(action);
                actionView.setOnClickListener(
                        new o(snackbar, listener));
            }
        }

        if(callback != null){
            // The callback list is created on first use and then appended to, so earlier callbacks
            // stay.
            if (snackbar.p_2 == null) {
                snackbar.p_2 = new ArrayList<>();
            }
            snackbar.p_2.add(callback);
        }

        p manager = p.b();
        int duration1 = snackbar.i();
        p.b_2 callback1 = snackbar.r;
        // Under the lock on manager.b: when c(callback1) holds, the current record gets the new
        // duration. Its pending messages are then removed from the handler, g is called, and the
        // method returns without queuing anything.
        synchronized (manager.b) {
            if (manager.c(callback1)) {
                p.c_2 oldc = manager.d;

                oldc.b = duration1;

                manager.c.removeCallbacksAndMessages(oldc);
                manager.g(manager.d);
                return;
            }
            // Otherwise the next record is reused with the new duration when d(callback1) holds,
            // or replaced by a new one. If there is no current record or a(current, 4) fails, the
            // current record is dropped and h is called.
            if (manager.d(callback1)) {
                manager.e.b = duration1;
            } else {
                manager.e = new p.c_2(duration1, callback1);
            }
            p.c_2 current = manager.d;
            if (current == null || !manager.a(current, 4)) {
                manager.d = null;
                manager.h();
            }
        }
    }
}
