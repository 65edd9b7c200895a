/*
 * Supplies the key, store name and Gson list type through which BaseCollectManager keeps a list of
 * strings, exposed as one lazily created shared instance.
 */
package flc.ast.utils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

public class HistoryCollectManager extends BaseCollectManager<String> {
    public static HistoryCollectManager instance;

    public static synchronized HistoryCollectManager getInstance() {
        if (instance == null) {
            instance = new HistoryCollectManager();
        }
        return instance;
    }

    @NonNull
    @Override
    public Type getListType() {
        // The anonymous TypeToken subclass keeps the List<String> generic type at runtime, which
        // erasure would otherwise drop.
        return new TypeToken<List<String>>() {}.getType();
    }

    @NonNull
    @Override
    public String getKey() {
        return "History";
    }

    @Override
    public String getSpName() {
        return "HistoryUtil";
    }
}
