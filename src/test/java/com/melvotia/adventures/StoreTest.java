/*
 * Covers coins and purchases: store taps, billing callbacks called directly on the activity's
 * listeners, inventory restores, Tapjoy credits and the interstitial ad rules. The wallet is read
 * back from the play_games preferences, and the activity, level scene and store scene must agree
 * with it.
 */
package com.melvotia.adventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melvotia.adventures.screens.StoreScene;
import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends GameFlow {
    private int wallet() {
        return prefs("play_games").getInt("coinsCollectedGP", 0);
    }

    private String shownCoins() {
        // The store's second child is read as its coin label.
        return ((org.andengine.c.f.b_2) gameManager.storeScene.children.get(1)).getText().toString();
    }

    @Test
    public void theStoreSellsShowsVideosAndOffersFreeCoins() {
        start(true);
        tap(600, 310);
        assertTrue(sceneManager.currentScene instanceof StoreScene);
        tap(820, 100);
        assertEquals(15, wallet());
        // The tap at 820,100 credits 15 coins and updates the label at once; the tap at 160,370
        // then changes nothing and opens no dialog.
        assertEquals("Coins: 15", shownCoins());
        tap(160, 370);
        assertEquals(15, wallet());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(1040, 100);
        assertEquals("I'm sorry. There are no ads at this moment", ShadowToast.getTextOfLatestToast());
        key(KeyEvent.KEYCODE_BACK);
        assertSame(sceneManager.menuScene, sceneManager.currentScene);
        assertNull(gameManager.storeScene);
    }

    @Test
    public void purchasesAreCreditedAndConsumed() {
        start(true);
        sceneManager.loadLevel(gameManager.engine, 1);
        idle(0.1);
        // Forced to true because consuming checks this flag and throws when it is false, and no
        // billing service connects in tests.
        activity.billingHelper.c = true;
        for (String sku : new String[] {"flower", "mushroom", "star", "remove_ads", "unlock_world_2", "unlock_world_3", "unlock_world_4", "show_hidden_blocks"}) {
            activity.purchaseListener.a(new a.e(0, "Success"), new a.g(sku));
        }
        assertEquals(16000, wallet());
        assertEquals(16000, gameManager.levelScene.coins);
        assertTrue(activity.isPremium);
        // unlock_world_N sets world_unlocked(N-1), so the SKUs for worlds 2 to 4 set keys 1 to 3.
        for (int world = 1; world <= 3; world++) {
            assertTrue(prefs("in_app_billing_prefs").getBoolean("world_unlocked" + world, false));
        }
        gameManager.levelEnded = true;
        activity.purchaseListener.a(new a.e(0, "Success"), new a.g("flower"));
        // The second flower adds 5000, so the wallet goes from 16000 to 21000. The level scene
        // keeps 16000 because levelEnded is set.
        assertEquals(21000, wallet());
        assertEquals(16000, gameManager.levelScene.coins);

        // Code 7 without a purchase is shown as a dialog posted to the main looper, hence the idle
        // before reading it.
        activity.purchaseListener.a(new a.e(7, "Unable to buy item"), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("You have already purchased this item.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void theInventoryRestoresWhatWasBought() {
        start(true);
        a.f inventory = new a.f();
        inventory.purchases.put("unlock_world_3", new a.g("unlock_world_3"));
        // The listener is called twice with the same inventory object. unlock_world_3 alone sets
        // only world_unlocked2 and leaves premium off; adding remove_ads turns premium on.
        activity.inventoryListener.a(new a.e(0, "ok"), inventory);
        assertFalse(activity.isPremium);
        assertTrue(prefs("in_app_billing_prefs").getBoolean("world_unlocked2", false));
        assertFalse(prefs("in_app_billing_prefs").getBoolean("world_unlocked1", false));
        inventory.purchases.put("remove_ads", new a.g("remove_ads"));
        activity.inventoryListener.a(new a.e(0, "ok"), inventory);
        assertTrue(activity.isPremium);
    }

    @Test
    public void tapjoyCoinsMoveIntoTheWallet() {
        start(true);
        tap(600, 310);
        Tapjoy.awardCurrency(40);
        activity.refreshCoinBalance();
        idle(0.1);
        assertEquals(40, wallet());
        assertEquals("Coins: 40", shownCoins());
        // A second refresh adds nothing, so the awarded 40 is moved only once.
        activity.refreshCoinBalance();
        idle(0.1);
        assertEquals(40, wallet());
    }

    @Test
    public void adsShowBetweenLevelsUnlessPremiumAndTheOverlayOnlyInMenus() {
        start(true);
        View overlay = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The overlay is the second child of the first view under the content frame.
        overlay = ((ViewGroup) overlay).getChildAt(1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        sceneManager.loadLevel(gameManager.engine, 1);
        idle(0.1);
        assertEquals(1, activity.adsController.interstitialAd.shows);
        assertEquals(View.GONE, overlay.getVisibility());
        sceneManager.loadMenu(gameManager.engine);
        idle(0.1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.isPremium = true;
        sceneManager.reloadLevel(gameManager.engine, 1);
        idle(0.1);
        // A premium reload shows no further interstitial, so the count stays 1.
        assertEquals(1, activity.adsController.interstitialAd.shows);
    }
}
