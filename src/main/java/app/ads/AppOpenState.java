package app.ads;

/**
 * Whether an app-open ad is on screen.
 */
public final class AppOpenState {

    public static boolean isAdShowing = false;

}
