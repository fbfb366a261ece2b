/*
 * A static screen that SceneManager shows while a level is built: the loading background with a
 * centred "Loading..." text, and a back key that does nothing.
 */
package com.melvotia.adventures.screens;

import com.melvotia.adventures.scene.BaseScene;

public class LoadingScene extends BaseScene {
    public LoadingScene() {
        c(new org.andengine.c.e.f(gameManager.cameraWidth / 2, gameManager.cameraHeight / 2, gameManager.loadingBackgroundRegion, vbom));
        c(new org.andengine.c.f.b_2(gameManager.cameraWidth / 2, gameManager.cameraHeight / 2, gameManager.loadingFont, "Loading...", vbom));
    }

    @Override
    public void onBackKeyPressed() {
    }
}
