package org.andengine.b;

/** Stand-in for the engine variant the game creates; it behaves as the base engine. */
public class b_2 extends a_2 {
    public b_2(org.andengine.b.c.c options) {
        super(options);
    }
}
