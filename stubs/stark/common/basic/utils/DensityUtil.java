package stark.common.basic.utils;

import android.content.Context;

/**
 * Stand-in of the maker's screen-size helper: the screen's width and height in pixels.
 */
public class DensityUtil {
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
