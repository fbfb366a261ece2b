package org.andengine.b.c;

/** Stand-in for the engine options: orientation, resolution policy, camera and the option switches. */
public class c {
    public final org.andengine.b.a.b camera;
    public final Option f = new Option();
    public final Option h = new Option();
    public final Audio g = new Audio();
    public i i_2;

    public c(f orientation, org.andengine.b.c.a.b resolutionPolicy, org.andengine.b.a.b camera) {
        this.camera = camera;
    }

    public static class Option {
        public boolean a;
    }

    public static class Audio {
        public final Option a = new Option();
        public final Option b = new Option();
    }
}
