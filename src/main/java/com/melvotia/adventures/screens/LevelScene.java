/*
 * One level being played. The constructor registers the scene in GameManager, resets the level
 * flags, reads the coin total and increments the play count in the "play_games" preferences. It
 * then builds the background, the player, and a HUD holding the coin text and a world and level
 * label, and switches from menu music to world music. While the level is not paused, the back key
 * opens a PauseScene over it. PauseScene sets paused to true, and its resume button sets it back
 * to false.
 */
package com.melvotia.adventures.screens;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvotia.adventures.scene.BaseScene;

public class LevelScene extends BaseScene {
    public final int worldIndex;
    public final int levelIndex;
    public int coins;
    public boolean paused;
    public final Player player = new Player();
    public final org.andengine.b.a.a.a_2 hud = new org.andengine.b.a.a.a_2();
    private final org.andengine.c.f.b_2 coinsText;

    public LevelScene(int level) {
        levelIndex = level;
        // Twenty levels per world, counted from 1: level 21 gives worldIndex 1, and the label
        // below shows level (21-1)%20+1 = 1; level 20 stays in world 0 as level 20.
        worldIndex = (level - 1) / 20;
        gameManager.levelScene = this;
        gameManager.levelEnded = false;
        gameManager.inLevel = true;
        camera.a(gameManager.cameraWidth / 2, gameManager.cameraHeight / 2);
        SharedPreferences playGamesPrefs = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        coins = playGamesPrefs.getInt("coinsCollectedGP", 0);
        // The count goes up on every construction, including replays from the pause screen, and
        // commit writes it synchronously.
        playGamesPrefs.edit().putInt("timesPlayedGP", playGamesPrefs.getInt("timesPlayedGP", 0) + 1).commit();
        c(new org.andengine.c.e.f(gameManager.cameraWidth / 2, gameManager.cameraHeight / 2, gameManager.backgroundRegion, vbom));
        c(player);
        coinsText = new org.andengine.c.f.b_2(200, 660, gameManager.mediumFont, "", vbom);
        hud.c(coinsText);
        hud.c(new org.andengine.c.f.b_2(800, 660, gameManager.mediumFont, "World " + (worldIndex + 1) + " - Level " + ((level - 1) % 20 + 1), vbom));
        camera.a(hud);
        // Runs after coinsText is assigned; updateCoinsText dereferences that field.
        updateCoinsText();
        gameManager.menuMusic.pause();
        gameManager.world1Music.play();
    }

    public final void updateCoinsText() {
        coinsText.setText("Coins: " + coins);
    }

    public final void resumeLevel() {
        gameManager.world1Music.play();
    }

    @Override
    public void onBackKeyPressed() {
        if (!paused) {
            // PauseScene's resume button passes 0f to the same method on this hud.
            hud.c(-1000.0f);
            a(new PauseScene(engine, gameManager, vbom, this, camera, worldIndex, levelIndex), false, true, true);
        }
    }

    public static class Player extends org.andengine.c.Entity {
        public boolean isDead;
    }
}
