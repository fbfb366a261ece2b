package org.andengine.c;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's scene: an entity with touch areas and a modal child scene. */
public class Scene extends Entity {
    public final List<org.andengine.c.c.d> touchAreas = new ArrayList<>();
    public Scene childScene;

    public final void a(org.andengine.c.c.d touchArea) {
        touchAreas.add(touchArea);
    }

    /**
     * Modal flags are ignored; AndEngine skips drawing the parent under a modal child.
     */
    public final void a(Scene child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        childScene = child;
    }

    public final void l() {
        childScene = null;
    }

    /** Hands a touch at world coordinates to the child scene, else to the topmost touch area that holds it. */
    public boolean onSceneTouch(org.andengine.e.b.a_2 event) {
        if (childScene != null) {
            return childScene.onSceneTouch(event);
        }
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            org.andengine.c.c.d area = touchAreas.get(i);
            if (area.contains(event.x, event.y)) {
                float[] local = area.toLocal(event.x, event.y);
                if (area.a(event, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas, float left, float top, float scaleX, float scaleY) {
        super.draw(canvas, left, top, scaleX, scaleY);
        if (childScene != null) {
            childScene.draw(canvas, left, top, scaleX, scaleY);
        }
    }
}
