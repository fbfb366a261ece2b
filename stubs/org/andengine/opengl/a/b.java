package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Set;

/** Stand-in for the engine's font factory: fonts from asset files. */
public final class b {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    public static Font a(Set<Object> fontManager, org.andengine.opengl.c.a.a.a_2 atlas, AssetManager assets, String name) {
        return a(fontManager, atlas, assets, name, 32, 0);
    }

    /**
     * Ignores atlas and stroke; the engine renders glyphs into that atlas.
     */
    public static Font a(Set<Object> fontManager, org.andengine.opengl.c.a.a.a_2 atlas, AssetManager assets, String name, float size, float stroke) {
        return new Font(fontManager, Typeface.createFromAsset(assets, basePath + name), size);
    }
}
