/*
 * Drives one level from load back to the menu. A saved coin count is seeded and level 3 is loaded.
 * The test then pauses with Back, resumes by tap, pauses and resumes through the activity
 * controller, restarts by tap and finally leaves for the menu. Each tap hits a button of whatever
 * pause scene the step before left open, so the steps cannot be reordered.
 */
package com.melvotia.adventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melvotia.adventures.screens.LevelScene;
import com.melvotia.adventures.screens.PauseScene;

import org.junit.Test;

public class LevelTest extends GameFlow {
    @Test
    public void aLevelPausesResumesRestartsAndGoesHome() {
        // The coins are written before start so the level reads 70 when it is built; commit()
        // writes synchronously, so the value is there before the next line runs.
        prefs("play_games").edit().putInt("coinsCollectedGP", 70).commit();
        start(true);
        sceneManager.loadLevel(gameManager.engine, 3);
        idle(0.1);
        LevelScene level = gameManager.levelScene;
        assertSame(level, sceneManager.currentScene);
        assertEquals(70, level.coins);
        assertEquals("Coins: 70", ((org.andengine.c.f.b_2) level.hud.children.get(0)).getText());
        assertEquals(1, prefs("play_games").getInt("timesPlayedGP", 0));
        assertTrue(gameManager.world1Music.playing);

        key(KeyEvent.KEYCODE_BACK);
        assertTrue(level.paused);
        assertTrue(level.childScene instanceof PauseScene);
        assertFalse(gameManager.world1Music.playing);
        tap(600, 420);
        assertFalse(level.paused);
        assertNull(level.childScene);
        assertEquals(0f, level.hud.z(), 0f);

        controller.pause();
        assertTrue(level.paused);
        assertTrue(level.childScene instanceof PauseScene);
        controller.resume();
        // The resumed activity restarts the music, yet the level stays paused behind its pause
        // scene, and the next tap relies on that.
        assertTrue(gameManager.world1Music.playing);
        assertTrue(level.paused);

        tap(450, 230);
        idle(0.1);
        assertNotSame(level, gameManager.levelScene);
        assertEquals(3, gameManager.levelScene.levelIndex);
        assertEquals(2, prefs("play_games").getInt("timesPlayedGP", 0));

        key(KeyEvent.KEYCODE_BACK);
        tap(750, 230);
        assertSame(sceneManager.menuScene, sceneManager.currentScene);
        assertNull(gameManager.levelScene);
        assertTrue(gameManager.menuMusic.playing);
    }
}
