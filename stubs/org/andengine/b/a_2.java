package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the engine: runs update handlers about 60 times a second on the main looper and holds the scene. */
public class a_2 {
    public final org.andengine.opengl.d.e h = new org.andengine.opengl.d.e();
    public final Set<Object> i = new HashSet<>();
    public final Set<Object> j = new HashSet<>();
    public final org.andengine.b.c.c options;
    public View view;
    private final org.andengine.a.AudioManager sounds = new org.andengine.a.AudioManager();
    private final org.andengine.a.AudioManager music = new org.andengine.a.AudioManager();
    private final List<org.andengine.b.b.IUpdateHandler> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private org.andengine.c.Scene scene;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Each tick passes a fixed 0.016 seconds, not the time measured between frames as the
            // engine does.
            onUpdate(0.016f);
            handler.postDelayed(this, 16);
        }
    };

    public a_2(org.andengine.b.c.c options) {
        this.options = options;
    }

    public final org.andengine.a.AudioManager c() {
        return sounds;
    }

    public final org.andengine.a.AudioManager d() {
        return music;
    }

    public final void a(org.andengine.b.b.IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public final void b(org.andengine.b.b.IUpdateHandler updateHandler) {
        updateHandlers.remove(updateHandler);
    }

    public final org.andengine.b.a.b getCamera() {
        return options.camera;
    }

    public final org.andengine.c.Scene getScene() {
        return scene;
    }

    public final void setScene(org.andengine.c.Scene scene) {
        this.scene = scene;
    }

    public final void start() {
        if (!running) {
            running = true;
            // Ticks run on the main looper here, not on the engine's own update thread.
            handler.postDelayed(tick, 16);
        }
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    void onUpdate(float seconds) {
        for (org.andengine.b.b.IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
            updateHandler.onUpdate(seconds);
        }
        org.andengine.b.a.b camera = getCamera();
        if (camera.p != null) {
            camera.a(camera.p.worldX(), camera.p.worldY());
        }
        if (view != null) {
            // Drawing is left to an Android View instead of the engine's OpenGL renderer.
            view.invalidate();
        }
    }
}
