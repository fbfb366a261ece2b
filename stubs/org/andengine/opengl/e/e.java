package org.andengine.opengl.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.c.Scene;

/** Stand-in for the engine's render view: paints the scene and the camera's HUD with Canvas and hands touches to the scene. */
public class e extends View {
    private org.andengine.b.a_2 engine;

    public e(Context context) {
        super(context);
    }

    public final void a(org.andengine.b.a_2 engine, org.andengine.f.a.b activity) {
        this.engine = engine;
        engine.view = this;
    }

    /**
     * Draws with Canvas on the UI thread; the engine's view renders with OpenGL on a separate
     * thread.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Scene scene = engine.getScene();
        org.andengine.b.a.b camera = engine.getCamera();
        float scaleX = getWidth() / camera.width;
        float scaleY = getHeight() / camera.height;
        if (scene != null) {
            scene.draw(canvas, camera.m() - camera.width / 2, camera.n() + camera.height / 2, scaleX, scaleY);
        }
        if (camera.hud != null) {
            camera.hud.draw(canvas, 0, camera.height, scaleX, scaleY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Scene scene = engine.getScene();
        org.andengine.b.a.b camera = engine.getCamera();
        float x = camera.m() - camera.width / 2 + event.getX() * camera.width / getWidth();
        float y = camera.n() + camera.height / 2 - event.getY() * camera.height / getHeight();
        return scene != null && scene.onSceneTouch(new org.andengine.e.b.a_2(event.getActionMasked(), x, y));
    }
}
