/*
 * Binds the categories page. The constructor maps the root and the two lists, rvLeft and rvRight,
 * into a three-slot array and passes them to the base class. No dirty flags are kept:
 * hasPendingBindings is always false and executeBindings does nothing, so invalidateAll only asks
 * for a rebind that changes no view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xxx.jingmeibizhi.shimei.R;

/**
 * Binding of fragment2: the category column and the wallpaper grid. The click listener is kept but
 * bound to no view.
 */
public class Fragment2BindingImpl extends Fragment2Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rvLeft takes slot 1 and rvRight slot 2, which matches the casts in the constructor.
        sViewsWithIds.put(R.id.rvLeft, 1);
        sViewsWithIds.put(R.id.rvRight, 2);
    }

    public Fragment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private Fragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 stores the listener and returns true, but no view receives it and no rebind
        // follows.
        if (2 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
