package app.ads;

/**
 * Told once a shown interstitial has closed, so the screen can go on with what it put off.
 */
public interface AdShownCallback {

    void onProceed();

}
