/*
 * Process-wide holder for the shared engine handles, the camera size, the fonts, texture atlases,
 * regions, sounds and music, and the game-state flags that the scenes read and write.
 * prepareManager copies the engine objects and the camera size once, and BaseScene reads those
 * fields when each scene is constructed. All fields are public. Apart from the values set in
 * prepareManager, this class assigns only the level atlas and its three button regions.
 * loadLevelResources and unloadLevelResources are a pair: SceneManager.loadLevel calls the first,
 * and the pause screen's home button calls the second.
 */
package com.melvotia.adventures.scene;

import com.google.android.gms.common.api.GoogleApiClient;
import com.melvotia.adventures.GameActivity;
import com.melvotia.adventures.screens.LevelScene;
import com.melvotia.adventures.screens.LevelSelectScene;
import com.melvotia.adventures.screens.StoreScene;

import org.andengine.opengl.a.Font;
import org.andengine.opengl.c.TextureRegion;

public class GameManager {
    /**
     * Eager singleton, created when the class loads; getInstance returns this one object every
     * time.
     */
    private static final GameManager INSTANCE = new GameManager();

    public org.andengine.b.a_2 engine;
    public GameActivity activity;
    public org.andengine.b.a.a_2 camera;
    public org.andengine.opengl.d.e vertexBufferObjectManager;
    public float cameraWidth;
    public float cameraHeight;

    public Font largeFont;
    public Font mediumFont;
    public Font defaultFont;
    public Font loadingFont;

    public org.andengine.opengl.c.a.a.a_2 splashTextureAtlas;
    public org.andengine.opengl.c.a.a.c backgroundTextureAtlas;
    public org.andengine.opengl.c.a.a.c menuTextureAtlas;
    public org.andengine.opengl.c.a.a.c buttonsTextureAtlas;
    public org.andengine.opengl.c.a.a.c levelTextureAtlas;
    public TextureRegion splashRegion;
    public TextureRegion backgroundRegion;
    public TextureRegion loadingBackgroundRegion;
    public TextureRegion soundAdjustScreenRegion;
    public TextureRegion playBigRegion;
    public TextureRegion menuExitRegion;
    public TextureRegion menuEffectsRegion;
    public TextureRegion menuSoundRegion;
    public TextureRegion sliderButtonRegion;
    public TextureRegion confirmButtonRegion;
    public TextureRegion cancelButtonRegion;
    public TextureRegion achievementsButtonRegion;
    public TextureRegion leaderboardsButtonRegion;
    public TextureRegion storeButtonRegion;
    public TextureRegion storeSmallButtonRegion;
    public TextureRegion storeIconsRegion;
    public TextureRegion buyButtonRegion;
    public TextureRegion replayButtonRegion;
    public TextureRegion homeButtonRegion;
    public TextureRegion nextButtonRegion;

    public org.andengine.a.c.b clickSound;
    public org.andengine.a.c.b coinSound;
    public org.andengine.a.c.b jumpSound;
    public org.andengine.a.c.b jumpWaterSound;
    public org.andengine.a.c.b mushroomAppearSound;
    public org.andengine.a.c.b mushroomCatchSound;
    public org.andengine.a.c.b pipeEnterSound;
    public org.andengine.a.c.b trampolineSound;
    public org.andengine.a.c.b trampolineJumpSound;
    public org.andengine.a.c.b gameOverSound;
    public org.andengine.a.c.b hitBlockSound;
    public org.andengine.a.c.b blockDestroyedSound;
    public org.andengine.a.c.b playerDecreaseSound;
    public org.andengine.a.c.b shotSound;
    public org.andengine.a.c.b killedByBulletSound;
    public org.andengine.a.c.b levelClearSound;
    public org.andengine.a.c.b flagDownSound;
    public org.andengine.a.c.b diamondSound;
    public org.andengine.a.c.b iceBlockSound;
    public org.andengine.a.c.b slidingBounceSound;
    public org.andengine.a.c.b fallingBlockSound;
    public org.andengine.a.c.b balloonSound;
    public org.andengine.a.c.b birdStoneSound;
    public org.andengine.a.c.b explosionSound;
    public org.andengine.a.c.b ghostSound;
    public org.andengine.a.c.b flyingFishSound;
    public org.andengine.a.c.b highScoreSound;
    public org.andengine.a.c.b runningTimeSound;
    public org.andengine.a.c.b snowmanSound;
    public org.andengine.a.c.b boss2GroundSound;
    public org.andengine.a.b.b menuMusic;
    public org.andengine.a.b.b world1Music;
    public org.andengine.a.b.b castleMusic;
    public org.andengine.a.b.b bossMusic;
    public org.andengine.a.b.b cloudsBonusMusic;
    public org.andengine.a.b.b waterBonusMusic;
    public org.andengine.a.b.b undergroundBonusMusic;
    public org.andengine.a.b.b starBonusMusic;

    public GoogleApiClient googleApiClient;
    /**
     * Scene flags: LevelScene's constructor sets levelEnded to false and inLevel to true, and the
     * pause screen's home button sets inLevel back to false.
     */
    public boolean googleServicesDisabled;
    public boolean hidePlayGamesButtons;
    public boolean levelEnded;
    public boolean inLevel;
    public boolean pauseBlocked;
    /**
     * LevelSelectScene's constructor shows this world's levels first; GameFlow.start resets it to
     * 0 before each run.
     */
    public int currentWorld;
    /**
     * Each of these three references is set by its scene's constructor and cleared by code in
     * other scenes. loadMenu clears levelScene, showLevel and the level-select back key clear
     * levelSelectScene, and the store's back key clears storeScene.
     */
    public LevelScene levelScene;
    public LevelSelectScene levelSelectScene;
    public StoreScene storeScene;

    public static GameManager getInstance() {
        return INSTANCE;
    }

    /**
     * cameraWidth and cameraHeight are copied once here, so the scenes centre on the size the
     * camera had at this call.
     */
    public static void prepareManager(org.andengine.b.a_2 engine, GameActivity activity, org.andengine.b.a.a_2 camera, org.andengine.opengl.d.e vertexBufferObjectManager) {
        GameManager gameManager = getInstance();
        gameManager.engine = engine;
        gameManager.activity = activity;
        gameManager.camera = camera;
        gameManager.vertexBufferObjectManager = vertexBufferObjectManager;
        gameManager.cameraWidth = camera.width;
        gameManager.cameraHeight = camera.height;
    }

    public final void loadLevelResources() {
        // A new 1024 by 256 atlas is built on every call and replaces the field, so the atlas that
        // unloadLevelResources later receives is the one made by the most recent call.
        levelTextureAtlas = new org.andengine.opengl.c.a.a.c(activity.l_2.i, 1024, 256, org.andengine.opengl.c.f.b);
        org.andengine.opengl.c.a.a.b.a("gfx/");
        replayButtonRegion = org.andengine.opengl.c.a.a.b.a(levelTextureAtlas, activity, "replay_buttonx.png", 2, 1);
        homeButtonRegion = org.andengine.opengl.c.a.a.b.a(levelTextureAtlas, activity, "home_buttonx.png", 2, 1);
        nextButtonRegion = org.andengine.opengl.c.a.a.b.a(levelTextureAtlas, activity, "next_buttonx.png", 2, 1);
        // An exception from this step is caught and not rethrown, so the method returns normally
        // and the three regions stay assigned even when this step fails.
        try {
            levelTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
            levelTextureAtlas.f();
        } catch (org.andengine.opengl.c.a.b.a.b.a_2 ex) {
            org.andengine.g.d.a_2.b();
        }
    }

    /**
     * Requires at least one earlier loadLevelResources call; until then levelTextureAtlas is null
     * and this line throws NullPointerException.
     */
    public final void unloadLevelResources() {
        levelTextureAtlas.g();
    }
}
