/*
 * Checks the Play Games link both ways. Online, the client connects at start, submits the stored
 * play count, and two buttons start the achievements and leaderboards screens. Offline, it stays
 * disconnected and a tap shows an error dialog. A sign-in failure that carries a resolution is
 * retried once the network is back.
 */
package com.melvotia.adventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.ConnectionResult;
import com.offlinegames.zackadventure.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class PlayGamesTest extends GameFlow {
    @Test
    public void onlineTheClientConnectsSubmitsAndOpensTheScreens() {
        prefs("play_games").edit().putInt("timesPlayedGP", 5).commit();
        start(true);
        assertEquals(Long.valueOf(5), gameManager.googleApiClient.scores.get(activity.getString(R.string.leaderboard_times_played)));
        tap(1000, 630);
        // getNextStartedActivityForResult removes the intent it returns, so the next call sees
        // only the leaderboards request.
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        tap(1120, 630);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void offlineATapFailsWithTheGivenMessage() {
        start(false);
        assertFalse(gameManager.googleApiClient.isConnected());
        tap(1000, 630);
        assertEquals("Other error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void aResolvedSignInConnectsAgain() {
        start(false);
        activity.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, PendingIntent.getActivity(activity, 0, new Intent("sign-in"), PendingIntent.FLAG_IMMUTABLE)));
        assertEquals(9001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The network is set to connected before this result is delivered, so the reconnect it
        // triggers can succeed. 9001 must match the request code the resolution was started with.
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        idle(0.1);
        assertTrue(gameManager.googleApiClient.isConnected());
    }
}
