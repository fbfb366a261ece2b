/*
 * Shows the splash image centred on the camera, and ignores the back key.
 */
package com.melvotia.adventures.screens;

import com.melvotia.adventures.scene.BaseScene;

public class SplashScene extends BaseScene {
    public SplashScene() {
        c(new org.andengine.c.e.f(gameManager.cameraWidth / 2, gameManager.cameraHeight / 2, gameManager.splashRegion, vbom));
    }

    @Override
    public void onBackKeyPressed() {
    }
}
