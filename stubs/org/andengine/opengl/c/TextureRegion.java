package org.andengine.opengl.c;

import android.graphics.Bitmap;

/** Stand-in for the engine's texture region: an image split into columns x rows tiles. */
public class TextureRegion {
    public final Bitmap[] tiles;
    public final float width;
    public final float height;

    public TextureRegion(Bitmap bitmap, int columns, int rows) {
        int w = bitmap.getWidth() / columns;
        int h = bitmap.getHeight() / rows;
        tiles = new Bitmap[columns * rows];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                tiles[row * columns + column] = Bitmap.createBitmap(bitmap, column * w, row * h, w, h);
            }
        }
        width = w;
        height = h;
    }
}
