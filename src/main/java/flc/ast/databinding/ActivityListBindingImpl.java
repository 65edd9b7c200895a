/*
 * Builds the concrete binding for the list layout, with its title, event container, refresh layout
 * and list. The public constructor maps the view tree into an array by layout id, and the private
 * constructor casts each slot into the ActivityListBinding constructor and schedules a first
 * rebind. With no layout variables, the other overrides only set and clear dirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

import xxx.jingmeibizhi.shimei.R;

public class ActivityListBindingImpl extends ActivityListBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Slot numbers start at 1 because slot 0 holds the root, so the refresh layout ends up in
        // views[3] and the list in views[4].
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.event1Container, 2);
        viewIdMap.put(R.id.refreshTabItem, 3);
        viewIdMap.put(R.id.rvList, 4);
    }

    /**
     * Set to -1 so hasPendingBindings reports true before invalidateAll lowers it to 0x1.
     */
    public long dirtyFlags = -1;

    public ActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The 5 is the root plus the four ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ActivityListBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] views) {
        // A view whose type differs from its cast makes construction throw a ClassCastException.
        super(bindingComponent, root, 0,
            (StkEvent1Container) views[2],
            (com.scwang.smart.refresh.layout.SmartRefreshLayout) views[3],
            (androidx.recyclerview.widget.RecyclerView) views[4],
            (flc.ast.view.MyTitleView) views[1]
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view, then
        // forces an initial pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Any variable id is accepted and nothing is kept, because the layout defines none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole binding pass here, since no views depend on variables.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
