/*
 * Binds one picker cell. setMedia stores the entity, sets dirty bit 0x1 and queues a rebind;
 * invalidateAll does the same after replacing the bits with 0x2. executeBindings clears the bits
 * under this object's lock and, for non-null media, loads its path with Glide and sets tvCheck's
 * visibility from isChecked. setMedia notifies no property observers, and setSelected neither
 * marks dirty nor rebinds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import xxx.jingmeibizhi.shimei.R;

/**
 * Loads the media's picture into ivImage and shows tvCheck while the media is checked. The
 * selected variable is kept only: no view shows it.
 */
public class ItemSelectBindingImpl extends ItemSelectBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root FrameLayout at 0, ivImage at 1, tvCheck at 2, matching the 3
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvCheck, 2);
    }

    public ItemSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 makes the first pass after construction bind any
                // media already set.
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
        // media and selected are set through their setters only.
        return false;
    }

    @Override
    public void setMedia(@Nullable com.valtaza.picselect.entity.SelectMediaEntity media) {
        this.mMedia = media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only the rebind is requested; observers of a media property are not notified.
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // No dirty bit and no rebind, so this call alone never changes tvCheck.
        this.mSelected = selected;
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
        com.valtaza.picselect.entity.SelectMediaEntity media = mMedia;
        // isChecked is read only during a pass, so after an entity's checked state changes,
        // setMedia or invalidateAll must run again for tvCheck to follow; null media leaves both
        // views as they were.
        if ((dirtyFlags & 0x3L) != 0 && media != null) {
            Glide.with(this.ivImage).load(media.getPath()).into(this.ivImage);
            this.tvCheck.setVisibility(media.isChecked() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
