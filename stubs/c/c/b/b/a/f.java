package c.c.b.b.a;

/**
 * Stand-in for the ads SDK's ad request and its builder (obfuscated names kept as the app calls
 * them). The stand-in needs nothing from a request.
 */
public final class f {

    public f(a_2 builder) {
    }

    public static final class a_2 {
    }
}
