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
 * Stand-in of the image-editing library's mosaic view: a finger paints the mosaic bitmap, tiled
 * from the view's top left, onto a transparent layer of the view's size, or erases that layer.
 * The layer is in view coordinates, so this view lies exactly over the image view.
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
    }

    /**
     * The texture of the strokes from now on.
     */
    public void setMosaicBitmap(Bitmap bitmap) {
        mShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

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
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Taken only with a texture to paint or a layer to erase.
            if (mEraser ? mLayer == null : (mShader == null || getWidth() == 0 || getHeight() == 0)) {
                return false;
            }
            if (mLayer == null) {
                mLayer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                mLayerCanvas = new Canvas(mLayer);
            }
            // The mosaic replaces what is under the stroke (SRC), so going over a spot twice does
            // not darken a see-through texture.
            mPaint.setXfermode(new PorterDuffXfermode(mEraser ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
            mPaint.setShader(mEraser ? null : mShader);
            mPaint.setStrokeWidth(mEraser ? mEraserWidth : mWidth);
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
