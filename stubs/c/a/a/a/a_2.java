package c.a.a.a;

/**
 * Stand-in for the ads SDK's size helper (obfuscated name kept as the app calls it).
 */
public final class a_2 {

    /** The height of a banner of the given width, scaled from a base size and rounded. */
    public static int b(int width, float baseWidth, float baseHeight) {
        return Math.round(width * baseHeight / baseWidth);
    }
}
