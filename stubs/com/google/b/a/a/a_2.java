package com.google.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for the sign-in helper: starts a failed connection's resolution (request 9001), else shows the message. */
public final class a_2 {
    public static boolean a(Activity activity, GoogleApiClient client, ConnectionResult result, String message) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, 9001);
                return true;
            } catch (IntentSender.SendIntentException e) {
                client.connect();
                return false;
            }
        }
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
        return false;
    }
}
