package stark.common.base;

import androidx.annotation.Nullable;

/**
 * Stand-in of the maker's resource-API listener: told on the main thread whether the request
 * succeeded, with a message, and the result (null on failure).
 */
public interface IStkResResultListener<T> {
    void onResult(boolean success, String msg, @Nullable T result);
}
