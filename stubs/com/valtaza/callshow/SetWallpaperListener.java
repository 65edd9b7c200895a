package com.valtaza.callshow;

/**
 * Stand-in of the maker's wallpaper listener: told on the main thread whether the still wallpaper
 * was set. Both bodies are empty by default.
 */
public interface SetWallpaperListener {
    default void onSuccess() {
    }

    default void onFail(String msg) {
    }
}
