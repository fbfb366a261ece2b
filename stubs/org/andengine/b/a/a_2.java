package org.andengine.b.a;

/** Stand-in for the engine's bounded camera, 1200 x 704 units; the centre stays inside the bounds while they are on. */
public class a_2 extends b {
    private boolean boundsEnabled;
    private float xMin;
    private float xMax;
    private float yMax;

    public a_2() {
        super(0, 0, 1200, 704);
    }

    public final void a(boolean enabled) {
        boundsEnabled = enabled;
    }

    public final void a(float xMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    @Override
    public void a(float x, float y) {
        if (boundsEnabled) {
            x = Math.max(xMin + width / 2, Math.min(xMax - width / 2, x));
            y = Math.max(height / 2, Math.min(yMax - height / 2, y));
        }
        super.a(x, y);
    }
}
