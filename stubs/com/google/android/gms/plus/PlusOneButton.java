package com.google.android.gms.plus;

import android.content.Context;
import android.widget.Button;

/** Stand-in for the +1 button: a plain button. */
public class PlusOneButton extends Button {
    public PlusOneButton(Context context) {
        super(context);
        setText("+1");
    }

    public void setSize(int size) {
    }

    public void setAnnotation(int annotation) {
    }

    /**
     * Does nothing here, whereas the real button takes its target URL.
     */
    public void initialize(String url, int requestCode) {
    }
}
