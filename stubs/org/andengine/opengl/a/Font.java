package org.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Set;

/** Stand-in for the engine's font: a typeface at a size; loading registers it with the font manager. */
public class Font {
    public final Typeface typeface;
    public final float size;
    private final Set<Object> fontManager;

    public Font(Set<Object> fontManager, Typeface typeface, float size) {
        this.fontManager = fontManager;
        this.typeface = typeface;
        this.size = size;
    }

    public final void c() {
        fontManager.add(this);
    }

    public final Paint paint(float pixelScale) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(size * pixelScale);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
