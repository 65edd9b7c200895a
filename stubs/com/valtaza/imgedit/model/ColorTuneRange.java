package com.valtaza.imgedit.model;

/**
 * Stand-in of the image-editing library's tune ranges: each runs from getMin over getRange, and
 * its middle is the value that leaves the picture unchanged (brightness 1, contrast 0,
 * saturation 1), so a seek bar started half way shows the picture as it is.
 */
public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f),
    CONTRAST(-1f, 2f),
    SATURATION(0f, 2f);

    private final float mMin;
    private final float mRange;

    ColorTuneRange(float min, float range) {
        mMin = min;
        mRange = range;
    }

    public float getMin() {
        return mMin;
    }

    public float getRange() {
        return mRange;
    }
}
