package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in of the image-editing library's rotate view: draws the bitmap in the rect it was given,
 * turned by rotateAngle degrees about the rect's centre and mirrored by the flip flags, shrunk when
 * the turned picture would not fit the view. The fields are read at each draw, so callers set them
 * and invalidate.
 */
public class RotateImageView extends View {
    public float rotateAngle;
    /**
     * Mirror across the horizontal axis (top-bottom) / the vertical axis (left-right), in the
     * picture's own axes before it is turned. RotateActivity turns the picture 180 degrees more with
     * each, which makes them the left-right / top-bottom flips its buttons are named for.
     */
    public boolean flipHorizontal;
    public boolean flipVertical;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mRect = new RectF();
    private Bitmap mBitmap;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bitmap and where it lies unturned, in view coordinates (for example the bitmap rect of an
     * image view under this one).
     */
    public void addBitmap(Bitmap bitmap, RectF rect) {
        mBitmap = bitmap;
        mRect.set(rect);
        invalidate();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /**
     * The bounds, from 0,0, of the bitmap's full pixel size after the turn: 100x50 gives 50x100 at
     * 90 degrees and about 106x106 at 45. Flips do not change them.
     */
    public RectF getImageNewRect() {
        if (mBitmap == null) {
            return new RectF();
        }
        float[] size = turned(mBitmap.getWidth(), mBitmap.getHeight());
        return new RectF(0, 0, size[0], size[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null || mRect.isEmpty()) {
            return;
        }
        float[] size = turned(mRect.width(), mRect.height());
        float scale = Math.min(1f, Math.min(getWidth() / size[0], getHeight() / size[1]));
        canvas.save();
        canvas.rotate(rotateAngle, mRect.centerX(), mRect.centerY());
        canvas.scale(flipVertical ? -scale : scale, flipHorizontal ? -scale : scale, mRect.centerX(), mRect.centerY());
        canvas.drawBitmap(mBitmap, null, mRect, mPaint);
        canvas.restore();
    }

    /**
     * Width and height of the box around a w x h rectangle turned by rotateAngle; sines and
     * cosines are rounded to 6 places, so right angles give whole sizes.
     */
    private float[] turned(float w, float h) {
        double rad = Math.toRadians(rotateAngle);
        float sin = Math.round(Math.abs(Math.sin(rad)) * 1e6) / 1e6f;
        float cos = Math.round(Math.abs(Math.cos(rad)) * 1e6) / 1e6f;
        return new float[]{w * cos + h * sin, w * sin + h * cos};
    }
}
