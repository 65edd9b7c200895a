package stark.common.basic.collect;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the maker's collect store: keeps the list as Gson JSON in the SharedPreferences named
 * getSpName(), under getKey().
 */
public abstract class BaseCollectManager<T> {

    @NonNull
    public abstract Type getListType();

    @NonNull
    public abstract String getKey();

    public abstract String getSpName();

    public List<T> getCollectList() {
        List<T> list = new Gson().fromJson(SPUtils.getInstance(getSpName()).getString(getKey(), null), getListType());
        return list == null ? new ArrayList<T>() : list;
    }

    public boolean isCollect(T item) {
        return getCollectList().contains(item);
    }

    public void add(T item) {
        List<T> list = getCollectList();
        list.add(item);
        save(list);
    }

    public void del(T item) {
        List<T> list = getCollectList();
        list.remove(item);
        save(list);
    }

    private void save(List<T> list) {
        SPUtils.getInstance(getSpName()).put(getKey(), new Gson().toJson(list, getListType()));
    }
}
