package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the image-editing library's sticker view: each added bitmap is drawn in its own
 * rect. A finger on a sticker selects and moves it; on the selected one's handle (its bottom right
 * corner) it scales it about its centre. Box and handle are drawn only while the help tool shows.
 */
public class StickerView extends View {
    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private final List<RectF> mRects = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float mHandleRadius;
    private boolean mShowHelpTool = true;
    private int mSelected = -1;
    private boolean mMoving, mScaling;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandleRadius = 10 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(mHandleRadius / 10);
    }

    /**
     * Places the sticker in the centre, its longer side a third of the view's shorter side, and
     * selects it.
     */
    public void addSticker(Bitmap bitmap) {
        float side = Math.min(getWidth(), getHeight()) / 3f;
        float scale = side > 0 ? side / Math.max(bitmap.getWidth(), bitmap.getHeight()) : 1f;
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        mBitmaps.add(bitmap);
        mRects.add(new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2));
        mSelected = mBitmaps.size() - 1;
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mBitmaps.size(); i++) {
            canvas.drawBitmap(mBitmaps.get(i), null, mRects.get(i), mPaint);
        }
        if (mShowHelpTool && mSelected >= 0) {
            RectF rect = mRects.get(mSelected);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(rect.right, rect.bottom, mHandleRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mScaling = mShowHelpTool && mSelected >= 0
                    && Math.hypot(x - mRects.get(mSelected).right, y - mRects.get(mSelected).bottom) <= 2 * mHandleRadius;
            mMoving = false;
            // Else the top-most sticker under the finger.
            for (int i = mRects.size() - 1; i >= 0 && !mScaling && !mMoving; i--) {
                mMoving = mRects.get(i).contains(x, y);
                mSelected = mMoving ? i : mSelected;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mMoving) {
            mRects.get(mSelected).offset(x - mLastX, y - mLastY);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mScaling) {
            // Scaled as far as the finger went from the centre, never below the handle's size.
            RectF rect = mRects.get(mSelected);
            float before = (float) Math.hypot(mLastX - rect.centerX(), mLastY - rect.centerY());
            float factor = before > 0 ? (float) Math.hypot(x - rect.centerX(), y - rect.centerY()) / before : 1f;
            if (Math.min(rect.width(), rect.height()) * factor >= 2 * mHandleRadius) {
                float hw = rect.width() * factor / 2;
                float hh = rect.height() * factor / 2;
                rect.set(rect.centerX() - hw, rect.centerY() - hh, rect.centerX() + hw, rect.centerY() + hh);
            }
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return mMoving || mScaling;
    }
}
