package com.unity3d.ads.android;

import android.app.Activity;

/** Stand-in for Unity Ads: once initialised, show() plays a whole video at once and reports it to the listener. */
public final class UnityAds {
    private static IUnityAdsListener listener;

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean canShow() {
        return listener != null;
    }

    public static boolean show() {
        if (listener == null) {
            return false;
        }
        // All events fire at once; a real ad plays its video first.
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted("video", false);
        listener.onHide();
        return true;
    }
}
