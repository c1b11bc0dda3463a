package app.ads;

/**
 * Answers whether an interstitial shows now; a true answer means it is showing.
 */
public interface AdGate {

    boolean canShowAd();

}
