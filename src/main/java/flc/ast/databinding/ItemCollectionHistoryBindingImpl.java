/*
 * Binds one stored-wallpaper cell by URL. setImageUrl stores the URL and sets dirty bit 0x1,
 * invalidateAll replaces the bits with 0x2, and each queues a rebind. executeBindings takes and
 * clears the bits and loads the URL into ivImage through ImageBindings.loadImage. Every read and
 * write of mDirtyFlags is synchronized on this binding, so a setter and a binding pass never lose
 * each other's bits.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flc.ast.utils.ImageBindings;

import xxx.jingmeibizhi.shimei.R;

/**
 * Loads the picture of variable 12 into ivImage.
 */
public class ItemCollectionHistoryBindingImpl extends ItemCollectionHistoryBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the image view's id to slot 1 of the bindings array; the root FrameLayout takes
        // slot 0, which is why mapBindings is asked for 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
    }

    public ItemCollectionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemCollectionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Overwrites the bits instead of OR-ing them, so after the constructor the
                // all-ones initial value is gone and the first pass sees 0x2.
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
        // Only variable 12 belongs to this layout; a value that is not a String fails the cast,
        // and any other id returns false without touching anything.
        if (12 == variableId) {
            setImageUrl((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 12 are told before the rebind is queued.
        notifyPropertyChanged(12);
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
        java.lang.String item = mImageUrl;
        // Example: after setImageUrl the bits hold 0x1, and 0x1 & 0x3 is nonzero, so the URL
        // loads; with a null URL nothing is loaded and ivImage keeps what it showed.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            ImageBindings.loadImage(this.ivImage, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
