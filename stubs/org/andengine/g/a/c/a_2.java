/*
 * Final components, unlike the engine's mutable Color.
 */
package org.andengine.g.a.c;

/** Stand-in for the engine's colour (components 0 to 1). */
public class a_2 {
    public static final a_2 b_3 = new a_2(0, 0, 0, 1);
    public static final a_2 i = new a_2(0, 0, 0, 0);
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
