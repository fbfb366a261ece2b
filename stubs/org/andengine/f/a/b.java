package org.andengine.f.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.io.IOException;

/** Stand-in for the engine's base game activity: creates the engine, then builds the game on the first resume. */
public abstract class b extends Activity {
    public org.andengine.b.a_2 l_2;
    protected org.andengine.opengl.e.e m;
    private boolean gameCreated;

    public abstract org.andengine.b.c.c b();

    public abstract org.andengine.b.a_2 a(org.andengine.b.c.c options);

    protected abstract void e();

    public abstract void a(org.andengine.f.a_2.a_3 callback) throws IOException;

    public abstract void a(org.andengine.f.a_2.b callback) throws IOException;

    public abstract void a(org.andengine.f.a_2.c callback) throws IOException;

    public static FrameLayout.LayoutParams k() {
        return new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l_2 = a(b());
        e();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!gameCreated) {
            gameCreated = true;
            try {
                // Resources, scene and population are built at once on the main thread here, not
                // on the engine's thread after its surface is created.
                a((org.andengine.f.a_2.a_3) () -> a((org.andengine.f.a_2.b) scene -> {
                    l_2.setScene(scene);
                    a((org.andengine.f.a_2.c) () -> { });
                }));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        l_2.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        l_2.stop();
    }
}
