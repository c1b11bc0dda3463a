/*
 * Checks SnackbarUtils.show. It attaches to the nearest CoordinatorLayout above the anchor,
 * otherwise to the content frame, and refuses a view with neither. It sets the message and an
 * optional action, keeps the given duration, and replaces a snackbar already shown. The shared
 * callback records each event in events, so order and dismiss codes compare as one string.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.listener.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class SnackbarUtilsTest extends AppTest {

    private final List<String> events = new ArrayList<>();
    /**
     * b adds shown, and a adds gone with the dismiss event. The tests expect 1 when the action is
     * tapped, 2 on timeout and 4 when a newer snackbar replaces it: Snackbar's action, timeout and
     * consecutive codes.
     */
    private final BaseTransientBottomBar.f<Snackbar> callback = new BaseTransientBottomBar.f<Snackbar>() {
        @Override
        public void a(Snackbar bar, int event) {
            events.add("gone " + event);
        }

        @Override
        public void b(Snackbar bar) {
            events.add("shown");
        }
    };

    /** A view inside the given layouts, nested in that order, inside an activity's content frame. */
    private static View anchorInside(ViewGroup... layouts) {
        // BackActivity only supplies a real window with a content frame, and each given layout is
        // nested inside the one before.
        Activity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        ViewGroup parent = activity.findViewById(android.R.id.content);
        for (ViewGroup layout : layouts) {
            parent.addView(layout);
            parent = layout;
        }
        View anchor = new View(activity);
        parent.addView(anchor);
        return anchor;
    }

    private static SnackbarContentLayout content(ViewGroup parent) {
        // The snackbar is the last child added to the parent, and its first child is the content
        // layout holding the message and action views.
        return (SnackbarContentLayout) ((ViewGroup) parent.getChildAt(parent.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void itShowsOnTheNearestCoordinatorAndItsActionRunsAndEndsIt() {
        CoordinatorLayout coordinator = new CoordinatorLayout(app());
        View anchor = anchorInside(coordinator, new FrameLayout(app()));
        List<View> tapped = new ArrayList<>();
        SnackbarUtils.show(anchor, "Saved", 5000, "Undo", tapped::add, callback);
        idle();
        // Two children, the FrameLayout and the snackbar, show the coordinator was chosen even
        // though the anchor's direct parent is a FrameLayout.
        assertEquals(2, coordinator.getChildCount());
        SnackbarContentLayout content = content(coordinator);
        assertEquals("Saved", content.getMessageView().getText().toString());
        TextView action = content.getActionView();
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Undo", action.getText().toString());
        assertEquals("[shown]", events.toString());

        // Tapping the action passes the action view to the listener and dismisses with event 1.
        action.performClick();
        idle();
        assertSame(action, tapped.get(0));
        assertEquals(1, coordinator.getChildCount());
        assertEquals("[shown, gone 1]", events.toString());
    }

    @Test
    public void withoutACoordinatorItUsesTheContentFrameAndGoesAfterItsDuration() {
        View anchor = anchorInside(new LinearLayout(app()), new FrameLayout(app()));
        ViewGroup contentFrame = anchor.getRootView().findViewById(android.R.id.content);
        int before = contentFrame.getChildCount();
        // An empty action text leaves the action view gone.
        SnackbarUtils.show(anchor, "Deleted", 1000, "", v -> { }, callback);
        idle();
        assertEquals(before + 1, contentFrame.getChildCount());
        assertEquals(View.GONE, content(contentFrame).getActionView().getVisibility());

        // The snackbar is still present after 999 ms and gone one ms later, so the 1000 ms
        // duration is kept exactly.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(before + 1, contentFrame.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(before, contentFrame.getChildCount());
        assertEquals("[shown, gone 2]", events.toString());
    }

    @Test
    public void aNewSnackbarTakesThePlaceOfTheShownOne() {
        View anchor = anchorInside();
        ViewGroup contentFrame = anchor.getRootView().findViewById(android.R.id.content);
        // Only the first snackbar has a callback, so the second adds no shown event, and the first
        // reports gone 4 when replaced.
        SnackbarUtils.show(anchor, "First", 5000, null, null, callback);
        idle();
        SnackbarUtils.show(anchor, "Second", 5000, null, null, null);
        idle();
        assertEquals("Second", content(contentFrame).getMessageView().getText().toString());
        assertEquals("[shown, gone 4]", events.toString());
    }

    @Test
    public void noFittingParentIsRefused() {
        LinearLayout detached = new LinearLayout(app());
        detached.addView(new TextView(app()));
        try {
            // A detached LinearLayout is neither a coordinator nor inside a content frame, so show
            // throws IllegalArgumentException; the AssertionError below is not caught by that
            // handler.
            SnackbarUtils.show(detached.getChildAt(0), "Nowhere", 1000, null, null, null);
            throw new AssertionError("no exception");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("No suitable parent"));
        }
    }
}
