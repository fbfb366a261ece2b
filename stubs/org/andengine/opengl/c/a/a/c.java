package org.andengine.opengl.c.a.a;

import java.util.Set;

/** Stand-in for the engine's buildable texture atlas; regions keep their own bitmaps, so building places nothing. */
public class c extends a_2 {
    public c(Set<Object> textureManager, int width, int height, org.andengine.opengl.c.f options) {
        super(textureManager, width, height, options);
    }

    public final void a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
    }
}
