/*
 * The main menu. Sprite buttons made by BaseScene.addButton lead to a new LevelSelectScene, the
 * store, the Play Games achievements and leaderboards, and an exit question shown as a child
 * scene. Two sliders on a sound panel set music and effects volume, store them in the "sound"
 * preferences and apply them to the two audio managers taken from the engine. The back key opens
 * the exit question, or closes it with l() when it is already open.
 */
package com.melvotia.adventures.screens;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.melvotia.adventures.scene.BaseScene;
import com.melvotia.adventures.scene.SceneManager;

import org.andengine.opengl.c.TextureRegion;

public class MainMenuScene extends BaseScene {
    private final SharedPreferences soundPrefs = activity.getSharedPreferences("sound", Context.MODE_PRIVATE);

    public MainMenuScene() {
        c(new org.andengine.c.e.f(gameManager.cameraWidth / 2, gameManager.cameraHeight / 2, gameManager.backgroundRegion, vbom));
        addButton(this, 600, 450, gameManager.playBigRegion, new Runnable() {
            @Override
            public final void run() {
                // A fresh LevelSelectScene is built on every press, so it re-reads the unlocks and
                // the level progress.
                SceneManager.getInstance().setScene(new LevelSelectScene());
            }
        });
        addButton(this, 600, 310, gameManager.storeButtonRegion, new Runnable() {
            @Override
            public final void run() {
                SceneManager.getInstance().setScene(new StoreScene(MainMenuScene.this));
            }
        });
        // When hidePlayGamesButtons is set, the two buttons are still made but placed at x -1000
        // and -880, left of the camera's 0 to 1200 span.
        float playGamesX = gameManager.hidePlayGamesButtons ? -1000f : 1000f;
        addButton(this, playGamesX, 630, gameManager.achievementsButtonRegion, new Runnable() {
            @Override
            public final void run() {
                showPlayGames(true);
            }
        }).g(0.6f);
        addButton(this, playGamesX + 120, 630, gameManager.leaderboardsButtonRegion, new Runnable() {
            @Override
            public final void run() {
                showPlayGames(false);
            }
        }).g(0.6f);
        addButton(this, 1110, 50, gameManager.menuExitRegion, new Runnable() {
            @Override
            public final void run() {
                askExit();
            }
        });
        org.andengine.c.e.f soundPanel = new org.andengine.c.e.f(600, 130, gameManager.soundAdjustScreenRegion, vbom);
        c(soundPanel);
        addSlider(soundPanel, 160, gameManager.menuSoundRegion, "sound_music", 0.25f, engine.d());
        addSlider(soundPanel, 60, gameManager.menuEffectsRegion, "sound_effects", 1.0f, engine.c());
        gameManager.menuMusic.play();
    }

    /** A volume row on the sound panel: dragging along it moves the knob, saves the volume and applies it at once. */
    private void addSlider(org.andengine.c.e.f panel, float y, TextureRegion iconRegion, final String key, float defaultVolume, final org.andengine.a.AudioManager audioManager) {
        panel.c(new org.andengine.c.e.f(70, y, iconRegion, vbom));
        // The knob's x is 150 + 330 * volume: the music default of 0.25 puts it at 232.5, and a
        // volume of 1.0 puts it at 480.
        final org.andengine.c.e.f knob = new org.andengine.c.e.f(150 + 330 * soundPrefs.getFloat(key, defaultVolume), y, gameManager.sliderButtonRegion, vbom);
        // Centred at 315 and 360 wide, the track spans panel x 135 to 495, which covers the knob's
        // range of 150 to 480.
        org.andengine.c.b.b track = new org.andengine.c.b.b(315, y, 360, 60, vbom) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Local x 15 is panel x 150, so the knob follows the finger: local 180 gives
                // 165/330 = 0.5 and a knob at 315. Touches beyond either end clamp to 0 or 1.
                float volume = Math.max(0f, Math.min(1f, (pTouchAreaLocalX - 15) / 330));
                knob.c(150 + 330 * volume);
                knob.tile = pSceneTouchEvent.f() ? 0 : 1;
                // Saved and applied on every touch event the track receives, not only when the
                // finger lifts.
                soundPrefs.edit().putFloat(key, volume).commit();
                audioManager.a(volume);
                return true;
            }
        };
        track.a(new org.andengine.g.a.c.a_2(1, 1, 1, 0.25f));
        panel.c(track);
        panel.c(knob);
        a(track);
    }

    private void showPlayGames(boolean achievements) {
        GoogleApiClient client = gameManager.googleApiClient;
        // When the client is not connected, a tap only starts the connection and opens nothing;
        // the screen opens on a later tap after the connection is made.
        if (!client.isConnected()) {
            client.connect();
        } else if (achievements) {
            activity.startActivityForResult(Games.Achievements.getAchievementsIntent(client), 1234567);
        } else {
            activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(client), 123456);
        }
    }

    private void askExit() {
        org.andengine.c.Scene question = new org.andengine.c.Scene();
        // The question scene takes this scene's z() and A() values.
        question.b(z(), A());
        org.andengine.c.b.b shade = new org.andengine.c.b.b(600, 352, gameManager.cameraWidth, gameManager.cameraHeight, vbom);
        shade.a(org.andengine.g.a.c.a_2.b_3);
        shade.h(0.7f);
        question.c(shade);
        question.c(new org.andengine.c.f.b_2(600, 520, gameManager.mediumFont, "Exit the game?", vbom));
        addButton(question, 480, 300, gameManager.confirmButtonRegion, new Runnable() {
            @Override
            public final void run() {
                activity.finish();
            }
        });
        addButton(question, 720, 300, gameManager.cancelButtonRegion, new Runnable() {
            @Override
            public final void run() {
                // Cancel calls l() on the menu scene, the same call the back key makes while the
                // question is shown.
                l();
            }
        });
        a(question, false, true, true);
    }

    @Override
    public void onBackKeyPressed() {
        if (childScene != null) {
            l();
        } else {
            askExit();
        }
    }
}
