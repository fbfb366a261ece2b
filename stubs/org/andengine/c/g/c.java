package org.andengine.c.g;

import android.util.Log;

/** Stand-in for the engine's frames-per-second logger: counts frames and logs the rate each second. */
public class c implements org.andengine.b.b.IUpdateHandler {
    private int frames;
    private float elapsed;

    @Override
    public void onUpdate(float seconds) {
        frames++;
        elapsed += seconds;
        if (elapsed >= 1) {
            Log.d("FPS", String.valueOf(frames / elapsed));
            frames = 0;
            elapsed = 0;
        }
    }
}
