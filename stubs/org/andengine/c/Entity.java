package org.andengine.c;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's entity. As in the engine, a position is the entity's centre, y points up, and a child's
 * position is measured from its parent's bottom-left corner.
 */
public class Entity implements org.andengine.c.c.d {
    public Entity parent;
    public final List<Entity> children = new ArrayList<>();
    protected float x;
    protected float y;
    protected float width;
    protected float height;
    protected float scale = 1;
    protected float alpha = 1;
    protected float red = 1;
    protected float green = 1;
    protected float blue = 1;

    public Entity() {
    }

    public Entity(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final float z() {
        return x;
    }

    public final float A() {
        return y;
    }

    public final float B() {
        return width;
    }

    public final float D() {
        return height;
    }

    public final void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final void c(float x) {
        this.x = x;
    }

    public final void g(float scale) {
        this.scale = scale;
    }

    public final void h(float alpha) {
        this.alpha = alpha;
    }

    public final void a(org.andengine.g.a.c.a_2 color) {
        red = color.red;
        green = color.green;
        blue = color.blue;
        alpha = color.alpha;
    }

    /**
     * A child that already has a parent is moved here, whereas the engine's attachChild throws an
     * IllegalStateException for it.
     */
    public final void c(Entity child) {
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
    }

    public final void detachChildren() {
        for (Entity child : children) {
            child.parent = null;
        }
        children.clear();
    }

    public final float worldScale() {
        return parent == null ? scale : parent.worldScale() * scale;
    }

    public final float worldX() {
        return parent == null ? x : parent.worldX() + (x - parent.width / 2) * parent.worldScale();
    }

    public final float worldY() {
        return parent == null ? y : parent.worldY() + (y - parent.height / 2) * parent.worldScale();
    }

    @Override
    public boolean contains(float worldX, float worldY) {
        float s = worldScale();
        return Math.abs(worldX - worldX()) <= width * s / 2 && Math.abs(worldY - worldY()) <= height * s / 2;
    }

    @Override
    public float[] toLocal(float worldX, float worldY) {
        float s = worldScale();
        return new float[] {(worldX - worldX()) / s + width / 2, (worldY - worldY()) / s + height / 2};
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
        return false;
    }

    /** Paints this entity and its children; left and top are the world coordinates of the view's top-left corner. */
    public void draw(Canvas canvas, float left, float top, float scaleX, float scaleY) {
        // Painting goes through an Android Canvas with y flipped, not through OpenGL as in the
        // engine, and there is no rotation or skew.
        float s = worldScale();
        float cx = worldX();
        float cy = worldY();
        RectF rect = new RectF((cx - width * s / 2 - left) * scaleX, (top - cy - height * s / 2) * scaleY,
                (cx + width * s / 2 - left) * scaleX, (top - cy + height * s / 2) * scaleY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.argb(alpha, red, green, blue));
        drawSelf(canvas, rect, paint, s * scaleY);
        for (Entity child : new ArrayList<>(children)) {
            child.draw(canvas, left, top, scaleX, scaleY);
        }
    }

    protected void drawSelf(Canvas canvas, RectF rect, Paint paint, float pixelScale) {
    }
}
