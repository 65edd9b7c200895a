package com.valtaza.imgedit.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stand-in of the image-editing library's colour tuning: draws the bitmap through one ColorMatrix
 * into a new bitmap.
 */
public class ColorTuneUtil {

    /**
     * Saturation first (0 grey, 1 as is), then contrast about mid grey (each channel scaled by
     * 1 + contrast, so -1 is flat grey and 0 as is), then brightness (each channel times it, 0
     * black, 1 as is). The source is left as it was; null gives null.
     */
    public static Bitmap setContrastBrightnessSaturation(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float scale = 1 + contrast;
        float shift = 128 * (1 - scale);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        ColorMatrix light = new ColorMatrix();
        light.setScale(brightness, brightness, brightness, 1);
        matrix.postConcat(light);

        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
