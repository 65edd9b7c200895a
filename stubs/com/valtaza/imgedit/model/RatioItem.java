package com.valtaza.imgedit.model;

/**
 * Stand-in of the image-editing library's crop ratio entry: a label, the ratio width / height
 * (-1 for a free crop) and the drawable shown above the label.
 */
public class RatioItem {
    private final String mText;
    private final float mRatio;
    private final int mDrawable;

    public RatioItem(String text, float ratio, int drawable) {
        mText = text;
        mRatio = ratio;
        mDrawable = drawable;
    }

    public String getText() {
        return mText;
    }

    public float getRatio() {
        return mRatio;
    }

    public int getDrawable() {
        return mDrawable;
    }
}
