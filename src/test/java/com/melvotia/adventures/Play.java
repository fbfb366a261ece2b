/*
 * Runs a scripted session without assertions. Each ';'-separated step advances the main looper,
 * dispatches a tap or key, or writes a PNG of the window. Every step ends by printing its own text
 * and the class of the scene then current.
 */
package com.melvotia.adventures;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.melvotia.adventures.scene.SceneManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: the host's part. Builds GameActivity, runs the main looper and follows the steps in the system
 * property "play" ("wait S; tap X Y; key back|menu; shot NAME"), printing the current scene after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1200dp-h704dp-land-mdpi")
public class Play {
    @Test
    public void play() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // Without the property it waits three seconds and saves menu.png. A trailing ';' yields an
        // empty step that matches no verb and only prints.
        for (String step : System.getProperty("play", "wait 3; shot menu").split(";")) {
            String[] words = step.trim().split("\\s+");
            if (words[0].equals("wait")) {
                // Seconds become milliseconds: "wait 1.5" idles the looper for 1500 ms.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
            } else if (words[0].equals("tap")) {
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    long now = SystemClock.uptimeMillis();
                    // Down and up are sent at the same point with no metastate. The looper is then
                    // idled so work posted by the tap runs before the print.
                    window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(words[1]), Float.parseFloat(words[2]), 0));
                }
                shadowOf(Looper.getMainLooper()).idle();
            } else if (words[0].equals("key")) {
                // Any word other than "back" sends Menu.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, words[1].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU));
                shadowOf(Looper.getMainLooper()).idle();
            } else if (words[0].equals("shot")) {
                Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(bitmap));
                // The folder is relative to the working directory, and an existing file of the
                // same name is overwritten.
                new File("target/play").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/play/" + words[1] + ".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            System.out.println(step.trim() + " -> " + SceneManager.getInstance().currentScene.getClass().getSimpleName());
        }
    }
}
