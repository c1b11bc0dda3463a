package c.c.b.b.e.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's request data (obfuscated name kept as the app calls it): d lists the
 * test devices.
 */
public final class xp {

    public final List<String> d = new ArrayList<>();
}
