package org.andengine.f.a_2;

import java.io.IOException;

/** Stand-in for the engine's "resources created" callback. */
public interface a_3 {
    void a() throws IOException;
}
