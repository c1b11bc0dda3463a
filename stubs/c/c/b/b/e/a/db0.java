package c.c.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's main-thread handler (obfuscated name kept as the app calls it); the
 * stand-ins deliver their ads through it.
 */
public final class db0 {

    public static final Handler a = new Handler(Looper.getMainLooper());
}
