package org.andengine.opengl.c.a.b.a;

/** Stand-in for the engine's texture atlas builder. */
public class a_2 {
    public a_2(int padding, int spacing) {
    }
}
