package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in of the image-editing library's mosaic view: the finger paints the mosaic bitmap, tiled
 * from the view's top left, onto a transparent layer of the view's size, or erases that layer in
 * eraser mode. The layer is in view coordinates, so this view lies exactly over the image view.
 */
public class MosaicPaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private BitmapShader mShader;
    private boolean mEraser;
    private int mWidth = 15;
    private int mEraserWidth = 15;
    private float mLastX, mLastY;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * The texture that strokes from now on reveal; strokes already painted keep theirs.
     */
    public void setMosaicBitmap(Bitmap bitmap) {
        mShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    /**
     * Stroke width of the mosaic brush, in pixels.
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setEraserWidth(int width) {
        mEraserWidth = width;
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    /**
     * The painted layer, the view's size; null until the first stroke.
     */
    public Bitmap getPaintBit() {
        return mLayer;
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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing to paint with yet, or nothing to erase: the touch is not taken.
                if (mEraser ? mLayer == null : (mShader == null || getWidth() == 0 || getHeight() == 0)) {
                    return false;
                }
                if (mLayer == null) {
                    mLayer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    mLayerCanvas = new Canvas(mLayer);
                }
                // Mosaic replaces what is under the stroke (SRC), so going over a spot twice does
                // not darken a see-through texture; the eraser clears it.
                mPaint.setXfermode(new PorterDuffXfermode(mEraser ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
                mPaint.setShader(mEraser ? null : mShader);
                mPaint.setStrokeWidth(mEraser ? mEraserWidth : mWidth);
                mLayerCanvas.drawPoint(x, y, mPaint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLayerCanvas == null) {
                    return false;
                }
                mLayerCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
                break;
            default:
                return true;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
