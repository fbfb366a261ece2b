package com.tapjoy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

/**
 * Stand-in for Tapjoy: connects when the device is online and keeps a virtual currency balance (0 at the start; only
 * awardCurrency adds to it). Every answer comes later on the main looper.
 */
public final class Tapjoy {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean connected;
    private static int balance;

    /**
     * The SDK key and flags are ignored, and success depends only on the network.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        HANDLER.post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            connected = network != null && network.isConnected();
            if (connected) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        });
    }

    /**
     * The balance is kept in memory and starts at 0 on each run, whereas Tapjoy keeps it on its
     * servers.
     */
    public static void awardCurrency(int amount) {
        balance += amount;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        HANDLER.post(() -> {
            if (connected) {
                // The currency name is fixed here.
                listener.onGetCurrencyBalanceResponse("coins", balance);
            } else {
                listener.onGetCurrencyBalanceResponseFailure("Tapjoy is not connected");
            }
        });
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        HANDLER.post(() -> {
            if (connected && amount <= balance) {
                balance -= amount;
                listener.onSpendCurrencyResponse("coins", balance);
            } else {
                listener.onSpendCurrencyResponseFailure("Balance too low");
            }
        });
    }
}
