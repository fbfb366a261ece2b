package org.andengine.opengl.c.a.a;

import java.util.Set;

/** Stand-in for the engine's bitmap texture atlas: loading and unloading it registers it with the texture manager. */
public class a_2 {
    private final Set<Object> textureManager;

    /**
     * Width, height and options are ignored here; the engine's atlas allocates a texture of that
     * size.
     */
    public a_2(Set<Object> textureManager, int width, int height, org.andengine.opengl.c.f options) {
        this.textureManager = textureManager;
    }

    public final void f() {
        textureManager.add(this);
    }

    public final void g() {
        textureManager.remove(this);
    }
}
