package c.c.b.b.e.a;

/**
 * Stand-in for the ads SDK's adapter creator (obfuscated name kept as the app calls it).
 */
public final class n10 {
}
