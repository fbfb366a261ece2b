package com.facebook.share.a;

import android.content.Context;
import android.widget.Button;

/** Stand-in for Facebook's like view: a plain "Like" button. */
public class b extends Button {
    public b(Context context) {
        super(context);
        setText("Like");
    }

    public void setLikeViewStyle(g style) {
    }

    public void setAuxiliaryViewPosition(a_2 position) {
    }

    /**
     * Ignores both arguments; the real like view loads that object.
     */
    public void a(String objectId, e objectType) {
    }

    public enum g {
        BUTTON
    }

    public enum a_2 {
        INLINE
    }

    public enum e {
        OPEN_GRAPH
    }
}
