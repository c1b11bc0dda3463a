package c.c.b.b.a;

/**
 * Stand-in for the ads SDK's banner size in dp (obfuscated name kept as the app calls it), with
 * a preset size.
 */
public final class g {

    public static final g i = new g(468, 60);

    public final int width;
    public final int height;
    /** Set by the app for an adaptive size; the stand-in draws every size the same way. */
    public boolean n;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
