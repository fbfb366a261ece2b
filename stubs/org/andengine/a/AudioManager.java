package org.andengine.a;

/** Stand-in for the engine's sound and music managers: no audio device, the master volume is kept. */
public class AudioManager {
    public float volume = 1;

    public final void a(float volume) {
        this.volume = volume;
    }
}
