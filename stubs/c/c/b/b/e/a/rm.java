package c.c.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's request factory (obfuscated name kept as the app calls it).
 */
public final class rm {

    public static final rm a = new rm();

    public yp a(Context context, yp request) {
        return request;
    }
}
