/*
 * Overlay that LevelScene opens as a child scene from its back key. The constructor marks the
 * level paused, pauses the world music, places itself over the camera and adds a shade, a label
 * and three buttons. Resume reverses the pause. Replay rebuilds the level with reloadLevel,
 * keeping the level resources. Home unloads the level resources, clears inLevel and returns to the
 * menu. The back key does nothing here, so only these buttons leave the pause.
 */
package com.melvotia.adventures.screens;

import com.melvotia.adventures.scene.BaseScene;
import com.melvotia.adventures.scene.GameManager;
import com.melvotia.adventures.scene.SceneManager;

public class PauseScene extends BaseScene {
    public PauseScene(final org.andengine.b.a_2 engine, final GameManager gameManager, org.andengine.opengl.d.e vbom, final LevelScene levelScene, org.andengine.b.a.a_2 camera, int worldIndex, final int levelIndex) {
        levelScene.paused = true;
        gameManager.world1Music.pause();
        // The same camera offset that SceneManager.setScene applies, needed here because this
        // scene is opened as a child and does not go through setScene.
        b(camera.m() - gameManager.cameraWidth / 2, camera.n() - gameManager.cameraHeight / 2);
        org.andengine.c.b.b shade = new org.andengine.c.b.b(600, 352, gameManager.cameraWidth, gameManager.cameraHeight, vbom);
        shade.a(org.andengine.g.a.c.a_2.b_3);
        shade.h(0.6f);
        c(shade);
        // With levelIndex 22, the label reads "Paused: World 2 - Level 2".
        c(new org.andengine.c.f.b_2(600, 600, gameManager.mediumFont, "Paused: World " + (worldIndex + 1) + " - Level " + ((levelIndex - 1) % 20 + 1), vbom));
        addButton(this, 600, 420, gameManager.playBigRegion, new Runnable() {
            @Override
            public final void run() {
                // Undoes LevelScene's hud.c(-1000.0f) call before l() is called on the level and
                // paused is cleared.
                levelScene.hud.c(0f);
                levelScene.l();
                levelScene.paused = false;
                gameManager.world1Music.play();
            }
        });
        addButton(this, 450, 230, gameManager.replayButtonRegion, new Runnable() {
            @Override
            public final void run() {
                SceneManager.getInstance().reloadLevel(engine, levelIndex);
            }
        });
        addButton(this, 750, 230, gameManager.homeButtonRegion, new Runnable() {
            @Override
            public final void run() {
                // The atlas is unloaded before leaving, so the next SceneManager.loadLevel builds
                // it again.
                gameManager.unloadLevelResources();
                gameManager.inLevel = false;
                SceneManager.getInstance().loadMenu(engine);
            }
        });
    }

    @Override
    public void onBackKeyPressed() {
    }
}
