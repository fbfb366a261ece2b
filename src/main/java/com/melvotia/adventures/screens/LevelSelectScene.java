/*
 * Level picker with two layers that swap places. worldLayer holds four world buttons; world 0 is
 * always open, and each other world opens when the "in_app_billing_prefs" flag "world_unlocked"
 * plus its index is true. levelLayer holds one world's 20-level grid, rebuilt by every showLevels
 * call from the "levels" preference "points" plus the world number. That preference is a list of
 * "score,stars;" entries, one per level in order. The constructor ends on the grid of
 * gameManager.currentWorld. From the grid, the back key returns to the worlds; from the worlds, it
 * returns to the menu.
 */
package com.melvotia.adventures.screens;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvotia.adventures.scene.BaseScene;
import com.melvotia.adventures.scene.SceneManager;

public class LevelSelectScene extends BaseScene {
    private static final org.andengine.g.a.c.a_2 OPEN = new org.andengine.g.a.c.a_2(0.2f, 0.6f, 0.25f, 1);
    private static final org.andengine.g.a.c.a_2 LOCKED = new org.andengine.g.a.c.a_2(0.4f, 0.4f, 0.4f, 1);
    public final SharedPreferences prefs = activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
    public final WorldButton[] worldButtons = new WorldButton[4];
    public final org.andengine.c.Entity worldLayer = new org.andengine.c.Entity();
    private final org.andengine.c.Entity levelLayer = new org.andengine.c.Entity();

    public LevelSelectScene() {
        gameManager.levelSelectScene = this;
        c(new org.andengine.c.e.f(gameManager.cameraWidth / 2, gameManager.cameraHeight / 2, gameManager.backgroundRegion, vbom));
        c(worldLayer);
        c(levelLayer);
        worldLayer.c(new org.andengine.c.f.b_2(600, 600, gameManager.mediumFont, "Choose a world", vbom));
        for (int world = 0; world < 4; world++) {
            // World buttons sit 300 apart on one row: x values 150, 450, 750 and 1050 at y 352.
            worldButtons[world] = new WorldButton(150 + world * 300, 352, world);
            worldLayer.c(worldButtons[world]);
            // Only open worlds are passed to a() and get the "0", "20", "40" or "60" label; the
            // other buttons keep lockState 2 and are drawn in the LOCKED colour.
            if (world == 0 || prefs.getBoolean("world_unlocked" + world, false)) {
                worldButtons[world].lockState = 0;
                a(worldButtons[world]);
                org.andengine.c.f.b_2 label = new org.andengine.c.f.b_2(worldButtons[world].z(), worldButtons[world].A() - 5.0f, gameManager.largeFont, "" + world * 20, vbom);
                label.g(0.75f);
                worldLayer.c(label);
            }
        }
        addButton(this, 1100, 60, gameManager.storeSmallButtonRegion, new Runnable() {
            @Override
            public final void run() {
                SceneManager.getInstance().setScene(new StoreScene(LevelSelectScene.this));
            }
        });
        showLevels(gameManager.currentWorld);
    }

    /** Shows the world's 20 levels with their stars; level n opens once level n-1 is finished. */
    final void showLevels(final int world) {
        // Moves worldLayer to -10000f; onBackKeyPressed checks worldLayer against 0f, the value
        // that showWorlds passes back to it.
        worldLayer.c(-10000f);
        levelLayer.c(0f);
        // The old level buttons are removed from touchAreas before the layer is emptied, because
        // the detach drops the child list that identifies them.
        touchAreas.removeAll(levelLayer.children);
        levelLayer.detachChildren();
        String points = activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getString("points" + world, "");
        // The empty case is checked because "".split(";") returns one empty element, which would
        // open level 2 and then fail to parse. A trailing ";" adds no element, so "900,3;500,2;"
        // gives 2 entries.
        String[] finished = points.isEmpty() ? new String[0] : points.split(";");
        levelLayer.c(new org.andengine.c.f.b_2(600, 640, gameManager.mediumFont, "World " + (world + 1), vbom));
        for (int n = 1; n <= 20; n++) {
            final int level = world * 20 + n;
            // Levels up to one past the last recorded entry are open: with 2 entries, levels 1 to
            // 3 are open and 4 to 20 are locked.
            final boolean open = n <= finished.length + 1;
            // A grid of 5 columns by 4 rows: n = 7 gives x = 240 + 1*180 = 420 and y = 540 - 1*125
            // = 415.
            float x = 240 + (n - 1) % 5 * 180;
            float y = 540 - (n - 1) / 5 * 125;
            org.andengine.c.b.b button = new org.andengine.c.b.b(x, y, 140, 105, vbom) {
                @Override
                public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if (open && pSceneTouchEvent.f()) {
                        gameManager.clickSound.e();
                        SceneManager.getInstance().loadLevel(engine, level);
                    }
                    // Locked tiles return false; open tiles return true for every event, and only
                    // the branch above starts the level.
                    return open;
                }
            };
            button.a(open ? OPEN : LOCKED);
            levelLayer.c(button);
            a(button);
            button.c(new org.andengine.c.f.b_2(70, 70, gameManager.mediumFont, "" + n, vbom));
            // The stars value is the second comma field of the level's entry and must be 0 to 3:
            // "900,3" gives substring(0,3), three filled stars, and 0 gives substring(3,6), three
            // empty stars. Any other value makes substring throw.
            int stars = n <= finished.length ? Integer.parseInt(finished[n - 1].split(",")[1]) : 0;
            button.c(new org.andengine.c.f.b_2(70, 25, gameManager.defaultFont, "★★★☆☆☆".substring(3 - stars, 6 - stars), vbom));
        }
    }

    final void showWorlds() {
        worldLayer.c(0f);
        levelLayer.c(-10000f);
    }

    @Override
    public void onBackKeyPressed() {
        if (worldLayer.z() != 0f) {
            showWorlds();
        } else {
            gameManager.levelSelectScene = null;
            SceneManager.getInstance().loadMenu(engine);
        }
    }

    public final class WorldButton extends org.andengine.c.b.b {
        /**
         * Only the value 0 is checked; draw sets the OPEN or LOCKED colour on every frame from
         * this value.
         */
        public int lockState = 2;
        private final int world;

        WorldButton(float x, float y, int world) {
            super(x, y, 220, 160, vbom);
            this.world = world;
        }

        @Override
        public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            if (pSceneTouchEvent.f()) {
                gameManager.clickSound.e();
                // Switches the grid to this world without changing gameManager.currentWorld.
                showLevels(world);
            }
            return true;
        }

        @Override
        public void draw(android.graphics.Canvas canvas, float left, float top, float scaleX, float scaleY) {
            a(lockState == 0 ? OPEN : LOCKED);
            super.draw(canvas, left, top, scaleX, scaleY);
        }
    }
}
