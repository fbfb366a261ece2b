package org.andengine.b.c;

/** Stand-in for the engine's wake lock options. */
public enum i {
    SCREEN_ON
}
