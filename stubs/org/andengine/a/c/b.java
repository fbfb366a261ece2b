package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

import org.andengine.a.AudioManager;

/** Stand-in for the engine's sound and its factory: no audio device, a sound counts how often it was played. */
public class b {
    private static String basePath = "";
    public final AudioManager manager;
    public final String asset;
    public int plays;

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

    public final void e() {
        plays++;
    }
}
