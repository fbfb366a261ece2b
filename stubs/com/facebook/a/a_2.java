package com.facebook.a;

import android.app.Activity;

/** Stand-in for Facebook's app events logger: keeps which activity is active. */
public final class a_2 {
    public static Activity activeActivity;

    public static void a(Activity activity) {
        activeActivity = activity;
    }

    public static void b(Activity activity) {
        activeActivity = null;
    }
}
