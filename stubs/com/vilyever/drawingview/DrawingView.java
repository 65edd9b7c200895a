package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

/**
 * Stand-in of the drawing view: a finger draws with the brush onto a transparent layer of the
 * view's size, which the view draws (so a capture of it holds the strokes); an eraser brush clears
 * the layer, never what lies under the view.
 */
public class DrawingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PenBrush mBrush = PenBrush.defaultBrush();
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private float mLastX, mLastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBrush(PenBrush brush) {
        mBrush = brush;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (getWidth() == 0 || getHeight() == 0) {
                return false;
            }
            if (mLayer == null) {
                mLayer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                mLayerCanvas = new Canvas(mLayer);
            }
            // The brush is read once per stroke.
            mPaint.setXfermode(mBrush.isEraser() ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            mPaint.setColor(mBrush.getColor());
            mPaint.setStrokeWidth(mBrush.getSize());
            mLayerCanvas.drawPoint(x, y, mPaint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mLayerCanvas != null) {
            mLayerCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
