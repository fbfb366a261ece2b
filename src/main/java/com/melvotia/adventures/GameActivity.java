/*
 * Hosts the game engine and ties it to in-app billing, the Unity Ads and Tapjoy reward SDKs,
 * Google Analytics, Google Play games sign-in and a Facebook like overlay. Each coin source
 * (purchases, finished videos and the Tapjoy balance) adds to the coinsCollectedGP count in the
 * play_games preferences, then asks the GameManager singleton's store or level scene, when
 * present, to redraw. World purchases and the startup inventory query set world_unlocked flags in
 * in_app_billing_prefs, which onResume applies to the level select scene. The engine hooks are b()
 * for options, a resources step that prepares GameManager, a scene step that shows the splash, and
 * a populate step whose timer loads all assets, switches to the menu, connects the client built in
 * onStart and frees the splash. onDestroy unbinds billing and nulls billingHelper, which the
 * billing callbacks check before doing their work, then ends the process.
 */
package com.melvotia.adventures;

import a.d;
import a.d$1;
import a.d$2;
import a.e;
import a.f;
import a.g;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.l;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;
import com.offlinegames.zackadventure.R;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.melvotia.adventures.screens.LevelScene;
import com.melvotia.adventures.screens.LevelSelectScene;
import com.melvotia.adventures.screens.LoadingScene;
import com.melvotia.adventures.screens.MainMenuScene;
import com.melvotia.adventures.screens.PauseScene;
import com.melvotia.adventures.screens.SplashScene;
import com.melvotia.adventures.scene.GameManager;
import com.melvotia.adventures.scene.SceneManager;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Hashtable;

import org.andengine.b.b_2;
import org.andengine.b.c.i;

public class GameActivity extends org.andengine.f.a.b implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Starts false on each activity instance; the inventory listener recomputes it from the
     * remove_ads lookup and a finished remove_ads purchase sets it true, and maybeShowAds reads
     * it.
     */
    public boolean isPremium = false;
    public d billingHelper;
    /**
     * Stays null until Tapjoy reports a successful connect, so any user must allow for null if the
     * connect has not finished or has failed.
     */
    public TJPlacement purchasePlacement;
    /**
     * Recreated in every onStart; maybeShowAds is the only place in this class that calls it.
     */
    public AdsController adsController;
    ImageButton shareButton;
    LinearLayout.LayoutParams shareButtonParams;
    com.facebook.share.a.b likeButton;
    /**
     * Created in e() and handed every activity result at the end of onActivityResult.
     */
    public com.facebook.e facebookManager;
    private static String appName;
    private static Tracker tracker;
    private org.andengine.b.a.a_2 camera;
    /**
     * Holds the world_unlocked1 to world_unlocked3 flags; both billing listeners write them and
     * onResume reads the same keys through the level select scene's own prefs.
     */
    private SharedPreferences inAppPrefs;
    private SharedPreferences playGamesPrefs;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private FrameLayout adContainer;
    private PlusOneButton plusOneButton;
    private GoogleApiClient googleApiClient;
    /**
     * True while a sign-in resolution is in progress; onConnectionFailed ignores failures while it
     * is set, and the 9001 branch of onActivityResult clears it.
     */
    private boolean isResolvingError = false;
    private boolean signInRequested = false;
    /**
     * Starts true so the first connection failure triggers one automatic resolution attempt;
     * onConnectionFailed clears it, so later failures only resolve when signInRequested is set.
     */
    private boolean autoSignInPending = true;
    /**
     * Runs when the inventory query started from the billing setup callback finishes, restoring
     * ownership state from the store rather than trusting local prefs alone.
     */
    d.e inventoryListener = new d.e() {
        @Override
        public final void a(e result, f inventory) {
            // Returns early once onDestroy has nulled billingHelper, so a late callback touches
            // neither prefs nor the helper.
            if (GameActivity.this.billingHelper == null) {
                return;
            }
            // When result.b() is true the failure goes through reportError and no flags change;
            // reportError only surfaces a dialog for the already-owned message.
            if (result.b()) {
                GameActivity.this.reportError("Failed to query inventory: " + result);
                return;
            }
            g removeAdsItem = inventory.a("remove_ads");
            // Recomputed from scratch on each query, so isPremium follows the latest inventory,
            // whether the remove_ads item is present or not.
            GameActivity.this.isPremium = removeAdsItem != null;
            new StringBuilder("User is ").append(GameActivity.this.isPremium ? "PREMIUM" : "NOT PREMIUM");
            // Product unlock_world_N maps to pref world_unlocked(N-1): unlock_world_2 sets
            // world_unlocked1, up to unlock_world_4 setting world_unlocked3. The flags are only
            // ever written true here, never cleared.
            if (inventory.a("unlock_world_2") != null) {
                GameActivity.this.inAppPrefs.edit().putBoolean("world_unlocked1", true).commit();
            }
            if (inventory.a("unlock_world_3") != null) {
                GameActivity.this.inAppPrefs.edit().putBoolean("world_unlocked2", true).commit();
            }
            if (inventory.a("unlock_world_4") != null) {
                GameActivity.this.inAppPrefs.edit().putBoolean("world_unlocked3", true).commit();
            }
            // Coin packs still present in the inventory are handed to billingHelper with
            // consumeListener; this path adds no coins, since crediting happens only in
            // purchaseListener.
            g smallCoins = inventory.a("flower");
            if (smallCoins != null) {
                GameActivity.this.billingHelper.a(smallCoins, GameActivity.this.consumeListener);
            }
            g mediumCoins = inventory.a("mushroom");
            if (mediumCoins != null) {
                GameActivity.this.billingHelper.a(mediumCoins, GameActivity.this.consumeListener);
            }
            g bigCoins = inventory.a("star");
            if (bigCoins != null) {
                GameActivity.this.billingHelper.a(bigCoins, GameActivity.this.consumeListener);
            }
        }
    };
    /**
     * Called when a purchase flow ends and routes on the product id in purchase.d. Coin packs add
     * to coinsCollectedGP in play_games prefs and, when a level exists and has not ended, also to
     * that level's live coin counter.
     */
    public d.c purchaseListener = new d.c() {
        @Override
        public final void a(e result, g purchase) {
            new StringBuilder("Purchase finished: ").append(result).append(", purchase: ").append(purchase);
            // Skipped entirely once billingHelper is null, which onDestroy arranges.
            if (GameActivity.this.billingHelper != null) {
                if (result.b()) {
                    GameActivity.this.reportError("Error purchasing: " + result);
                    return;
                }
                // flower adds 5000: with coinsCollectedGP at 200 the stored value becomes 5200,
                // and a running level's coins also rise by 5000 before updateCoinsText redraws.
                // The pref is committed before the purchase is passed on with consumeListener.
                if (purchase.d.equals("flower")) {
                    GameActivity.this.playGamesPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playGamesPrefs.getInt("coinsCollectedGP", 0) + 5000).commit();
                    if (GameManager.getInstance().levelScene != null && !GameManager.getInstance().levelEnded) {
                        GameManager.getInstance().levelScene.coins += 5000;
                        GameManager.getInstance().levelScene.updateCoinsText();
                    }
                    GameActivity.this.billingHelper.a(purchase, GameActivity.this.consumeListener);
                } else if (purchase.d.equals("remove_ads")) {
                    GameActivity.this.showPurchaseError("Thank you for upgrading to premium!");
                    // Takes effect for the current session; the next inventory query recomputes it
                    // from the store.
                    GameActivity.this.isPremium = true;
                } else if (purchase.d.equals("show_hidden_blocks")) {
                    GameActivity.this.billingHelper.a(purchase, GameActivity.this.consumeListener);
                } else if (purchase.d.equals("mushroom")) {
                    // mushroom adds 1000; unlike flower and star, the purchase is handed on to
                    // billingHelper before the coins are committed.
                    GameActivity.this.billingHelper.a(purchase, GameActivity.this.consumeListener);
                    GameActivity.this.playGamesPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playGamesPrefs.getInt("coinsCollectedGP", 0) + 1000).commit();
                    if (GameManager.getInstance().levelScene != null && !GameManager.getInstance().levelEnded) {
                        GameManager.getInstance().levelScene.coins += 1000;
                        GameManager.getInstance().levelScene.updateCoinsText();
                    }
                } else if (purchase.d.equals("star")) {
                    // star adds 10000: from 200 the stored count becomes 10200, following the same
                    // order as flower.
                    GameActivity.this.playGamesPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playGamesPrefs.getInt("coinsCollectedGP", 0) + 10000).commit();
                    if (GameManager.getInstance().levelScene != null && !GameManager.getInstance().levelEnded) {
                        GameManager.getInstance().levelScene.coins += 10000;
                        GameManager.getInstance().levelScene.updateCoinsText();
                    }
                    GameActivity.this.billingHelper.a(purchase, GameActivity.this.consumeListener);
                } else if (purchase.d.equals("unlock_world_2")) {
                    GameActivity.this.inAppPrefs.edit().putBoolean("world_unlocked1", true).commit();
                } else if (purchase.d.equals("unlock_world_3")) {
                    GameActivity.this.inAppPrefs.edit().putBoolean("world_unlocked2", true).commit();
                } else if (purchase.d.equals("unlock_world_4")) {
                    GameActivity.this.inAppPrefs.edit().putBoolean("world_unlocked3", true).commit();
                }
                // Runs after any successful product, so an open store scene shows the new coin
                // total.
                if (GameManager.getInstance().storeScene != null) {
                    GameManager.getInstance().storeScene.refreshCoins();
                }
            }
        }
    };
    /**
     * Receives the outcome of each hand-off made by the two listeners above; it changes no state,
     * so coins already credited stay credited whatever the result.
     */
    public d.a_2 consumeListener = new d.a_2() {
        @Override
        public final void a(g purchase, e result) {
            new StringBuilder("Consumption finished. Purchase: ").append(purchase).append(", result: ").append(result);
            if (GameActivity.this.billingHelper != null && !result.a()) {
                new StringBuilder("Error while consuming: ").append(result);
            }
        }
    };

    /**
     * The same 5894 value is applied here on regaining focus, in onResume and from the visibility
     * listener set in onCreate, so the system UI state is reapplied after each of those events;
     * devices below KitKat skip all three.
     */
    @Override
    public synchronized void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Starts the ad and offer SDKs, loads prefs and analytics, and begins billing setup; creation
     * of the engine itself is left to the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appName is static, so it keeps the value from the most recent onCreate.
        appName = getString(R.string.app_name);
        UnityAds.init(this, getString(R.string.unity3d_id), new IUnityAdsListener() {
            @Override
            public final void onHide() {
            }

            @Override
            public final void onShow() {
            }

            @Override
            public final void onVideoStarted() {
            }

            @Override
            public final void onVideoCompleted(String rewardItemKey, boolean skipped) {
                // Only a video watched to the end pays: 15 coins are added to coinsCollectedGP and
                // the store scene, if open, refreshes; no level scene is told to redraw here.
                if (!skipped) {
                    GameActivity.this.playGamesPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playGamesPrefs.getInt("coinsCollectedGP", 0) + 15).commit();
                    if (GameManager.getInstance().storeScene != null) {
                        GameManager.getInstance().storeScene.refreshCoins();
                    }
                }
            }

            @Override
            public final void onFetchCompleted() {
            }

            @Override
            public final void onFetchFailed() {
            }
        });
        // The logging option travels as a string value in the Hashtable handed to Tapjoy.connect.
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        Tapjoy.connect(getApplicationContext(), getString(R.string.tapjoy_id), connectFlags, new TJConnectListener() {
            @Override
            public final void onConnectSuccess() {
                // The listener is built only after a successful connect and is given to the
                // placement created at the end of this callback; onConnectFailure leaves
                // purchasePlacement null.
                TJPlacementListener tjListener = new TJPlacementListener() {
                    @Override
                    public final void onRequestSuccess(TJPlacement placement) {
                        // A request that returns without content shows a toast; runOnUiThread
                        // makes the toast on the UI thread whatever thread calls back.
                        if (!placement.isContentAvailable()) {
                            GameActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    Toast.makeText(GameActivity.this, "I'm sorry. There are no ads at this moment", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public final void onRequestFailure(TJPlacement placement, TJError error) {
                    }

                    @Override
                    public final void onContentReady(TJPlacement placement) {
                        // Content is shown as soon as it is ready, with no further check.
                        placement.showContent();
                    }

                    @Override
                    public final void onContentShow(TJPlacement placement) {
                    }

                    @Override
                    public final void onContentDismiss(TJPlacement placement) {
                        // After the placement is dismissed the balance is re-read 3500 ms later;
                        // the Handler is created inside the UI-thread runnable, so the delayed
                        // refresh also runs on the UI thread.
                        GameActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        GameActivity.this.refreshCoinBalance();
                                    }
                                }, 3500);
                            }
                        });
                    }

                    @Override
                    public final void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
                    }

                    @Override
                    public final void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
                    }
                };
                GameActivity.this.purchasePlacement = new TJPlacement(GameActivity.this, "Virtual Good Purchased", tjListener);
            }

            @Override
            public final void onConnectFailure() {
            }
        });
        // playGamesPrefs is read only inside refreshCoinBalance's response callbacks, not at the
        // moment of this call.
        refreshCoinBalance();
        // Two preference files are used: play_games holds the coin and play counts,
        // in_app_billing_prefs holds the world unlock flags.
        this.playGamesPrefs = getSharedPreferences("play_games", MODE_PRIVATE);
        this.inAppPrefs = getSharedPreferences("in_app_billing_prefs", MODE_PRIVATE);
        // tracker is static, so it is created and the first screen view is sent once per process,
        // not on each activity recreation.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.google_analytics_tracking_id));
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);
            tracker.setScreenName("MainActivity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public final void onSystemUiVisibilityChange(int visibility) {
                    GameActivity.this.getWindow().getDecorView().setSystemUiVisibility(5894);
                }
            });
        }
        // With Google services disabled, all billing setup is skipped and billingHelper stays
        // null; the listeners, onActivityResult and onDestroy each check for that.
        if (!GameManager.getInstance().googleServicesDisabled) {
            String base64EncodedPublicKey = getString(R.string.google_apps_public_key);
            // A placeholder key or a sample package name stops startup with a RuntimeException
            // before any billing object exists.
            if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
                throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
            } else if (getPackageName().startsWith("com.example")) {
                throw new RuntimeException("Please change the sample's package name! See README.");
            } else {
                this.billingHelper = new d(this, base64EncodedPublicKey);
                this.billingHelper.a();
                this.billingHelper.a_5 = true;
                // On failure this reports through reportError; on success, and only while
                // billingHelper is still set, it starts the inventory query on a new thread, which
                // ends in inventoryListener.
                d.d_2 setupListener = new d.d_2() {
                    @Override
                    public final void a(e result) {
                        if (!result.a()) {
                            GameActivity.this.reportError("Problem setting up in-app billing: " + result);
                        } else if (GameActivity.this.billingHelper != null) {
                            d helper = GameActivity.this.billingHelper;
                            d.e listener = GameActivity.this.inventoryListener;
                            // new Handler() binds to the looper of whichever thread runs this
                            // callback, and it goes into the worker together with the helper and
                            // the listener.
                            Handler handler = new Handler();
                            helper.a();
                            helper.a("queryInventory");
                            helper.b("refresh inventory");
                            new Thread(new d$2(helper, listener, handler)).start();
                        }
                    }
                };
                // Throws IllegalStateException if the helper's c flag is already set, so this
                // setup sequence must run once per helper; onDestroy resets c during teardown.
                billingHelper.a();
                if (billingHelper.c) {
                    throw new IllegalStateException("IAB helper is already set up.");
                }
                // The connection stored in j is what bindService uses below and what onDestroy
                // later passes to unbindService.
                billingHelper.j = new d$1(billingHelper, setupListener);
                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                // When no service answers the bind intent in the com.android.vending package, the
                // setup listener is called directly with an e(3, ...) result and nothing is bound;
                // otherwise the bind is requested and setup continues through the connection in j.
                if (billingHelper.h_2.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
                    setupListener.a(new e(3, "Billing service unavailable on device."));
                    return;
                } else {
                    billingHelper.h_2.bindService(serviceIntent, billingHelper.j, 1);
                    return;
                }
            }
        }
    }

    /**
     * Moves the whole Tapjoy currency balance into local coins: read the balance, spend all of it,
     * then add the amount read to coinsCollectedGP. With a balance of 40 the server is asked to
     * spend 40 and, on success, 40 is added locally; a balance of 0 spends and adds 0. A failure
     * at either step changes nothing. Called from onCreate, onResume and after an offer is
     * dismissed.
     */
    public final void refreshCoinBalance() {
        Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
            @Override
            public final void onGetCurrencyBalanceResponse(String currencyName, final int amount) {
                Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener() {
                    @Override
                    public final void onSpendCurrencyResponse(String currencyName, int balance) {
                        // Adds amount from the outer balance response, not the balance argument of
                        // this callback, so the local credit equals what was spent.
                        GameActivity.this.playGamesPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playGamesPrefs.getInt("coinsCollectedGP", 0) + amount).commit();
                        // Both the store scene and the level scene, when present, are told to
                        // redraw their coin display.
                        if (GameManager.getInstance().storeScene != null) {
                            GameManager.getInstance().storeScene.refreshCoins();
                        }
                        if (GameManager.getInstance().levelScene != null) {
                            GameManager.getInstance().levelScene.updateCoinsText();
                        }
                    }

                    @Override
                    public final void onSpendCurrencyResponseFailure(String error) {
                    }
                });
            }

            @Override
            public final void onGetCurrencyBalanceResponseFailure(String error) {
            }
        });
    }

    @Override
    public final org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions) {
        return new b_2(pEngineOptions);
    }

    /**
     * Creates the camera kept in the camera field, which the resources step later hands to
     * GameManager, and returns options with a fixed landscape orientation. Any exception from the
     * package or signature lookup is caught, so option creation goes ahead regardless.
     */
    @Override
    public final org.andengine.b.c.c b() {
        int i = 0;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            int length = info.signatures.length;
            while (i < length) {
                Signature signature = info.signatures[i];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Base64.encodeToString(md.digest(), Base64.DEFAULT);
                i++;
            }
        } catch (Exception e) {
        }
        this.camera = new org.andengine.b.a.a_2();
        this.camera.a(false);
        org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(org.andengine.b.c.f.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), this.camera);
        // The option flags are set in one try block; an exception stops the remaining assignments,
        // but the options are still returned.
        try {
            engineOptions.g.b.a = true;
            engineOptions.g.a.a = true;
            engineOptions.i_2 = org.andengine.b.c.i.SCREEN_ON;
            engineOptions.f.a = true;
            engineOptions.h.a = true;
        } catch (Exception e2) {
        }
        return engineOptions;
    }

    /**
     * Premium users never reach the ad controller.
     */
    public final void maybeShowAds() {
        if (!this.isPremium) {
            this.adsController.showAds(this.isPremium);
        }
    }

    /**
     * Back goes to the current scene's onBackKeyPressed, every other key to its onKeyDown. Any
     * exception from either is swallowed, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                SceneManager.getInstance().currentScene.onBackKeyPressed();
            } else {
                SceneManager.getInstance().currentScene.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Sets both values that onResume later restores from the sound prefs to 0, then opens the
     * pause scene over a running level.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            l_2.d().a(0.0f);
            l_2.c().a(0.0f);
        } catch (Exception e) {
        }
        // Auto-pause happens only with a level present, a living player, the level not already
        // paused and pauseBlocked off.
        if (GameManager.getInstance().levelScene != null && !GameManager.getInstance().levelScene.player.isDead && !GameManager.getInstance().levelScene.paused && !GameManager.getInstance().pauseBlocked) {
            LevelScene levelScene = GameManager.getInstance().levelScene;
            if (!levelScene.paused) {
                // The HUD is moved by -1000 before the PauseScene is attached, and the pause scene
                // receives the level's world and level indices.
                levelScene.hud.c(-1000.0f);
                levelScene.a(new PauseScene(levelScene.engine, levelScene.gameManager, levelScene.vbom, levelScene, levelScene.camera, levelScene.worldIndex, levelScene.levelIndex), false, true, true);
            }
        }
    }

    /**
     * Reapplies UI, sound and level state each time the activity returns, and syncs purchased
     * worlds into the level select screen.
     */
    @Override
    protected synchronized void onResume() {
        super.onResume();
        if (!GameManager.getInstance().googleServicesDisabled) {
            try {
                // Any exception is swallowed, which also covers a plusOneButton that e() failed to
                // construct.
                plusOneButton.initialize("https://play.google.com/store/apps/details?id=" + getPackageName(), 9876);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        // Without stored values the defaults are 0.25 for sound_music and 1.0 for sound_effects.
        SharedPreferences soundPrefs = getSharedPreferences("sound", MODE_PRIVATE);
        try {
            l_2.d().a(soundPrefs.getFloat("sound_music", 0.25f));
            l_2.c().a(soundPrefs.getFloat("sound_effects", 1.0f));
        } catch (Exception e2) {
        }
        // A level is resumed only if one exists and levelEnded is false.
        if (GameManager.getInstance().levelScene != null && !GameManager.getInstance().levelEnded) {
            GameManager.getInstance().levelScene.resumeLevel();
        }
        if (GameManager.getInstance().levelSelectScene != null) {
            LevelSelectScene levelSelect = GameManager.getInstance().levelSelectScene;
            // Worlds bought in the store are unlocked on the world select screen
            if (levelSelect.prefs.getBoolean("world_unlocked1", false) && levelSelect.worldButtons[1].lockState == 2) {
                // lockState is set to 0 before the label is added, so a later resume fails the
                // lockState check and adds no second label. Example: after unlock_world_3,
                // world_unlocked2 is true, worldButtons[2] goes from 2 to 0, and a label reading
                // 40 is placed at the button's z() and A() minus 5, scaled to 0.75.
                levelSelect.worldButtons[1].lockState = 0;
                levelSelect.a(levelSelect.worldButtons[1]);
                org.andengine.c.f.b_2 label = new org.andengine.c.f.b_2(levelSelect.worldButtons[1].z(), levelSelect.worldButtons[1].A() - 5.0f, levelSelect.gameManager.largeFont, "20", levelSelect.vbom);
                label.g(0.75f);
                levelSelect.worldLayer.c(label);
            }
            if (levelSelect.prefs.getBoolean("world_unlocked2", false) && levelSelect.worldButtons[2].lockState == 2) {
                levelSelect.worldButtons[2].lockState = 0;
                levelSelect.a(levelSelect.worldButtons[2]);
                org.andengine.c.f.b_2 label = new org.andengine.c.f.b_2(levelSelect.worldButtons[2].z(), levelSelect.worldButtons[2].A() - 5.0f, levelSelect.gameManager.largeFont, "40", levelSelect.vbom);
                label.g(0.75f);
                levelSelect.worldLayer.c(label);
            }
            if (levelSelect.prefs.getBoolean("world_unlocked3", false) && levelSelect.worldButtons[3].lockState == 2) {
                levelSelect.worldButtons[3].lockState = 0;
                levelSelect.a(levelSelect.worldButtons[3]);
                org.andengine.c.f.b_2 label = new org.andengine.c.f.b_2(levelSelect.worldButtons[3].z(), levelSelect.worldButtons[3].A() - 5.0f, levelSelect.gameManager.largeFont, "60", levelSelect.vbom);
                label.g(0.75f);
                levelSelect.worldLayer.c(label);
            }
        }
        // Each resume pulls the Tapjoy balance into local coins again.
        refreshCoinBalance();
    }

    /**
     * GameManager is prepared with the camera from b() before the callback is signalled; the scene
     * methods below all read GameManager state set up there.
     */
    @Override
    public final void a(org.andengine.f.a_2.a_3 pOnCreateResourcesCallback) throws IOException {
        GameManager.prepareManager(this.l_2, this, this.camera, this.l_2.h);
        pOnCreateResourcesCallback.a();
    }

    /**
     * Only the splash graphic is loaded here, into a 566 by 381 atlas from the gfx/ base path,
     * while everything else loads later in the populate step; the splash scene becomes current and
     * is handed to the callback.
     */
    @Override
    public final void a(org.andengine.f.a_2.b onCreateSceneCallback) throws IOException {
        SceneManager sceneManager = SceneManager.getInstance();
        GameManager gameManager = GameManager.getInstance();
        org.andengine.opengl.c.a.a.b.a("gfx/");
        gameManager.splashTextureAtlas = new org.andengine.opengl.c.a.a.a_2(gameManager.activity.l_2.i, 566, 381, org.andengine.opengl.c.f.b);
        gameManager.splashRegion = org.andengine.opengl.c.a.a.b.a(gameManager.splashTextureAtlas, gameManager.activity, "splashx.png");
        gameManager.splashTextureAtlas.f();
        sceneManager.splashScene = new SplashScene();
        sceneManager.currentScene = sceneManager.splashScene;
        onCreateSceneCallback.a(sceneManager.splashScene);
    }

    /**
     * The loading work sits inside a timer callback built with 2.0f, while the populate callback
     * at the end is signalled right away, before any of that loading runs.
     */
    @Override
    public final void a(org.andengine.f.a_2.c onPopulateSceneCallback) throws IOException {
        this.l_2.a(new org.andengine.c.g.c());
        this.l_2.a(new org.andengine.b.b.b.b(2.0f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(org.andengine.b.b.b.b pTimerHandler) {
                // The callback first passes its own handler to l_2.b, then loads in order the
                // loading font and backgrounds, sounds and music, game fonts, menu graphics and
                // button graphics, and only after that builds the menu.
                GameActivity.this.l_2.b(pTimerHandler);
                SceneManager sceneManager = SceneManager.getInstance();

                // Loading screen font and backgrounds
                GameManager gameManager = GameManager.getInstance();
                org.andengine.opengl.a.b.a("font/");
                org.andengine.opengl.c.a.a.a_2 loadingFontAtlas = new org.andengine.opengl.c.a.a.a_2(gameManager.activity.l_2.i, 512, 256, org.andengine.opengl.c.f.f);
                gameManager.loadingFont = org.andengine.opengl.a.b.a(gameManager.activity.l_2.j, loadingFontAtlas, gameManager.activity.getAssets(), "font.ttf", 70.0f, 2.0f);
                gameManager.loadingFont.c();
                org.andengine.opengl.c.a.a.b.a("gfx/");
                gameManager.backgroundTextureAtlas = new org.andengine.opengl.c.a.a.c(gameManager.activity.l_2.i, 1024, 1024, org.andengine.opengl.c.f.b);
                gameManager.backgroundRegion = org.andengine.opengl.c.a.a.b.a(gameManager.backgroundTextureAtlas, gameManager.activity, "backgroundx.png");
                gameManager.loadingBackgroundRegion = org.andengine.opengl.c.a.a.b.a(gameManager.backgroundTextureAtlas, gameManager.activity, "loading_backgroundx.png");
                // A failure building this atlas is printed and loading carries on to the sounds.
                try {
                    gameManager.backgroundTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
                    gameManager.backgroundTextureAtlas.f();
                } catch (org.andengine.opengl.c.a.b.a.b.a_2 ex) {
                    ex.printStackTrace();
                }

                // Sounds and music
                GameManager audioResources = GameManager.getInstance();
                org.andengine.a.c.b.a("mfx/");
                // All sounds and music share one try, so an IOException on one file leaves every
                // later field in this block unassigned while the earlier ones stay loaded.
                try {
                    org.andengine.a.b.b.a("mfx/");
                    audioResources.menuMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "menu_musicx.mp3");
                    audioResources.menuMusic.a(true);
                    audioResources.clickSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "clickx.mp3");
                    audioResources.coinSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "coinx.mp3");
                    audioResources.jumpSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "jumpx.mp3");
                    audioResources.jumpWaterSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "jump_waterx.mp3");
                    audioResources.mushroomAppearSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "mushroom_appearx.mp3");
                    audioResources.mushroomCatchSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "mushroom_catchx.mp3");
                    audioResources.pipeEnterSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "pipe_enterx.mp3");
                    audioResources.trampolineSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "trampolinex.mp3");
                    audioResources.trampolineJumpSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "trampoline_jumpx.mp3");
                    audioResources.gameOverSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "gameoverx.mp3");
                    audioResources.hitBlockSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "hit_blockx.mp3");
                    audioResources.blockDestroyedSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "zakk_block_destroyedx.mp3");
                    audioResources.playerDecreaseSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "player_decreasex.mp3");
                    audioResources.shotSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "shotx.mp3");
                    audioResources.killedByBulletSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "killed_by_bulletx.mp3");
                    audioResources.levelClearSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "levelclearx.mp3");
                    audioResources.flagDownSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "flag_downx.mp3");
                    audioResources.diamondSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "diamondx.mp3");
                    audioResources.iceBlockSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "ice_block3x.mp3");
                    audioResources.slidingBounceSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "sliding_bouncex.mp3");
                    audioResources.fallingBlockSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "falling_blockx.mp3");
                    audioResources.balloonSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "zakk_baloonx.mp3");
                    audioResources.birdStoneSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "zakk_bird_stonex.mp3");
                    audioResources.explosionSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "explosionx.mp3");
                    audioResources.ghostSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "ghostx.mp3");
                    audioResources.flyingFishSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "flying_fishx.mp3");
                    audioResources.highScoreSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "high_scorex.mp3");
                    audioResources.runningTimeSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "running_timex.mp3");
                    audioResources.snowmanSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "snowmanx.mp3");
                    audioResources.boss2GroundSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "zakk_boss2_groundx.mp3");
                    audioResources.world1Music = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "world1_musicx.mp3");
                    audioResources.world1Music.a(true);
                    audioResources.castleMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "castle_musicx.mp3");
                    audioResources.castleMusic.a(true);
                    audioResources.bossMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "boss_musicx.mp3");
                    audioResources.bossMusic.a(true);
                    audioResources.cloudsBonusMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "clouds_bonusx.mp3");
                    audioResources.cloudsBonusMusic.a(true);
                    audioResources.waterBonusMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "water_bonusx.mp3");
                    audioResources.waterBonusMusic.a(true);
                    audioResources.undergroundBonusMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "underground_bonusx.mp3");
                    audioResources.undergroundBonusMusic.a(true);
                    audioResources.starBonusMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "star_bonusx.mp3");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Game fonts
                GameManager fontResources = GameManager.getInstance();
                org.andengine.opengl.a.b.a("font/");
                // Large (70) and medium (40) fonts come from the same font.ttf but get separate
                // 1024 by 256 atlases, and c() is called on each after creation, as for the
                // loading font.
                org.andengine.opengl.c.a.a.a_2 largeFontAtlas = new org.andengine.opengl.c.a.a.a_2(fontResources.activity.l_2.i, 1024, 256, org.andengine.opengl.c.f.b);
                org.andengine.opengl.c.a.a.a_2 mediumFontAtlas = new org.andengine.opengl.c.a.a.a_2(fontResources.activity.l_2.i, 1024, 256, org.andengine.opengl.c.f.b);
                fontResources.largeFont = org.andengine.opengl.a.b.a(fontResources.activity.l_2.j, largeFontAtlas, fontResources.activity.getAssets(), "font.ttf", 70.0f, 2.0f);
                fontResources.mediumFont = org.andengine.opengl.a.b.a(fontResources.activity.l_2.j, mediumFontAtlas, fontResources.activity.getAssets(), "font.ttf", 40.0f, 1.0f);
                fontResources.largeFont.c();
                fontResources.mediumFont.c();
                org.andengine.opengl.c.a.a.a_2 defaultFontAtlas = new org.andengine.opengl.c.a.a.a_2(fontResources.activity.l_2.i, 512, 256, org.andengine.opengl.c.f.f);
                fontResources.defaultFont = org.andengine.opengl.a.b.a(fontResources.activity.l_2.j, defaultFontAtlas, fontResources.activity.getAssets(), "font.ttf");
                fontResources.defaultFont.c();

                // Menu graphics
                GameManager menuResources = GameManager.getInstance();
                menuResources.menuTextureAtlas = new org.andengine.opengl.c.a.a.c(menuResources.activity.l_2.i, 1024, 1024, org.andengine.opengl.c.f.b);
                org.andengine.opengl.c.a.a.b.a("gfx/menu/");
                menuResources.soundAdjustScreenRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "sound_adjust_screenx.png");
                menuResources.playBigRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "play_bigx.png");
                menuResources.menuExitRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "menu_exitx.png");
                menuResources.menuEffectsRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "menu_effectsx.png", 1, 1);
                menuResources.menuSoundRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "menu_soundx.png");
                menuResources.sliderButtonRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "slider_buttonx.png", 2, 1);
                // Unlike the background atlas, build failures here go to org.andengine.g.d.a_2.b()
                // instead of a stack trace, and loading continues.
                try {
                    menuResources.menuTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                    menuResources.menuTextureAtlas.f();
                } catch (org.andengine.opengl.c.a.b.a.b.a_2 ex) {
                    org.andengine.g.d.a_2.b();
                }

                // Button graphics
                GameManager buttonResources = GameManager.getInstance();
                buttonResources.buttonsTextureAtlas = new org.andengine.opengl.c.a.a.c(buttonResources.activity.l_2.i, 1024, 512, org.andengine.opengl.c.f.b);
                org.andengine.opengl.c.a.a.b.a("gfx/");
                buttonResources.confirmButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "button_confirmx.png", 2, 1);
                buttonResources.cancelButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "button_cancelx.png", 2, 1);
                buttonResources.achievementsButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "achievements_buttonx.png", 3, 1);
                buttonResources.leaderboardsButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "leaderboards_buttonx.png", 3, 1);
                buttonResources.storeButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "store_buttonx.png", 2, 1);
                buttonResources.storeSmallButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "storeSmall_buttonx.png", 2, 1);
                buttonResources.storeIconsRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "store_iconsx.png", 5, 2);
                buttonResources.buyButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "buy_buttonx.png", 1, 2);
                try {
                    buttonResources.buttonsTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                    buttonResources.buttonsTextureAtlas.f();
                } catch (org.andengine.opengl.c.a.b.a.b.a_2 ex) {
                    org.andengine.g.d.a_2.b();
                }

                // Menu and loading scenes are created only after every asset group above has been
                // loaded.
                sceneManager.menuScene = new MainMenuScene();
                sceneManager.loadingScene = new LoadingScene();
                sceneManager.setScene(sceneManager.menuScene);
                // Connecting needs services enabled and an active network at this moment; the
                // client is the one onStart placed in GameManager.
                if (!GameManager.getInstance().googleServicesDisabled && GameManager.getInstance().activity.isNetworkAvailable()) {
                    GameManager.getInstance().googleApiClient.connect();
                }
                // setAdVisible posts the change to the UI thread itself, so it can be called from
                // this timer callback.
                GameManager.getInstance().activity.setAdVisible(true);

                // The splash screen is no longer needed
                GameManager splashResources = GameManager.getInstance();
                // The splash atlas is released and its references cleared only after the menu
                // scene has been set, so the splash is never disposed while it is the current
                // scene.
                splashResources.splashTextureAtlas.g();
                splashResources.splashRegion = null;
                splashResources.splashTextureAtlas = null;
                System.gc();
                sceneManager.splashScene.disposeScene();
                sceneManager.splashScene = null;
            }
        }));
        onPopulateSceneCallback.a();
    }

    /**
     * Releases ads and billing before ending the process.
     */
    @Override
    protected void onDestroy() {
        releaseAdViews();
        com.facebook.a.a_2.b(this);
        // The helper is unbound only when both j and h_2 are set; afterwards its references and
        // the field are cleared, so the listeners that check billingHelper skip their work if they
        // fire late.
        if (this.billingHelper != null) {
            this.billingHelper.c = false;
            if (!(this.billingHelper.j == null || this.billingHelper.h_2 == null)) {
                this.billingHelper.h_2.unbindService(this.billingHelper.j);
            }
            this.billingHelper.d_3 = true;
            this.billingHelper.h_2 = null;
            this.billingHelper.j = null;
            this.billingHelper.i = null;
            this.billingHelper.n = null;
            this.billingHelper = null;
        }
        // System.exit(0) ends the whole process here, which also drops static state such as
        // tracker and appName.
        System.exit(0);
        super.onDestroy();
    }

    /**
     * Can be called repeatedly: destroy runs only while adView is non-null, and both ad references
     * end up null either way.
     */
    public final void releaseAdViews() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = null;
        this.interstitialAd = null;
    }

    /**
     * Billing gets the result first; only when billingHelper is absent or does not claim it do the
     * sign-in branch and super run. facebookManager receives every result regardless.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean handled = this.billingHelper != null && this.billingHelper.a(requestCode, resultCode, intent);
        if (!handled) {
            // 9001: Google sign-in resolution
            if (requestCode == 9001) {
                this.signInRequested = false;
                this.isResolvingError = false;
                // After the sign-in screen returns OK the client reconnects; on any other result
                // the flags are cleared and no retry is made.
                if (resultCode == RESULT_OK) {
                    this.googleApiClient.connect();
                }
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
        this.facebookManager.a(requestCode, resultCode, intent);
    }

    /**
     * Each start disconnects any previous client and builds a new one for the Plus and Games APIs
     * and scopes, and GameManager gets the same reference so the populate timer can connect it. A
     * new AdsController is also made on every start, even with services disabled.
     */
    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        if (!GameManager.getInstance().googleServicesDisabled) {
            // A restart replaces the client, so the previous one is released first.
            if (this.googleApiClient != null) {
                this.googleApiClient.disconnect();
            }
            this.googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
            GameManager.getInstance().googleApiClient = this.googleApiClient;
        }
        this.adsController = new AdsController(this);
    }

    @Override
    protected void onStop() {
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }

    /**
     * Tries a resolution only when none is in progress and either signInRequested or the one-time
     * autoSignInPending is set. Both flags are cleared before the call, and isResolvingError takes
     * the call's boolean result, so while it is true later failures are ignored until the 9001
     * result clears it.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (!this.isResolvingError && (this.signInRequested || this.autoSignInPending)) {
            this.autoSignInPending = false;
            this.signInRequested = false;
            this.isResolvingError = com.google.b.a.a.a_2.a(this, this.googleApiClient, result, "Other error");
        }
    }

    /**
     * Submits the timesPlayedGP count from play_games, 0 if absent, to the times-played
     * leaderboard each time the client connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        if (this.googleApiClient.isConnected()) {
            Games.Leaderboards.submitScore(this.googleApiClient, getString(R.string.leaderboard_times_played), GameManager.getInstance().activity.getSharedPreferences("play_games", MODE_PRIVATE).getInt("timesPlayedGP", 0));
        }
    }

    /**
     * Reconnects straight away, whatever the suspension cause.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        this.googleApiClient.connect();
    }

    /**
     * Prefixes Error: and goes through showPurchaseError, so a result string containing 7:Item
     * Already Owned still produces the dialog.
     */
    final void reportError(String error) {
        showPurchaseError("Error: " + error);
    }

    /**
     * Only messages containing 7:Item Already Owned open a dialog, built on the UI thread with a
     * single OK button; any other message is discarded.
     */
    final void showPurchaseError(final String message) {
        if (message.contains("7:Item Already Owned")) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    AlertDialog.Builder bld = new AlertDialog.Builder(GameActivity.this);
                    bld.setMessage("You have already purchased this item.");
                    bld.setNeutralButton("OK", null);
                    bld.create().show();
                }
            });
        }
    }

    /**
     * Builds the content view: a FrameLayout holding the engine view and, over it, the ad
     * container with the social buttons. The Facebook setup calls run before the like button is
     * constructed.
     */
    @Override
    protected final void e() {
        l.a(getApplicationContext());
        this.facebookManager = com.facebook.e.a_2.a();
        com.facebook.a.a_2.a(this);
        this.m = new org.andengine.opengl.e.e(this);
        this.m.a(this.l_2, this);
        ViewGroup.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) org.andengine.f.a.b.k());
        FrameLayout frameHolder = new FrameLayout(this);
        FrameLayout.LayoutParams contentViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.adContainer = new FrameLayout(this);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.LEFT;
        // Margins are density-scaled: on a 2.0 density screen the container sits 30 px from the
        // left and 14 px from the top, and each button in the inner layout gets 16 px above it.
        adParams.leftMargin = (int) (15.0f * metrics.density);
        adParams.topMargin = (int) (7.0f * metrics.density);
        LinearLayout innerLayout = new LinearLayout(this);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams innerAdParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        innerAdParams.gravity = Gravity.LEFT;
        innerAdParams.leftMargin = 0;
        innerAdParams.topMargin = (int) (8.0f * metrics.density);
        this.adContainer.addView(innerLayout);
        this.shareButton = new ImageButton(this);
        this.shareButtonParams = new LinearLayout.LayoutParams(0, 0);
        this.shareButtonParams.topMargin = (int) (8.0f * metrics.density);
        this.shareButton.setImageResource(R.drawable.share_button);
        this.shareButton.setBackgroundColor(Color.TRANSPARENT);
        this.shareButton.setScaleType(ImageView.ScaleType.FIT_START);
        this.shareButton.setPadding(0, 0, (int) (4.0f * metrics.density), (int) (4.0f * metrics.density));
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
        this.likeButton = new com.facebook.share.a.b(this);
        this.likeButton.setLikeViewStyle(com.facebook.share.a.b.g.BUTTON);
        this.likeButton.setAuxiliaryViewPosition(com.facebook.share.a.b.a_2.INLINE);
        this.likeButton.a(getString(R.string.facebook_like_button_url), com.facebook.share.a.b.e.OPEN_GRAPH);
        try {
            // A construction failure is swallowed and leaves plusOneButton null, which the next
            // check and the try block in onResume both allow for.
            this.plusOneButton = new PlusOneButton(this);
            this.plusOneButton.setSize(3);
            this.plusOneButton.setAnnotation(1);
        } catch (Exception e) {
        }
        // The +1 button is added only with services enabled and a built button; the like button is
        // added in every case.
        if (!GameManager.getInstance().googleServicesDisabled && this.plusOneButton != null) {
            innerLayout.addView(this.plusOneButton, innerAdParams);
        }
        innerLayout.addView(this.likeButton, innerAdParams);
        frameHolder.addView(this.m, frameLayoutParams);
        frameHolder.addView(this.adContainer, adParams);
        // The container starts hidden; setAdVisible(true) from the populate timer is what first
        // shows it.
        this.adContainer.setVisibility(View.GONE);
        setContentView(frameHolder, contentViewParams);
    }

    /**
     * Posted with runOnUiThread so callers on other threads can use it. Showing also needs a
     * connected network when the runnable runs, otherwise the container keeps its current state;
     * hiding only writes when it is not already GONE.
     */
    public final void setAdVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (visible) {
                    if (GameActivity.this.isNetworkAvailable()) {
                        GameActivity.this.adContainer.setVisibility(View.VISIBLE);
                    }
                } else if (GameActivity.this.adContainer.getVisibility() != View.GONE) {
                    GameActivity.this.adContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * No active network gives false; otherwise the network's isConnected decides.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
