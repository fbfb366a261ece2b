/*
 * Covers the main menu's volume sliders, its exit question and the level select. Preferences are
 * written before start(true) so the scenes read them when built, and controller.pause().resume()
 * is used where a test needs them read again. The taps are screen coordinates, so each one depends
 * on the scene the preceding step left showing.
 */
package com.melvotia.adventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melvotia.adventures.screens.LevelSelectScene;

import org.andengine.c.Entity;
import org.junit.Test;

public class MenuTest extends GameFlow {
    @Test
    public void slidersSaveTheVolumesAndResumeRestoresThem() {
        start(true);
        tap(655, 180);
        tap(490, 80);
        assertEquals(0.5f, prefs("sound").getFloat("sound_music", -1), 0.01f);
        assertEquals(0f, prefs("sound").getFloat("sound_effects", -1), 0.01f);
        // The volume read from engine.d() follows the saved 0.5, falls to 0 while paused and
        // returns to 0.5 on resume.
        assertEquals(0.5f, gameManager.engine.d().volume, 0.01f);
        controller.pause();
        assertEquals(0f, gameManager.engine.d().volume, 0.01f);
        controller.resume();
        assertEquals(0.5f, gameManager.engine.d().volume, 0.01f);
        assertEquals(0f, gameManager.engine.c().volume, 0.01f);
    }

    @Test
    public void exitAsksBeforeItCloses() {
        start(true);
        key(KeyEvent.KEYCODE_BACK);
        assertNotNull(sceneManager.menuScene.childScene);
        tap(720, 300);
        assertNull(sceneManager.menuScene.childScene);
        assertFalse(activity.isFinishing());
        // The earlier tap at 720,300 closed the question and left the activity running; only this
        // second route, ending at 480,300, finishes it.
        tap(1110, 50);
        tap(480, 300);
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds the button whose first child text equals the level number and returns its second
     * child's text. Buttons without exactly two children are skipped, and null means no button
     * matched.
     */
    private static String stars(LevelSelectScene scene, int level) {
        for (Object area : scene.touchAreas) {
            Entity button = (Entity) area;
            if (button.children.size() == 2 && ((org.andengine.c.f.b_2) button.children.get(0)).getText().equals("" + level)) {
                return ((org.andengine.c.f.b_2) button.children.get(1)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void levelsOpenInOrderAndWorldsOnceBought() {
        // The second number of each ';' entry is the star count: world 0 holds 2 stars for level 1
        // and 3 for level 2, so level 3 shows none.
        prefs("levels").edit().putString("points0", "500,2;900,3;").putString("points1", "700,1;").commit();
        prefs("in_app_billing_prefs").edit().putBoolean("world_unlocked2", true).commit();
        start(true);
        tap(600, 450);
        LevelSelectScene levelSelect = gameManager.levelSelectScene;
        assertEquals("★★☆", stars(levelSelect, 1));
        assertEquals("★★★", stars(levelSelect, 2));
        assertEquals("☆☆☆", stars(levelSelect, 3));
        tap(780, 540);
        assertTrue(sceneManager.currentScene instanceof LevelSelectScene);
        key(KeyEvent.KEYCODE_BACK);
        // Each world_unlockedN key matches worldButtons[N]: with only world_unlocked2 set, button
        // 1 stays locked and out of the touch areas while button 2 is tappable.
        assertEquals(2, levelSelect.worldButtons[1].lockState);
        assertFalse(levelSelect.touchAreas.contains(levelSelect.worldButtons[1]));
        assertTrue(levelSelect.touchAreas.contains(levelSelect.worldButtons[2]));
        tap(450, 352);
        assertEquals(0f, levelSelect.worldLayer.z(), 0f);

        prefs("in_app_billing_prefs").edit().putBoolean("world_unlocked1", true).commit();
        controller.pause().resume();
        assertEquals(0, levelSelect.worldButtons[1].lockState);
        tap(450, 352);
        assertEquals("★☆☆", stars(levelSelect, 1));
        tap(420, 540);
        idle(0.1);
        assertEquals(22, gameManager.levelScene.levelIndex);
    }
}
