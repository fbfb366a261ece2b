package org.andengine.b.b;

/** Stand-in for the engine's update handler. */
public interface IUpdateHandler {
    void onUpdate(float seconds);
}
