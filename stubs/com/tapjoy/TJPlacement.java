package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for a Tapjoy placement: a request answers later; there is no ad content here unless contentAvailable is set. */
public class TJPlacement {
    public boolean contentAvailable;
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRequestSuccess(this);
            if (contentAvailable) {
                listener.onContentReady(this);
            }
        });
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public void showContent() {
        // Dismissed at once; Tapjoy waits for the user.
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
