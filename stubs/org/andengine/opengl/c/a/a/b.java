package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.TextureRegion;

/** Stand-in for the engine's texture region factory: decodes PNGs from the assets; a missing image fails. */
public final class b {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    public static TextureRegion a(a_2 atlas, Context context, String name) {
        return a(atlas, context, name, 1, 1);
    }

    /**
     * Ignores the atlas and decodes now; the engine defers pixels to atlas loading.
     */
    public static TextureRegion a(a_2 atlas, Context context, String name, int columns, int rows) {
        try (InputStream in = context.getAssets().open(basePath + name)) {
            return new TextureRegion(BitmapFactory.decodeStream(in), columns, rows);
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing image " + basePath + name, e);
        }
    }
}
