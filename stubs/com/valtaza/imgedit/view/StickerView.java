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
 * Stand-in of the image-editing library's sticker view: holds the added bitmaps, each in its own
 * rect. A finger on a sticker selects and moves it; on the selected sticker's handle (its bottom
 * right corner) it scales it about its centre. The box and handle are drawn only while the help
 * tool is shown.
 */
public class StickerView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int SCALE = 2;

    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private final List<RectF> mRects = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mHelpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;
    private boolean mShowHelpTool = true;
    private int mSelected = -1;
    private int mHeld = NONE;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHandleRadius = 10 * density;
        mHelpPaint.setColor(Color.GRAY);
        mHelpPaint.setStrokeWidth(density);
    }

    /**
     * Places the sticker in the view's centre, its longer side a third of the view's shorter
     * side, and selects it.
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
            mHelpPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, mHelpPaint);
            mHelpPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(rect.right, rect.bottom, mHandleRadius, mHelpPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHeld = NONE;
                if (mShowHelpTool && mSelected >= 0 && Math.hypot(x - mRects.get(mSelected).right,
                        y - mRects.get(mSelected).bottom) <= mHandleRadius * 2) {
                    mHeld = SCALE;
                } else {
                    // The top-most sticker under the finger.
                    for (int i = mRects.size() - 1; i >= 0; i--) {
                        if (mRects.get(i).contains(x, y)) {
                            mSelected = i;
                            mHeld = MOVE;
                            break;
                        }
                    }
                }
                if (mHeld == NONE) {
                    return false;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHeld == NONE) {
                    return false;
                }
                RectF rect = mRects.get(mSelected);
                if (mHeld == MOVE) {
                    rect.offset(x - mLastX, y - mLastY);
                } else {
                    // Scaled by how much farther from the centre the finger went, never below the
                    // handle's size.
                    float before = (float) Math.hypot(mLastX - rect.centerX(), mLastY - rect.centerY());
                    float factor = before > 0 ? (float) Math.hypot(x - rect.centerX(), y - rect.centerY()) / before : 1f;
                    if (Math.min(rect.width(), rect.height()) * factor >= mHandleRadius * 2) {
                        float hw = rect.width() * factor / 2;
                        float hh = rect.height() * factor / 2;
                        rect.set(rect.centerX() - hw, rect.centerY() - hh, rect.centerX() + hw, rect.centerY() + hh);
                    }
                }
                invalidate();
                break;
            default:
                mHeld = NONE;
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }
}
