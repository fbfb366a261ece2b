/*
 * Singleton that switches which scene the engine shows. The splash, menu and loading scenes are
 * public fields that other code fills in. loadMenu returns to the menu. loadLevel and reloadLevel
 * first show loadingScene, then build the LevelScene inside a callback handed to the engine, so
 * the loading screen is set before the level is built. The two differ only in whether
 * loadLevelResources runs.
 */
package com.melvotia.adventures.scene;

import com.melvotia.adventures.screens.LevelScene;

public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    public BaseScene splashScene;
    public BaseScene menuScene;
    public BaseScene loadingScene;
    public BaseScene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    /** Shows the scene with its bottom-left corner at the camera's, wherever the camera stands. */
    public final void setScene(BaseScene scene) {
        GameManager gameManager = GameManager.getInstance();
        // The offset is half the camera size: with cameraWidth 1200 and cameraHeight 704, values
        // of 1500 and 352 from m() and n() place the scene at 900 and 0.
        scene.b(gameManager.camera.m() - gameManager.cameraWidth / 2, gameManager.camera.n() - gameManager.cameraHeight / 2);
        gameManager.engine.setScene(scene);
        currentScene = scene;
    }

    public final void loadMenu(org.andengine.b.a_2 engine) {
        GameManager gameManager = GameManager.getInstance();
        gameManager.levelScene = null;
        // Passes null where the LevelScene constructor passes its hud.
        gameManager.camera.a((org.andengine.b.a.a.a_2) null);
        // The music calls are unconditional, so world1Music and menuMusic must be non-null even
        // when no level has been played.
        gameManager.world1Music.pause();
        gameManager.menuMusic.play();
        setScene(menuScene);
        gameManager.activity.setAdVisible(true);
    }

    public final void loadLevel(org.andengine.b.a_2 engine, int level) {
        showLevel(engine, level, true);
    }

    /**
     * Skips loadLevelResources; the pause screen's replay button uses this path while the level
     * atlas is still loaded.
     */
    public final void reloadLevel(org.andengine.b.a_2 engine, int level) {
        showLevel(engine, level, false);
    }

    private void showLevel(final org.andengine.b.a_2 engine, final int level, final boolean loadResources) {
        final GameManager gameManager = GameManager.getInstance();
        gameManager.levelSelectScene = null;
        setScene(loadingScene);
        gameManager.activity.maybeShowAds();
        gameManager.activity.setAdVisible(false);
        engine.a(new org.andengine.b.b.b.b(0f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(org.andengine.b.b.b.b pTimerHandler) {
                // The callback passes its own handler to engine.b before any other work.
                engine.b(pTimerHandler);
                if (loadResources) {
                    gameManager.loadLevelResources();
                }
                setScene(new LevelScene(level));
            }
        }));
    }
}
