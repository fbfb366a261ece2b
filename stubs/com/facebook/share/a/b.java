package com.facebook.share.a;

import android.content.Context;
import android.widget.Button;

/** Stand-in for Facebook's like view: a plain "Like" button that keeps its object and style. */
public class b extends Button {
    public String objectId;
    public e objectType;
    public g style;
    public a_2 auxiliaryPosition;

    public b(Context context) {
        super(context);
        setText("Like");
    }

    public void setLikeViewStyle(g style) {
        this.style = style;
    }

    public void setAuxiliaryViewPosition(a_2 position) {
        auxiliaryPosition = position;
    }

    public void a(String objectId, e objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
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
