package org.andengine.e.b;

/** Stand-in for the engine's touch event, at world coordinates; actions as MotionEvent's. */
public class a_2 {
    public final int action;
    public final float x;
    public final float y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public final boolean e() {
        return action == 0;
    }

    public final boolean f() {
        return action == 1;
    }
}
