package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK's client (obfuscated name kept as the app calls it).
 */
public final class nn {
}
