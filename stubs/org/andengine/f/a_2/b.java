package org.andengine.f.a_2;

import java.io.IOException;

/** Stand-in for the engine's "scene created" callback. */
public interface b {
    void a(org.andengine.c.Scene scene) throws IOException;
}
