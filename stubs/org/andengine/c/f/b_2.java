package org.andengine.c.f;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.andengine.opengl.a.Font;

/** Stand-in for the engine's text: one line in its font, centred on its position. */
public class b_2 extends org.andengine.c.Entity {
    public final Font font;
    private CharSequence text;

    public b_2(float x, float y, Font font, CharSequence text, org.andengine.opengl.d.e vertexBufferObjectManager) {
        this(x, y, font, text, null, vertexBufferObjectManager);
    }

    /**
     * The options, such as alignment, are ignored here.
     */
    public b_2(float x, float y, Font font, CharSequence text, c options, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, 0, font.size);
        this.font = font;
        setText(text);
    }

    public final CharSequence getText() {
        return text;
    }

    public final void setText(CharSequence text) {
        this.text = text;
        // Any length is accepted here, whereas the engine's text throws once the text outgrows the
        // characters it reserved at construction.
        width = font.paint(1).measureText(text.toString());
    }

    @Override
    protected void drawSelf(Canvas canvas, RectF rect, Paint paint, float pixelScale) {
        Paint textPaint = font.paint(pixelScale);
        textPaint.setColor(paint.getColor());
        canvas.drawText(text.toString(), rect.centerX(), rect.centerY() + font.size * pixelScale * 0.35f, textPaint);
    }
}
