/*
 * Launches the app as a launcher would: it asks the package manager for the launch intent and
 * builds the activity that intent names. After idling the main looper, it prints the application
 * class, the activity class and the texts of any dialog still showing. Nothing is asserted; the
 * output is only read.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host as a launcher does and prints what shows: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line then throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Dialog: " + (dialog != null && dialog.isShowing()
                ? texts(dialog.getWindow().getDecorView()) : "none"));
    }

    /**
     * Collects, depth first, each shown TextView that has text as "[text] " with newlines made
     * spaces, so a title and one button give "[Title] [OK] "; a plain View that is not a group
     * adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return view.isShown() && text.length() > 0 ? "[" + text.toString().replace('\n', ' ') + "] " : "";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
