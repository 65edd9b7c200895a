package stark.common.base;

/**
 * Stand-in of the maker's generic result callback; the resource API takes it as an
 * IStkResResultListener.
 */
public interface ResultCallback<T> extends IStkResResultListener<T> {
}
