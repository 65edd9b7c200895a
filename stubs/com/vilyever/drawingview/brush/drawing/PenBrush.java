package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/**
 * Stand-in of the drawing view's pen: the colour and width (in pixels) a stroke is drawn with, or
 * an eraser that clears what was drawn. The drawing view reads it when a stroke starts, so a
 * change shows from the next stroke on.
 */
public class PenBrush {
    private int mColor = Color.BLACK;
    private float mSize = 5f;
    private boolean mIsEraser;

    /**
     * A black pen 5 px wide.
     */
    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public float getSize() {
        return mSize;
    }

    public void setSize(float size) {
        mSize = size;
    }

    public boolean isEraser() {
        return mIsEraser;
    }

    public void setIsEraser(boolean isEraser) {
        mIsEraser = isEraser;
    }
}
