package com.google.android.gms.plus;

import android.content.Context;
import android.widget.Button;

/** Stand-in for the +1 button: a plain button that keeps the URL it was given. */
public class PlusOneButton extends Button {
    public String url;

    public PlusOneButton(Context context) {
        super(context);
        setText("+1");
    }

    public void setSize(int size) {
    }

    public void setAnnotation(int annotation) {
    }

    public void initialize(String url, int requestCode) {
        this.url = url;
    }
}
