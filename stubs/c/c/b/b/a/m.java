package c.c.b.b.a;

/**
 * Stand-in for the ads SDK's load error (obfuscated name kept as the app calls it).
 */
public final class m {

    public final int code;
    public final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
