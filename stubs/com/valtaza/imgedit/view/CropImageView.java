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
 * Stand-in of the image-editing library's crop view: a crop rectangle drawn over the image, which
 * a finger moves (inside it) or resizes (at a corner) without leaving the image's rectangle. It
 * works in its own coordinates, so it lies exactly over the image view whose rect it is given.
 */
public class CropImageView extends View {
    /**
     * What the finger holds: a corner (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right),
     * the whole rect, or nothing.
     */
    private static final int MOVE = 4;
    private static final int NONE = -1;

    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mDimPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSize;
    private final float mMinSize;
    /**
     * Width / height kept while resizing; -1 is a free crop.
     */
    private float mRatio = -1;
    private int mHeld = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSize = 24 * density;
        mMinSize = 32 * density;
        mDimPaint.setColor(0x99000000);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(2 * density);
    }

    /**
     * Takes the image's rectangle and crops all of it, freely.
     */
    public void setCropRect(RectF imageRect) {
        mImageRect.set(imageRect);
        mCropRect.set(imageRect);
        mRatio = -1;
        invalidate();
    }

    /**
     * The largest rect of the ratio (width / height) centred in the image; -1 crops all of it,
     * freely. For example ratio 0.5 in a 200x200 image gives 100x200.
     */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        float w = imageRect.width();
        float h = imageRect.height();
        if (ratio > 0) {
            if (w / ratio > h) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        mCropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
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
        // The image outside the crop is dimmed.
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(mImageRect, Path.Direction.CW);
        dim.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(dim, mDimPaint);
        mLinePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mCropRect, mLinePaint);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), mTouchSize / 3, mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHeld = NONE;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - cornerX(i)) < mTouchSize && Math.abs(y - cornerY(i)) < mTouchSize) {
                        mHeld = i;
                        break;
                    }
                }
                if (mHeld == NONE && mCropRect.contains(x, y)) {
                    mHeld = MOVE;
                }
                mLastX = x;
                mLastY = y;
                return mHeld != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mHeld == MOVE) {
                    // Moved by the finger's step, stopped at the image's edges.
                    float dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, x - mLastX));
                    float dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, y - mLastY));
                    mCropRect.offset(dx, dy);
                } else if (mHeld != NONE) {
                    resize(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHeld = NONE;
                return true;
            default:
                return mHeld != NONE;
        }
    }

    /**
     * The held corner follows the finger while the opposite one stays put, within the image and
     * no smaller than mMinSize; with a ratio the height follows the width.
     */
    private void resize(float x, float y) {
        boolean left = mHeld % 2 == 0;
        boolean top = mHeld < 2;
        float ax = left ? mCropRect.right : mCropRect.left;
        float ay = top ? mCropRect.bottom : mCropRect.top;
        float maxW = left ? ax - mImageRect.left : mImageRect.right - ax;
        float maxH = top ? ay - mImageRect.top : mImageRect.bottom - ay;
        float w = clamp(left ? ax - x : x - ax, maxW);
        float h = clamp(top ? ay - y : y - ay, maxH);
        if (mRatio > 0) {
            h = w / mRatio;
            if (h > maxH) {
                h = maxH;
                w = h * mRatio;
            }
        }
        mCropRect.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }

    private float clamp(float size, float max) {
        return Math.max(Math.min(mMinSize, max), Math.min(size, max));
    }

    private float cornerX(int corner) {
        return corner % 2 == 0 ? mCropRect.left : mCropRect.right;
    }

    private float cornerY(int corner) {
        return corner < 2 ? mCropRect.top : mCropRect.bottom;
    }
}
