/*
 * Binds one picture of the categories grid. setItem stores a RightItemBean, sets dirty bit 0x1 and
 * queues a rebind, as invalidateAll does after replacing the bits with 0x2. executeBindings takes
 * and clears the bits under this object's lock, then loads the URL of the item's resBean into
 * ivImage through ImageBindings.loadImage.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.utils.ImageBindings;

import xxx.jingmeibizhi.shimei.R;

/**
 * Loads the picture of variable 21 into ivImage.
 */
public class ItemRightBindingImpl extends ItemRightBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds ivImage; slot 0 is the root FrameLayout, so 2 slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
    }

    public ItemRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 makes the first pass after construction bind any
                // item already set.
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
        // Returns true only for variable 21; the value must be a RightItemBean or the cast throws.
        if (21 == variableId) {
            setItem((flc.ast.bean.RightItemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable flc.ast.bean.RightItemBean item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 21 are notified before the rebind is requested.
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
        flc.ast.bean.RightItemBean item = mItem;
        // Bits 0x1 and 0x2 both pass the 0x3 mask, so either a new item or a full invalidation
        // reloads the picture; a null item skips loading.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            ImageBindings.loadImage(this.ivImage, item.resBean.getUrl());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
