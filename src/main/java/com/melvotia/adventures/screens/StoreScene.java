/*
 * A store of ten items laid out in two rows of five. Indexes 0 to 7 are in-app purchases started
 * through activity.billingHelper with the matching SKU. Index 8 shows a UnityAds video if one can
 * be shown, and index 9 asks activity.purchasePlacement for content. The coin line reads the
 * "play_games" total, and refreshCoins is public so other code can redraw it through
 * gameManager.storeScene. The back key clears that reference and shows the scene that opened the
 * store again.
 */
package com.melvotia.adventures.screens;

import android.content.Context;

import com.melvotia.adventures.scene.BaseScene;
import com.melvotia.adventures.scene.SceneManager;
import com.unity3d.ads.android.UnityAds;

public class StoreScene extends BaseScene {
    private static final String[] SKUS = {"flower", "mushroom", "star", "remove_ads", "unlock_world_2", "unlock_world_3", "unlock_world_4", "show_hidden_blocks"};
    /**
     * The first eight descriptions line up with SKUS by index; the last two, "+15 coins" and "Free
     * coins", match the two branches in buy that do not use a SKU.
     */
    private static final String[] DESCRIPTIONS = {"5000 coins", "1000 coins", "10000 coins", "No ads", "World 2", "World 3", "World 4", "Hidden blocks", "+15 coins", "Free coins"};
    private final BaseScene previousScene;
    private final org.andengine.c.f.b_2 coinsText;

    public StoreScene(BaseScene previousScene) {
        this.previousScene = previousScene;
        gameManager.storeScene = this;
        c(new org.andengine.c.e.f(gameManager.cameraWidth / 2, gameManager.cameraHeight / 2, gameManager.backgroundRegion, vbom));
        coinsText = new org.andengine.c.f.b_2(600, 650, gameManager.mediumFont, "", vbom);
        c(coinsText);
        for (int i = 0; i < DESCRIPTIONS.length; i++) {
            final int item = i;
            // Columns at x 160, 380, 600, 820 and 1040; items 0 to 4 sit at y 500 and items 5 to 9
            // at y 230.
            float x = 160 + i % 5 * 220;
            float y = i < 5 ? 500 : 230;
            org.andengine.c.e.f icon = new org.andengine.c.e.f(x, y, gameManager.storeIconsRegion, vbom);
            // Item i uses tile i, so the icons in storeIconsRegion must follow the order of
            // DESCRIPTIONS.
            icon.tile = i;
            c(icon);
            c(new org.andengine.c.f.b_2(x, y - 80, gameManager.defaultFont, DESCRIPTIONS[i], vbom));
            addButton(this, x, y - 130, gameManager.buyButtonRegion, new Runnable() {
                @Override
                public final void run() {
                    buy(item);
                }
            });
        }
        refreshCoins();
    }

    final void buy(int item) {
        if (item < SKUS.length) {
            // When billingHelper or purchasePlacement is null, the tap does nothing.
            if (activity.billingHelper != null) {
                activity.billingHelper.a(activity, SKUS[item], 10001, activity.purchaseListener);
            }
        } else if (item == SKUS.length) {
            if (UnityAds.canShow()) {
                UnityAds.show();
            }
        } else if (activity.purchasePlacement != null) {
            activity.purchasePlacement.requestContent();
        }
    }

    public final void refreshCoins() {
        coinsText.setText("Coins: " + activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0));
    }

    @Override
    public void onBackKeyPressed() {
        gameManager.storeScene = null;
        // Returns to the same scene instance that opened the store, with its state kept, rather
        // than building a new one.
        SceneManager.getInstance().setScene(previousScene);
    }
}
