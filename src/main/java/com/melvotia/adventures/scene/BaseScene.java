/*
 * Abstract base for every screen. Each instance copies the engine, activity, vertex buffer object
 * manager and camera from the GameManager singleton while it is constructed, so
 * GameManager.prepareManager must run before any scene is built, and later changes to those fields
 * never reach scenes that already exist. Subclasses supply the back-key behaviour, and addButton
 * gives them a sprite button that runs an action only after a press followed by a release.
 */
package com.melvotia.adventures.scene;

import android.view.KeyEvent;

import com.melvotia.adventures.GameActivity;

import org.andengine.opengl.c.TextureRegion;

public abstract class BaseScene extends org.andengine.c.Scene {
    public final GameManager gameManager = GameManager.getInstance();
    public final org.andengine.b.a_2 engine = gameManager.engine;
    public final GameActivity activity = gameManager.activity;
    public final org.andengine.opengl.d.e vbom = gameManager.vertexBufferObjectManager;
    public final org.andengine.b.a.a_2 camera = gameManager.camera;

    public abstract void onBackKeyPressed();

    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    public void disposeScene() {
        detachChildren();
        touchAreas.clear();
    }

    /** Attaches a button to the scene and registers it there; a release after a press on it clicks and runs the action. */
    protected final org.andengine.c.e.c addButton(org.andengine.c.Scene scene, float x, float y, TextureRegion region, final Runnable action) {
        org.andengine.c.e.c button = new org.andengine.c.e.c(x, y, region, vbom) {
            // One flag per button: the action runs only when the second branch finds a press that
            // the first branch recorded, so a release that began somewhere else does nothing.
            boolean pressed = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.e()) {
                    // The click sound plays on the press, not when the action runs, and is skipped
                    // while clickSound is still null.
                    if (gameManager.clickSound != null) {
                        gameManager.clickSound.e();
                    }
                    pressed = true;
                } else if (pSceneTouchEvent.f() && pressed) {
                    // The flag is cleared before the action runs, so every later click needs a
                    // fresh press.
                    pressed = false;
                    action.run();
                }
                return true;
            }
        };
        scene.c(button);
        scene.a(button);
        return button;
    }
}
