package org.andengine.b.b.b;

/** Stand-in for the engine's timer: calls back once the given seconds have passed (again each period when auto reset). */
public class b implements org.andengine.b.b.IUpdateHandler {
    private final float seconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b(float seconds, boolean autoReset, a_2 callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float delta) {
        if (fired && !autoReset) {
            return;
        }
        elapsed += delta;
        if (elapsed >= seconds) {
            elapsed -= seconds;
            fired = true;
            callback.a(this);
        }
    }
}
