package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in of the image-editing library's text sticker: draws one line of text, centred in the
 * view until a finger drags it elsewhere, with a help box around it while the box is shown.
 */
public class TextStickerView extends View {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final float mPadding;
    private String mText = "";
    private boolean mShowHelpBox = true;
    /**
     * Where the text's centre is, from the view's centre.
     */
    private float mOffsetX, mOffsetY;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPadding = 8 * density;
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mBoxPaint.setColor(Color.GRAY);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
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
        measureBox();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(mText, mBox.centerX(), mBox.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        if (mShowHelpBox) {
            canvas.drawRect(mBox, mBoxPaint);
        }
    }

    /**
     * Only a touch that starts on the text (its box) drags it; others pass through.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            measureBox();
            if (mText.isEmpty() || !mBox.contains(x, y)) {
                return false;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mOffsetX += x - mLastX;
            mOffsetY += y - mLastY;
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    private void measureBox() {
        float w = mTextPaint.measureText(mText);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float h = metrics.descent - metrics.ascent;
        float cx = getWidth() / 2f + mOffsetX;
        float cy = getHeight() / 2f + mOffsetY;
        mBox.set(cx - w / 2 - mPadding, cy - h / 2 - mPadding, cx + w / 2 + mPadding, cy + h / 2 + mPadding);
    }
}
