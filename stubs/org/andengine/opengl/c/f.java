package org.andengine.opengl.c;

/** Stand-in for the engine's texture options. */
public class f {
    public static final f b = new f();
    public static final f f = new f();
}
