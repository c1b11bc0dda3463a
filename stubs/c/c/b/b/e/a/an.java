package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK's ad orientation (obfuscated name kept as the app calls it).
 */
public final class an {

    public final int orientation;

    public an(int orientation) {
        this.orientation = orientation;
    }
}
