package c.c.b.b.a.b0;

/**
 * Stand-in for the ads SDK's native ad (obfuscated name kept as the app calls it). The one kind
 * the stand-in makes is c.c.b.b.e.a.p40.
 */
public abstract class b_2 {
}
