package com.facebook;

import android.content.Intent;

/** Stand-in for Facebook's callback manager: no Facebook activity is started here, so it handles no result. */
public interface e {
    boolean a(int requestCode, int resultCode, Intent data);

    final class a_2 {
        public static e a() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
