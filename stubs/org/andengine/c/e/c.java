package org.andengine.c.e;

/** Stand-in for the engine's button sprite: shows tile 1 while pressed, tile 0 otherwise. */
public class c extends f {
    public c(float x, float y, org.andengine.opengl.c.TextureRegion region, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
        if (event.e()) {
            tile = Math.min(1, region.tiles.length - 1);
        } else if (event.f()) {
            tile = 0;
        }
        return true;
    }
}
