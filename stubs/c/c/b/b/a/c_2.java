package c.c.b.b.a;

/**
 * Stand-in for the ads SDK's banner listener (obfuscated name kept as the app calls it).
 */
public abstract class c_2 {

    /** The banner failed to load. */
    public void c(m error) {
    }

    /** The banner loaded. */
    public void e() {
    }
}
