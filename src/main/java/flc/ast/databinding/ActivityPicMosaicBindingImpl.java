/*
 * Connects an inflated mosaic-editing layout to the fields of ActivityPicMosaicBinding and runs a
 * minimal data-binding lifecycle for it. The public constructor has mapBindings collect 11 views
 * into an array, using sViewsWithIds to put each id-marked view in a fixed slot. The private
 * constructor then casts each slot into the matching superclass field and schedules a first pass.
 * The dirty flag only lets invalidateAll, hasPendingBindings and executeBindings record and clear
 * a pending pass; no variable or listener is applied to any view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xxx.jingmeibizhi.shimei.R;

public class ActivityPicMosaicBindingImpl extends ActivityPicMosaicBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 holds the outer
     * StkLinearLayout, and the highest slot, 10, sets the array size of 11 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.rlDoodleSave, 3);
        sViewsWithIds.put(R.id.imageViewTouch, 4);
        sViewsWithIds.put(R.id.mosaicPaintView, 5);
        sViewsWithIds.put(R.id.sbBrush, 6);
        sViewsWithIds.put(R.id.sbEraser, 7);
        sViewsWithIds.put(R.id.ivPicMosaicBrush, 8);
        sViewsWithIds.put(R.id.ivPicMosaicEraser, 9);
        sViewsWithIds.put(R.id.rvPicMosaicList, 10);
    }

    public ActivityPicMosaicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityPicMosaicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters rather than
        // numeric order, so those parameters and these indexes must change together or a cast
        // picks up the wrong view.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.valtaza.imgedit.view.MosaicPaintView) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (flc.ast.view.MyTitleView) bindings[1]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit so hasPendingBindings reports true until executeBindings
                // clears it; this also replaces the all-ones starting value of the field.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because no view in this layout takes a bound value; locking
        // matches invalidateAll so the long is never seen half-written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
