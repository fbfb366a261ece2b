package org.andengine.f.a_2;

import java.io.IOException;

/** Stand-in for the engine's "scene populated" callback. */
public interface c {
    void a() throws IOException;
}
