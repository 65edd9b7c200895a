/*
 * Builds ActivityPicTextBinding from an inflated layout. mapBindings fills a nine-slot array, with
 * sViewsWithIds assigning slots 1 to 8 to id-marked views and slot 0 holding the outer
 * StkLinearLayout, and the private constructor casts those slots into the superclass fields. After
 * that it only tracks whether a pass is pending; nothing is bound from variables to views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xxx.jingmeibizhi.shimei.R;

public class ActivityPicTextBindingImpl extends ActivityPicTextBinding {

    /**
     * Slot numbers decide which array element each view lands in, and the highest slot, 8, sets
     * the size of 9 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.rlPicTextSave, 3);
        sViewsWithIds.put(R.id.imageViewTouch, 4);
        sViewsWithIds.put(R.id.txtStickerView, 5);
        sViewsWithIds.put(R.id.etPicTextAdd, 6);
        sViewsWithIds.put(R.id.ivPicTextAddShow, 7);
        sViewsWithIds.put(R.id.rvPicTextColorList, 8);
    }

    public ActivityPicTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityPicTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText goes first because the superclass constructor takes it first, even though
        // its slot is 6; reordering either side without the other would cast the wrong view or
        // fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (com.valtaza.imgedit.view.TextStickerView) bindings[5]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
