package org.andengine.b.c.a;

/** Stand-in for the engine's resolution policy that fills the view with the camera. */
public class b {
}
