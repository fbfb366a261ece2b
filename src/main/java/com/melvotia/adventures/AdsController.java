package com.melvotia.adventures;

import com.google.android.gms.ads.InterstitialAd;

public class AdsController {
    public final InterstitialAd interstitialAd;

    public AdsController(GameActivity activity) {
        interstitialAd = new InterstitialAd(activity);
        // Loading starts at construction so an ad can be ready by the first showAds call.
        interstitialAd.loadAd();
    }

    /** Shows the loaded interstitial unless the player is premium, then loads the next one. */
    public final void showAds(boolean isPremium) {
        // Does nothing, and starts no new load, while no ad has loaded yet.
        if (!isPremium && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd();
        }
    }
}
