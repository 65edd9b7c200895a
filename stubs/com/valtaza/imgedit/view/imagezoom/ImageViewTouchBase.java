package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in of the image-editing library's zoomable image view: shows its bitmap or drawable fitted
 * and centred in the view through an image matrix (the fit, then the user's zoom on top).
 */
public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType {
        FIT_TO_SCREEN
    }

    /**
     * The fit, and the zoom on top of it; made after the super constructor, which may already set
     * an image.
     */
    protected Matrix mBaseMatrix;
    protected Matrix mSuppMatrix;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaseMatrix = new Matrix();
        mSuppMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        fit();
    }

    /**
     * FIT_TO_SCREEN is the only way this view shows a picture, so this fits it again.
     */
    public void setDisplayType(DisplayType type) {
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageBitmap and Glide both come here; a new picture starts unzoomed.
        if (mSuppMatrix != null) {
            mSuppMatrix.reset();
            fit();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    /**
     * The matrix that puts the picture on screen: the fit followed by the zoom.
     */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }

    /**
     * The picture's rectangle in view coordinates; empty while there is no picture.
     */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    private void fit() {
        mBaseMatrix.reset();
        Drawable drawable = getDrawable();
        int dw = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int dh = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (dw > 0 && dh > 0 && getWidth() > 0 && getHeight() > 0) {
            // Scaled until it touches two sides, then centred: 200x100 in 100x100 gets scale 0.5
            // and top 25.
            float scale = Math.min(getWidth() / (float) dw, getHeight() / (float) dh);
            mBaseMatrix.setScale(scale, scale);
            mBaseMatrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        }
        setImageMatrix(getImageViewMatrix());
    }
}
