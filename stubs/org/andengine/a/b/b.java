package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

import org.andengine.a.AudioManager;

/** Stand-in for the engine's music and its factory: no audio device, a music keeps its looping and playing state. */
public class b {
    private static String basePath = "";
    public final AudioManager manager;
    public final String asset;
    public boolean looping;
    public boolean playing;

    private b(AudioManager manager, String asset) {
        this.manager = manager;
        this.asset = asset;
    }

    public static void a(String path) {
        basePath = path;
    }

    public static b a(AudioManager manager, Context context, String name) throws IOException {
        return new b(manager, basePath + name);
    }

    public final void a(boolean looping) {
        this.looping = looping;
    }

    public final void play() {
        playing = true;
    }

    public final void pause() {
        playing = false;
    }
}
