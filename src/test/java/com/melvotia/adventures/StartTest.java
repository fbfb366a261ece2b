/*
 * Checks the launch sequence and key routing. The splash is still shown at 1.5 s and is replaced
 * by the menu by 3 s, with its scene and texture atlas released. Back and Menu keys reach whatever
 * scene is current.
 */
package com.melvotia.adventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.melvotia.adventures.scene.BaseScene;
import com.melvotia.adventures.screens.MainMenuScene;
import com.melvotia.adventures.screens.SplashScene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameFlow {
    @Test
    public void theSplashGivesWayToTheMainMenuAfterTwoSeconds() {
        // Builds the activity directly instead of through start, so the timed idles begin at
        // launch.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle(1.5);
        assertTrue(sceneManager.currentScene instanceof SplashScene);
        idle(1.5);
        assertTrue(sceneManager.currentScene instanceof MainMenuScene);
        assertSame(sceneManager.menuScene, gameManager.engine.getScene());
        assertNull(sceneManager.splashScene);
        assertNull(gameManager.splashTextureAtlas);
        assertEquals(4, gameManager.engine.j.size());
        // Only onServiceConnected in d$1 sets c, so false shows that no billing service connected.
        assertFalse(activity.billingHelper.c);
        assertTrue(gameManager.googleApiClient.isConnected());
    }

    @Test
    public void keysReachTheCurrentScene() {
        start(true);
        final List<Integer> keys = new ArrayList<>();
        // A recording scene replaces the current one: Back must arrive through onBackKeyPressed,
        // and Menu through onKeyDown.
        sceneManager.currentScene = new BaseScene() {
            @Override
            public void onBackKeyPressed() {
                keys.add(KeyEvent.KEYCODE_BACK);
            }

            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                keys.add(keyCode);
            }
        };
        key(KeyEvent.KEYCODE_BACK);
        key(KeyEvent.KEYCODE_MENU);
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU), keys);
    }
}
