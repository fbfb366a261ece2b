package org.andengine.c.b;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Stand-in for the engine's rectangle: filled with its colour and alpha. */
public class b extends org.andengine.c.Entity {
    public b(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, width, height);
    }

    @Override
    protected void drawSelf(Canvas canvas, RectF rect, Paint paint, float pixelScale) {
        canvas.drawRect(rect, paint);
    }
}
