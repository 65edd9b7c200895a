/*
 * Same shape as the history manager, keeping a list of strings under a different key and store
 * name, reached through one lazily created shared instance.
 */
package flc.ast.utils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

public class WallpaperCollectManager extends BaseCollectManager<String> {
    public static WallpaperCollectManager instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized WallpaperCollectManager getInstance() {
        if (instance == null) {
            instance = new WallpaperCollectManager();
        }
        return instance;
    }

    @NonNull
    @Override
    public Type getListType() {
        return new TypeToken<List<String>>() {}.getType();
    }

    @NonNull
    @Override
    public String getKey() {
        return "Wallpaper";
    }

    @Override
    public String getSpName() {
        return "WallpaperCollectionUtil";
    }
}
