/*
 * Robolectric base for the game's flow tests. The qualifiers give a 1200 by 704 dp landscape mdpi
 * screen, where one dp is one pixel, so window pixels match camera units apart from the flipped y
 * axis. start resets three GameManager fields that the game does not reset itself, can remove the
 * active network, builds GameActivity and advances the paused main looper. tap, key and idle then
 * drive the game by dispatching input and moving the looper's clock forward.
 */
package com.melvotia.adventures;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melvotia.adventures.scene.GameManager;
import com.melvotia.adventures.scene.SceneManager;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the game as the host does and drives it with the clock, taps and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h704dp-land-mdpi")
public abstract class GameFlow {
    protected final GameManager gameManager = GameManager.getInstance();
    protected final SceneManager sceneManager = SceneManager.getInstance();
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Launches GameActivity, online or not, and waits past the splash. */
    protected final void start(boolean online) {
        // GameManager is one static instance, so these fields would otherwise keep the values left
        // by a previous start.
        gameManager.levelSelectScene = null;
        gameManager.storeScene = null;
        gameManager.currentWorld = 0;
        if (!online) {
            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Offline is simulated by clearing the active network info before the activity is
            // created.
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle(3);
    }

    protected static void idle(double seconds) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A finger's tap on the window at camera coordinates (y up, camera at its start). */
    protected final void tap(float x, float y) {
        // A DOWN then an UP at the same point, with no move between them, so the
        // press-then-release rule in BaseScene.addButton sees one click.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // Window y counts down from the top, so camera y 600 becomes window y 104.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 704 - y, 0));
        }
        idle(0.1);
    }

    protected final void key(int keyCode) {
        // Only ACTION_DOWN is dispatched; no key-up follows.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle(0.1);
    }
}
