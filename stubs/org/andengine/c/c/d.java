package org.andengine.c.c;

/** Stand-in for the engine's touch area. */
public interface d {
    boolean contains(float worldX, float worldY);

    float[] toLocal(float worldX, float worldY);

    boolean a(org.andengine.e.b.a_2 event, float localX, float localY);
}
