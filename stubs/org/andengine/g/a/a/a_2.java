package org.andengine.g.a.a;

/** Stand-in for the engine's horizontal text alignment. */
public enum a_2 {
    CENTER
}
