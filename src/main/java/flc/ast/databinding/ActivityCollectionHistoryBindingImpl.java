/*
 * Builds the concrete binding for the collection-history layout in two steps. The public
 * constructor asks the data binding library to map the view tree into an array, and the private
 * constructor casts each slot into the base class fields and marks the binding dirty. The layout
 * declares no variables, so the remaining overrides only keep the dirtyFlags bookkeeping
 * consistent.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent5Container;

import xxx.jingmeibizhi.shimei.R;

public class ActivityCollectionHistoryBindingImpl extends ActivityCollectionHistoryBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Gives each layout id its slot in the mapped array; slot 0 holds the root, so the title
        // lands in views[1] and the event container in views[3].
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.rvList, 2);
        viewIdMap.put(R.id.event5Container, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
     * value with 0x1.
     */
    public long dirtyFlags = -1;

    public ActivityCollectionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // The array size of 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityCollectionHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] views) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0,
            (StkEvent5Container) views[3],
            (androidx.recyclerview.widget.RecyclerView) views[2],
            (flc.ast.view.MyTitleView) views[1]
        );

        ((android.widget.LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under the instance lock, so this method,
        // hasPendingBindings and executeBindings see one consistent value.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything, since this layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
