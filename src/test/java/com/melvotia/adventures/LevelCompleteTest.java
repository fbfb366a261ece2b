/*
 * End-to-end tests for finishing a level. Each test starts the game, loads a level through
 * SceneManager and calls LevelCompleteScene.onLevelFinished with fixed extra values. The tests
 * then check the saved "levels" entries, the Play Games counters in the "play_games" preferences,
 * the scores and achievement steps recorded on gameManager.googleApiClient, and where the buttons
 * on the completion screen lead.
 */
package com.melvotia.adventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melvotia.adventures.levelcomplete.LevelCompleteScene;
import com.melvotia.adventures.screens.LevelScene;
import com.offlinegames.zackadventure.R;

import org.junit.Test;

public class LevelCompleteTest extends GameFlow {
    private LevelScene level(int level) {
        sceneManager.loadLevel(gameManager.engine, level);
        // The idle lets the callback that builds the LevelScene run before the scene is read.
        idle(0.1);
        return gameManager.levelScene;
    }

    private void finish(int level, int score) {
        // The assertions tie 30 to the coins added, 4 to the enemies-killed steps and 2 to the
        // hidden-block steps.
        new LevelCompleteScene(gameManager.vertexBufferObjectManager).onLevelFinished(gameManager.levelScene, gameManager.camera, level, score, 1000, 30, 4, 0, 2);
    }

    private String id(int resource) {
        return activity.getString(resource);
    }

    @Test
    public void aFinishedLevelIsRecordedSubmittedAndItsButtonsWork() {
        // Starting from 70 coins, adding 30 gives the 100 checked below.
        prefs("play_games").edit().putInt("coinsCollectedGP", 70).commit();
        start(true);
        level(21);
        finish(21, 900);
        assertTrue(gameManager.levelEnded);
        // Level 21 belongs to world 1, so its entry goes to "points1"; a score of 900 earns 3
        // stars.
        assertEquals("900,3;", prefs("levels").getString("points1", ""));
        assertEquals(900, prefs("play_games").getInt("totalScoreGP", 0));
        assertEquals(1, prefs("play_games").getInt("levelsFinishedGP", 0));
        assertEquals(100, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertEquals(Long.valueOf(100), gameManager.googleApiClient.scores.get(id(R.string.leaderboard_collected_coins)));
        assertEquals(Long.valueOf(1), gameManager.googleApiClient.scores.get(id(R.string.leaderboard_finished_levels)));
        assertEquals(Long.valueOf(900), gameManager.googleApiClient.scores.get(id(R.string.leaderboard_total_score)));
        assertEquals(Integer.valueOf(30), gameManager.googleApiClient.steps.get(id(R.string.achievement_100_coins_collected)));
        assertEquals(Integer.valueOf(4), gameManager.googleApiClient.steps.get(id(R.string.achievement_10_enemies_killed)));
        assertEquals(Integer.valueOf(2), gameManager.googleApiClient.steps.get(id(R.string.achievement_5_hidden_blocks_found)));

        // Achievements at (540, 600) and leaderboards at (660, 600); along the bottom row, x 400
        // replays, x 600 goes home and x 800 moves to the next level.
        tap(540, 600);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivity().getAction());
        tap(660, 600);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(activity).getNextStartedActivity().getAction());
        tap(800, 60);
        idle(0.1);
        assertEquals(22, gameManager.levelScene.levelIndex);
        LevelScene next = gameManager.levelScene;
        finish(22, 500);
        tap(400, 60);
        idle(0.1);
        // Replay builds a new LevelScene instance with the same levelIndex.
        assertNotSame(next, gameManager.levelScene);
        assertEquals(22, gameManager.levelScene.levelIndex);
        finish(22, 500);
        tap(600, 60);
        assertSame(sceneManager.menuScene, sceneManager.currentScene);
        // Going home from level 22 leaves currentWorld at that level's world, 1.
        assertEquals(1, gameManager.currentWorld);
    }

    @Test
    public void starsAndBestScoresFollowOneRule() {
        start(true);
        level(1);
        finish(1, 599);
        // In these calls 599 earns 1 star, 600 and 760 earn 2, and 800 earns 3. A lower score such
        // as 550 leaves the saved best score and its stars unchanged.
        assertEquals("599,1;", prefs("levels").getString("points0", ""));
        finish(1, 600);
        assertEquals("600,2;", prefs("levels").getString("points0", ""));
        finish(1, 600);
        finish(1, 550);
        assertEquals("600,2;", prefs("levels").getString("points0", ""));
        finish(1, 760);
        assertEquals("760,2;", prefs("levels").getString("points0", ""));
        finish(1, 800);
        assertEquals("800,3;", prefs("levels").getString("points0", ""));
        finish(2, 799);
        finish(3, 800);
        // Levels 2 and 3 append their entries in level order after level 1's. Repeated finishes of
        // level 1 count once, so levelsFinishedGP is 3.
        assertEquals("800,3;799,2;800,3;", prefs("levels").getString("points0", ""));
        assertEquals(3, prefs("play_games").getInt("levelsFinishedGP", 0));
        // Level 40 writes to "points1" even though no other world-1 level was finished, and it
        // counts as the fourth finished level.
        finish(40, 100);
        assertEquals("100,1;", prefs("levels").getString("points1", ""));
        assertEquals(4, prefs("play_games").getInt("levelsFinishedGP", 0));
    }
}
