package org.andengine.c.e;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.andengine.opengl.c.TextureRegion;

/** Stand-in for the engine's sprite: paints the current tile of its region. */
public class f extends org.andengine.c.Entity {
    public final TextureRegion region;
    public int tile;

    public f(float x, float y, TextureRegion region, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, region.width, region.height);
        this.region = region;
    }

    @Override
    protected void drawSelf(Canvas canvas, RectF rect, Paint paint, float pixelScale) {
        canvas.drawBitmap(region.tiles[tile], null, rect, paint);
    }
}
