/*
 * Builds the overlay shown when a level ends. The constructor makes a camera-sized rectangle
 * holding a second one, and onLevelFinished records the run and then fills the overlay. The run's
 * score and stars go to the "levels" preferences and the running Play Games totals go to
 * "play_games"; when the Google API client is connected, the totals go to leaderboards and the
 * run's counts to achievements. Five touchable buttons then offer replay, home, next level,
 * achievements and leaderboards, and the overlay is attached to the level scene.
 */
package com.melvotia.adventures.levelcomplete;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import com.offlinegames.zackadventure.R;
import com.melvotia.adventures.screens.LevelScene;
import com.melvotia.adventures.scene.GameManager;
import com.melvotia.adventures.scene.SceneManager;

import org.andengine.c.f.b_2;

public final class LevelCompleteScene extends org.andengine.c.b.b {

  /**
   * Score text of the stored best for this level before this run. It is reset to "0" on each call
   * and read from the saved entry only when the level was cleared before.
   */
  private String bestScore = "0";
  /**
   * Set by onLevelFinished; the replay, home and next buttons check it before they leave the
   * scene.
   */
  boolean levelFinished = false;
  /**
   * Taken from GameManager when the overlay is built, so it can be null; the submit block tests
   * for that before any Play Games call.
   */
  GoogleApiClient googleApiClient;
  private Activity activity;
  /**
   * Half the camera width; the text and the bottom row of buttons are laid out around it.
   */
  private float centerX;

  public LevelCompleteScene(org.andengine.opengl.d.e vertexBufferObjectManager) {
    // The background rectangle covers the camera's view.
    super(0.0f, 0.0f, GameManager.getInstance().cameraWidth, GameManager.getInstance().cameraHeight, vertexBufferObjectManager);
    a(org.andengine.g.a.c.a_2.i);
    googleApiClient = GameManager.getInstance().googleApiClient;
    activity = GameManager.getInstance().activity;
    GameManager gm = GameManager.getInstance();
    float cameraWidth = gm.cameraWidth;
    float cameraHeight = gm.cameraHeight;
    centerX = cameraWidth/2;
    // A second rectangle the size of the camera, added as a child of this one.
    org.andengine.c.b.b rect = new org.andengine.c.b.b(B()/2,D()/2,cameraWidth,cameraHeight, vertexBufferObjectManager);
    rect.a(org.andengine.g.a.c.a_2.b_3);
    rect.h(0.5f);
    c(rect);
    
    this.h(0f);
  }

  /**
   * Saves the level's score and stars and the Play Games statistics, submits them when signed in,
   * then shows the level finished message with the home and Play Games buttons.
   */
  public final void onLevelFinished(final LevelScene levelScene, org.andengine.b.a.b camera, final int level,
      final int score, final int maxScore, final int coinsCollected, final int killedEnemies,
          final int destroyedBlocks, final int hiddenBlocks) {
    levelFinished = true;
    GameManager.getInstance().levelEnded = true;
    bestScore = "0";
    // Scores are stored 20 levels per key: level 25 gives key "points1" and slot (25-1)%20 = 4.
    // Each key holds "score,stars;" entries in slot order.
    SharedPreferences sp = GameManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
    String pointsStr = sp.getString("points"+(level-1)/20, "");
    // Splitting an empty string gives one empty element, which is why the test below also checks
    // points[0].
    String[] points = pointsStr.split(";");
    
    // GOOGLE PLAY SERVICES (GP)
    SharedPreferences sp_gp = GameManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor_gp = sp_gp.edit();
    // Score, coins, kills, destroyed blocks and hidden blocks are running totals across all levels.
    int totalScoreGP = sp_gp.getInt("totalScoreGP", 0);
    totalScoreGP += score;
    int coinsCollectedGP = sp_gp.getInt("coinsCollectedGP", 0);
    coinsCollectedGP += coinsCollected;
    int enemiesKilledGP = sp_gp.getInt("enemiesKilledGP", 0);
    enemiesKilledGP += killedEnemies;
    int destroyedBlocksGP = sp_gp.getInt("blocksDestroyedGP", 0);
    destroyedBlocksGP += destroyedBlocks;
    int hiddenBlocksGP = sp_gp.getInt("hiddenBlocksGP", 0);
    hiddenBlocksGP += hiddenBlocks;
    
    // A new entry is appended when the slot lies beyond the stored entries or nothing is stored
    // yet; otherwise the stored entry is compared with this run.
    if((points.length < ((level-1)%20+1)) || points[0].equals("")) {
      String stars = "1";
      // Stars come from the score's share of maxScore: with maxScore 1000, a score of 650 passes
      // the 600 mark for 2 stars but not the 800 mark for 3.
      if(score >= (maxScore*6f)/10f) {
        stars = "2";
        if(score >= (maxScore*8.0f)/10f) {
          stars = "3";
        }
      }
      pointsStr +=  score + "," + stars + ";";
    } else {
      bestScore = points[(level-1)%20].split(",")[0];
      // Only a strictly higher score replaces the entry, so a tie keeps the old score and stars.
      if(score > Integer.valueOf(bestScore)) {
        String stars = "1";
        if(score >= (maxScore*6f)/10f) {
          stars = "2";
          // The same rule as on a first clear: 80% gives 3 stars.
          if(score >= (maxScore*8.0f)/10f) {
            stars = "3";
          }
        }
        points[(level-1)%20] = "" + score + "," + stars;
        // The string is rebuilt from every slot with a trailing ';', the same form the append
        // branch produces.
        pointsStr = "";
        for(String p: points) {
          pointsStr += p + ";";
        }
      }
    }
    // Written under the same key that was read above, before the finished-level count reads it
    // back.
    sp.edit().putString("points"+(level-1)/20, pointsStr).commit();

    int levelsFinishedGP = 0;
    // Finished levels are counted by summing the entries of "points0" to "points3", so only four
    // worlds are counted; this run's result is written above, so a first clear is included.
    for(int i = 0; i < 4; i++) {
      String pointsS = sp.getString("points"+i, "");
      if(!pointsS.equals("")) {
        // split drops the trailing empty string after the last ';', so each "score,stars" entry
        // counts once.
        levelsFinishedGP += pointsS.split(";").length;
      }
    }
    
    editor_gp.putInt("levelsFinishedGP", levelsFinishedGP);
    editor_gp.putInt("totalScoreGP", totalScoreGP);
    editor_gp.putInt("coinsCollectedGP", coinsCollectedGP);
    editor_gp.putInt("enemiesKilledGP", enemiesKilledGP);
    editor_gp.putInt("blocksDestroyedGP", destroyedBlocksGP);
    editor_gp.putInt("hiddenBlocksGP", hiddenBlocksGP);
    
    // Totals are saved whether or not the client is connected, so runs played while signed out are
    // still part of the totals submitted later.
    editor_gp.commit();
    if(googleApiClient != null && googleApiClient.isConnected()) {
      // Leaderboards receive the running totals, not this run's values.
      Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_total_score), totalScoreGP);
      Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_collected_coins), coinsCollectedGP);
      Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_destroyed_blocks), destroyedBlocksGP);
      Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_killed_enemies), enemiesKilledGP);
      Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinishedGP);
      Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksGP);
      
      // Achievements are incremented by this run's counts only, and only when a count is positive;
      // each count feeds every tier of its achievement.
      if(coinsCollected > 0) {
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_coins_collected), coinsCollected);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_coins_collected), coinsCollected);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10000_coins_collected), coinsCollected);
      }
      if(killedEnemies > 0) {
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_enemies_killed), killedEnemies);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_enemies_killed), killedEnemies);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_enemies_killed), killedEnemies);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5000_enemies_killed), killedEnemies);
      }
      if(hiddenBlocks > 0) {
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
        Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
      }
    }
    

    
    // Two centred text lines, the title at height 400 and the message at 220.
    b_2 levelCompleted = new b_2(centerX, 400f, GameManager.getInstance().largeFont, GameManager.getInstance().activity.getString(R.string.game_finished_title), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), 
        GameManager.getInstance().vertexBufferObjectManager);
    levelCompleted.g(0.75f);
    c(levelCompleted);
    
    b_2 rateHeader = new b_2(centerX, 220.0f, GameManager.getInstance().largeFont, GameManager.getInstance().activity.getString(R.string.game_finished), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameManager.getInstance().vertexBufferObjectManager);
    rateHeader.g(0.6f);
    c(rateHeader);

    
    final org.andengine.c.e.c replayButton;
    
    final GameManager gm = GameManager.getInstance();
    final org.andengine.opengl.d.e vbo = gm.vertexBufferObjectManager;
    
    // Replay sits 200 left of centre, home at centre and next 200 right, all three at y -20.
    replayButton = new org.andengine.c.e.c(centerX-200, -20, gm.replayButtonRegion, vbo) {
      
      boolean pressed = false;
      
      @Override
      public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
          float pTouchAreaLocalX, float pTouchAreaLocalY) {
       
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // pressed is set on the first kind of event, and the action runs only on the second kind
        // after that, so a touch that did not begin on this button does nothing.
        if (pSceneTouchEvent.e()) {
          if(GameManager.getInstance().clickSound != null)
          GameManager.getInstance().clickSound.e();
          pressed = true;
          
        } else if(pSceneTouchEvent.f() && pressed) {
          if(levelFinished) {
            
            // Unlike home and next, replay does not call unloadLevelResources before SceneManager
            // reloads the same level.
            gm.camera.a(0, 1200, 704);
            gm.camera.p = null;
            gm.camera.a(600, 352);
            levelScene.l();
            GameManager.getInstance().inLevel = false;
            SceneManager.getInstance().reloadLevel(gm.engine, level);
          }
        }
        return true;
      }
      
    };
    
    final org.andengine.c.e.c homeButton = new org.andengine.c.e.c(centerX, -20, gm.homeButtonRegion, vbo) {

      boolean pressed = false;

      @Override
      public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
          float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.e()) {
          if(GameManager.getInstance().clickSound != null)
            GameManager.getInstance().clickSound.e();
          pressed = true;
        } else if (pSceneTouchEvent.f() && pressed) {
          if (levelFinished) {
            // Home also passes null to the camera before the same steps replay uses, though with a
            // different second position.
            gm.camera.a((org.andengine.b.a.a.a_2) null);
            gm.camera.a(0, 1200, 704);
            gm.camera.p = null;
            gm.camera.a(600, 240);
            // Remembers the world of the finished level before the menu loads; level 25 gives
            // world (25-1)/20 = 1.
            GameManager.getInstance().currentWorld = (level - 1) / 20;
            GameManager.getInstance().unloadLevelResources();
            levelScene.l();
            GameManager.getInstance().inLevel = false;
            SceneManager.getInstance().loadMenu(gm.engine);
          }
        }
        return true;
      }

    };
    
    final org.andengine.c.e.c nextButton = new org.andengine.c.e.c(centerX+200, -20, gm.nextButtonRegion, vbo) {
      
      boolean pressed = false;

      @Override
      public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
          float pTouchAreaLocalX, float pTouchAreaLocalY) {
       
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.e()) {
          if(GameManager.getInstance().clickSound != null)
            GameManager.getInstance().clickSound.e();
          pressed = true;
          
        } else if(pSceneTouchEvent.f() && pressed) {
          if(levelFinished) {
            // The same camera steps as replay, then level resources are unloaded and SceneManager
            // loads level + 1.
            gm.camera.a(0, 1200, 704);
            gm.camera.p = null;
            gm.camera.a(600, 352);
            GameManager.getInstance().unloadLevelResources();
            levelScene.l();
            GameManager.getInstance().inLevel = false;
            SceneManager.getInstance().loadLevel(gm.engine, level+1);
          }
        }
        return true;
      }
      
    };
    
    float leftX, rightX;
    leftX = centerX - 60.0f;
    rightX = centerX + 60.0f;
    // Hidden Play Games buttons are placed at x -1000, off the visible area, but they are still
    // created, attached and registered like the others.
    if (GameManager.getInstance().hidePlayGamesButtons) {
      leftX = -1000f;
      rightX = -1000f;
    }
    final org.andengine.c.e.c achievementsButton = new org.andengine.c.e.c(leftX, 520f, gm.achievementsButtonRegion, vbo) {

      private boolean pressed = false;

      @Override
      public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
          float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.e()) {
          if (GameManager.getInstance().clickSound != null)
            GameManager.getInstance().clickSound.e();
          pressed = true;
        } else if (pSceneTouchEvent.f() && pressed) {
          // When signed in, the achievements screen opens with request code 1234567; otherwise a
          // connect attempt starts, and the button must be pressed again once connected.
          if(GameManager.getInstance().googleApiClient.isConnected())
            GameManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(googleApiClient), 1234567);
          else
            GameManager.getInstance().googleApiClient.connect();
        }
        return true;
      }
    };
    
    final org.andengine.c.e.c leaderboardsButton = new org.andengine.c.e.c(rightX, 520f, gm.leaderboardsButtonRegion, vbo) {

      private boolean pressed = false;

      @Override
      public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
          float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.e()) {
          if (GameManager.getInstance().clickSound != null)
            GameManager.getInstance().clickSound.e();
          pressed = true;
        } else if (pSceneTouchEvent.f() && pressed) {
          // The same flow as the achievements button, opening all leaderboards with request code
          // 123456.
          if(GameManager.getInstance().googleApiClient.isConnected())
            GameManager.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameManager.getInstance().googleApiClient), 123456);
          else
            GameManager.getInstance().googleApiClient.connect();
        }
        return true;
      }
    };
    
    // All five buttons are attached here and registered on the level scene.
    c(replayButton);
    c(homeButton);
    c(nextButton);
    // Both Play Games buttons get the same 0.6 factor before they are attached.
    achievementsButton.g(0.6f);
    leaderboardsButton.g(0.6f);
    c(achievementsButton);
    c(leaderboardsButton);
    
    levelScene.a(replayButton);
    levelScene.a(homeButton);
    levelScene.a(nextButton);
    levelScene.a(achievementsButton);
    levelScene.a(leaderboardsButton);
    // The camera drops its HUD and stops following the player, and the overlay is placed 80 units
    // above the camera's centre, so it shows where the player finished.
    camera.a((org.andengine.b.a.a.a_2) null);
    camera.p = null;
    b(camera.m(), camera.n() + (80f));
    levelScene.c(this);
  }
}
