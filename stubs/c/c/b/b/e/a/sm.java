package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK's app-open ad size (obfuscated name kept as the app calls it).
 */
public final class sm {

    public static sm d() {
        return new sm();
    }
}
