/*
 * Binds one category row to its LeftItemBean. setItem stores the bean and sets dirty bit 0x1,
 * invalidateAll replaces the bits with 0x2, and both queue a rebind. executeBindings swaps the
 * bits to zero under this object's lock and, when either bit was set and the item is non-null,
 * writes the item's name into tvName.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xxx.jingmeibizhi.shimei.R;

/**
 * Shows the category name of variable 21; the root is the item container.
 */
public class ItemFragment2LeftBindingImpl extends ItemFragment2LeftBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tvName needs an id slot (1); the root LinearLayout is slot 0, so mapBindings
        // allocates 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public ItemFragment2LeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemFragment2LeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set rather than OR-ed, so the all-ones field initializer never reaches
                // executeBindings after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable 21 is the only one accepted; a value of another type fails the cast, and other
        // ids return false.
        if (21 == variableId) {
            setItem((flc.ast.bean.LeftItemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable flc.ast.bean.LeftItemBean item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item skips the update, so tvName keeps its last text; the name is read only
        // during a pass, so a later change to the bean shows only after setItem or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            this.tvName.setText(mItem.name);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
