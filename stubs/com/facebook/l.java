package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK's initialisation. */
public final class l {
    public static Context applicationContext;

    public static void a(Context context) {
        applicationContext = context;
    }
}
