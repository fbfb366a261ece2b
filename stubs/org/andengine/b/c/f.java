package org.andengine.b.c;

/** Stand-in for the engine's screen orientations. */
public enum f {
    LANDSCAPE_FIXED
}
