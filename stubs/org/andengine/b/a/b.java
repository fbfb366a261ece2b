package org.andengine.b.a;

/** Stand-in for the engine's camera: a centre, a size, an optional HUD and an entity it follows (p). */
public class b {
    public final float width;
    public final float height;
    public org.andengine.c.Entity p;
    public org.andengine.b.a.a.a_2 hud;
    protected float centerX;
    protected float centerY;

    public b(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        this.centerX = x + width / 2;
        this.centerY = y + height / 2;
    }

    public final void a(org.andengine.b.a.a.a_2 hud) {
        this.hud = hud;
    }

    public final float m() {
        return centerX;
    }

    public final float n() {
        return centerY;
    }

    public void a(float x, float y) {
        centerX = x;
        centerY = y;
    }
}
