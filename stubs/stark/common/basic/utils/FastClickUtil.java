package stark.common.basic.utils;

/**
 * Stand-in of the maker's click guard: a click within half a second of the last one is fast.
 */
public class FastClickUtil {
    private static long sLastClick;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClick < 500;
        sLastClick = now;
        return fast;
    }
}
