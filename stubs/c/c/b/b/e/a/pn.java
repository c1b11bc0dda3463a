package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK's client holder (obfuscated name kept as the app calls it).
 */
public final class pn {

    public static final pn a = new pn();

    public final nn c = new nn();
}
