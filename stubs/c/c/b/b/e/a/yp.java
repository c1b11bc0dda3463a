package c.c.b.b.e.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's request (obfuscated name kept as the app calls it), built from xp.
 */
public final class yp {

    public final List<String> testDevices;

    public yp(xp data) {
        testDevices = new ArrayList<>(data.d);
    }
}
