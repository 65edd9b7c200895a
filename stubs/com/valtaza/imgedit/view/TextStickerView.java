package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in of the image-editing library's text sticker: one line of text, centred in the view
 * until a finger drags it (a touch that starts on it), in a help box while the box is shown.
 */
public class TextStickerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint();
    private final RectF mBox = new RectF();
    private String mText = "";
    private boolean mShowHelpBox = true;
    /**
     * The text's centre, from the view's centre.
     */
    private float mOffsetX, mOffsetY;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.BLACK);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.GRAY);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = measureBox();
        canvas.drawText(mText, mBox.centerX(), mBox.centerY() - (metrics.ascent + metrics.descent) / 2, mPaint);
        if (mShowHelpBox) {
            canvas.drawRect(mBox, mBoxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        measureBox();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && (mText.isEmpty() || !mBox.contains(x, y))) {
            return false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mOffsetX += x - mLastX;
            mOffsetY += y - mLastY;
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    /**
     * Puts the text's box, with a margin of a quarter of the text size, in mBox.
     */
    private Paint.FontMetrics measureBox() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float hw = mPaint.measureText(mText) / 2 + mPaint.getTextSize() / 4;
        float hh = (metrics.descent - metrics.ascent) / 2 + mPaint.getTextSize() / 4;
        float cx = getWidth() / 2f + mOffsetX;
        float cy = getHeight() / 2f + mOffsetY;
        mBox.set(cx - hw, cy - hh, cx + hw, cy + hh);
        return metrics;
    }
}
