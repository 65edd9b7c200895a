package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * Stand-in of the image-editing library's photo filters: each works on the pixels of a mutable
 * bitmap in place and keeps their alpha. Filters 1 to 11, in the order of R.array.filters after
 * its 0 (original): 黑白, 怀旧, 反色, 暖色, 冷色, 高亮, 暗调, 浮雕, 锐化, 模糊, 素描. Any other
 * number leaves the bitmap alone.
 */
public class PhotoProcessing {

    public static void applyFilter(Bitmap bitmap, int filter) {
        if (filter < 1 || filter > 11) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[src.length];
        if (filter == 10) {
            // Box blur across, then down; the radius grows with the picture (10 at 1000 px).
            int radius = Math.max(2, Math.min(w, h) / 100);
            int[] across = new int[src.length];
            box(src, across, w, h, radius, true);
            box(across, out, w, h, radius, false);
        } else {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    out[y * w + x] = pixel(src, w, h, x, y, filter);
                }
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }

    private static int pixel(int[] src, int w, int h, int x, int y, int filter) {
        int c = src[y * w + x];
        int r = ch(c, 16), g = ch(c, 8), b = ch(c, 0), gray = gray(c);
        switch (filter) {
            case 1: // 黑白
                return argb(c, gray, gray, gray);
            case 2: // 怀旧: sepia
                return argb(c, (int) (0.393f * r + 0.769f * g + 0.189f * b), (int) (0.349f * r + 0.686f * g + 0.168f * b),
                        (int) (0.272f * r + 0.534f * g + 0.131f * b));
            case 3: // 反色
                return argb(c, 255 - r, 255 - g, 255 - b);
            case 4: // 暖色: more red, less blue
                return argb(c, r + 40, g + 10, b - 30);
            case 5: // 冷色: more blue, less red
                return argb(c, r - 30, g + 5, b + 40);
            case 6: // 高亮
                return argb(c, r * 5 / 4 + 30, g * 5 / 4 + 30, b * 5 / 4 + 30);
            case 7: // 暗调
                return argb(c, r * 3 / 5, g * 3 / 5, b * 3 / 5);
            case 8: { // 浮雕: grey relief from the lower right neighbour less the upper left one
                int v = 128 + gray(at(src, w, h, x + 1, y + 1)) - gray(at(src, w, h, x - 1, y - 1));
                return argb(c, v, v, v);
            }
            case 9: // 锐化: five times the pixel less its four neighbours, per channel
                r *= 5;
                g *= 5;
                b *= 5;
                for (int n : new int[]{at(src, w, h, x, y - 1), at(src, w, h, x, y + 1), at(src, w, h, x - 1, y), at(src, w, h, x + 1, y)}) {
                    r -= ch(n, 16);
                    g -= ch(n, 8);
                    b -= ch(n, 0);
                }
                return argb(c, r, g, b);
            default: { // 素描: dark lines where the grey changes, white elsewhere
                int v = 255 - 3 * (Math.abs(gray - gray(at(src, w, h, x + 1, y))) + Math.abs(gray - gray(at(src, w, h, x, y + 1))));
                return argb(c, v, v, v);
            }
        }
    }

    /**
     * Each pixel becomes the mean of the 2 * radius + 1 pixels around it across (or down).
     */
    private static void box(int[] in, int[] out, int w, int h, int radius, boolean across) {
        int n = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    int c = across ? at(in, w, h, x + k, y) : at(in, w, h, x, y + k);
                    r += ch(c, 16);
                    g += ch(c, 8);
                    b += ch(c, 0);
                }
                out[y * w + x] = argb(in[y * w + x], r / n, g / n, b / n);
            }
        }
    }

    // The pixel at x, y, or the nearest edge pixel.
    private static int at(int[] px, int w, int h, int x, int y) {
        return px[Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x))];
    }

    private static int ch(int color, int shift) {
        return (color >> shift) & 0xFF;
    }

    private static int gray(int color) {
        return (ch(color, 16) * 299 + ch(color, 8) * 587 + ch(color, 0) * 114) / 1000;
    }

    /**
     * The colours, each kept within 0..255, with the alpha of c.
     */
    private static int argb(int c, int r, int g, int b) {
        return (c & 0xFF000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
