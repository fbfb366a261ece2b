package org.andengine.opengl.d;

/** Stand-in for the engine's vertex buffer object manager; nothing is uploaded here. */
public class e {
}
