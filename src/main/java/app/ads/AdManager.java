package app.ads;

/**
 * The count of ad-gated taps, shared by every screen. An interstitial may show on the first tap
 * after start and then on every AD_INTERVAL-th tap.
 */
public final class AdManager {

    public static final int AD_INTERVAL = 3;

    public static int adCount = 0;

}
