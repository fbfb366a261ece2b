package org.andengine.g.d;

import android.util.Log;

/** Stand-in for the engine's debug log. */
public final class a_2 {
    public static void b() {
        Log.e("Engine", "error", new Throwable());
    }
}
