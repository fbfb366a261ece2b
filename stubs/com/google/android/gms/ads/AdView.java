package com.google.android.gms.ads;

/** Stand-in for the banner ad view (the game never creates one). */
public class AdView {
    public void destroy() {
    }
}
