package org.andengine.b.a.a;

/** Stand-in for the engine's HUD: a scene drawn over the camera's view. */
public class a_2 extends org.andengine.c.Scene {
}
