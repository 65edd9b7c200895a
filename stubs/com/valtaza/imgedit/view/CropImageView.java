package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in of the image-editing library's crop view: a crop rect over the image that a finger
 * moves (from inside) or resizes (from a corner) within the image's rect. It works in its own
 * coordinates, so it lies exactly over the image view whose rect it is given.
 */
public class CropImageView extends View {
    // What the finger holds: corner 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, or all.
    private static final int MOVE = 4;
    private static final int NONE = -1;

    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSize;
    // Width / height kept while resizing; -1 is free.
    private float mRatio = -1;
    private int mHeld = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSize = 24 * getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(mTouchSize / 12);
    }

    /**
     * Takes the image's rect and crops all of it, freely.
     */
    public void setCropRect(RectF imageRect) {
        setRatioCropRect(imageRect, -1);
    }

    /**
     * The largest rect of the ratio (width / height) centred in the image, e.g. 0.5 in 200x200
     * gives 100x200; -1 crops all of it, freely.
     */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        float w = imageRect.width();
        float h = imageRect.height();
        if (ratio > 0) {
            w = Math.min(w, h * ratio);
            h = w / ratio;
        }
        mCropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    /**
     * A copy of the crop rect, in view coordinates.
     */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) {
            return;
        }
        // The image outside the crop is dimmed; the crop has a white frame and corner dots.
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(mImageRect, Path.Direction.CW);
        dim.addRect(mCropRect, Path.Direction.CW);
        mPaint.setColor(0x99000000);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(dim, mPaint);
        mPaint.setColor(Color.WHITE);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), mTouchSize / 3, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mCropRect, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHeld = mCropRect.contains(x, y) ? MOVE : NONE;
            for (int i = 0; i < 4; i++) {
                if (Math.abs(x - cornerX(i)) < mTouchSize && Math.abs(y - cornerY(i)) < mTouchSize) {
                    mHeld = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mHeld == MOVE) {
            // Moved by the finger's step, stopped at the image's edges.
            mCropRect.offset(Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, x - mLastX)),
                    Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, y - mLastY)));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mHeld != NONE) {
            resize(x, y);
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return mHeld != NONE;
    }

    /**
     * The held corner follows the finger and the opposite one stays, within the image and no
     * smaller than the touch size; with a ratio the height follows the width.
     */
    private void resize(float x, float y) {
        boolean left = mHeld % 2 == 0;
        boolean top = mHeld < 2;
        float ax = cornerX(3 - mHeld);
        float ay = cornerY(3 - mHeld);
        float maxW = left ? ax - mImageRect.left : mImageRect.right - ax;
        float maxH = top ? ay - mImageRect.top : mImageRect.bottom - ay;
        float w = Math.max(Math.min(mTouchSize, maxW), Math.min(left ? ax - x : x - ax, maxW));
        float h = Math.max(Math.min(mTouchSize, maxH), Math.min(top ? ay - y : y - ay, maxH));
        if (mRatio > 0) {
            w = Math.min(w, maxH * mRatio);
            h = w / mRatio;
        }
        mCropRect.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }

    private float cornerX(int corner) {
        return corner % 2 == 0 ? mCropRect.left : mCropRect.right;
    }

    private float cornerY(int corner) {
        return corner < 2 ? mCropRect.top : mCropRect.bottom;
    }
}
