package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Stand-in of the image-editing library's touch image view: the fitted image view plus pinch zoom,
 * which setScaleEnabled turns on and off.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector mScaleDetector;
    private boolean mScaleEnabled = true;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms about the fingers, from the fitted size up to four times it; back at the
                // fitted size the picture is centred again.
                float[] values = new float[9];
                mSuppMatrix.getValues(values);
                float current = values[Matrix.MSCALE_X];
                float target = Math.max(1f, Math.min(MAX_SCALE, current * detector.getScaleFactor()));
                if (target == 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                }
                setImageMatrix(getImageViewMatrix());
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        return true;
    }
}
