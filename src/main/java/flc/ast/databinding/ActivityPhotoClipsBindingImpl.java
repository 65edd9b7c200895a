/*
 * Builds the concrete binding for the photo-crop layout. The public constructor maps the view tree
 * by id into six slots, and the private constructor casts them into the base class fields and
 * marks the binding dirty. The click listener reaches the binding either through setClickListener
 * or through setVariable with variable id 2. Storing it changes no view, because executeBindings
 * only clears the flags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import xxx.jingmeibizhi.shimei.R;

public class ActivityPhotoClipsBindingImpl extends ActivityPhotoClipsBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Slot 0 belongs to the root, so for example cropImgView maps to views[4], which the
        // constructor passes as cropImageView.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.event1Container, 2);
        viewIdMap.put(R.id.ivImage, 3);
        viewIdMap.put(R.id.cropImgView, 4);
        viewIdMap.put(R.id.rvList, 5);
    }

    /**
     * Initial value -1 keeps every bit pending until invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1;

    public ActivityPhotoClipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // Six slots cover the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityPhotoClipsBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] views) {
        // The casts pair slots with parameters; for example views[3] (ivImage) becomes
        // imageViewTouch and views[5] (rvList) becomes recyclerView.
        super(bindingComponent, root, 0,
            (com.valtaza.imgedit.view.CropImageView) views[4],
            (StkEvent1Container) views[2],
            (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) views[3],
            (StkRecycleView) views[5],
            (flc.ast.view.MyTitleView) views[1]);

        ((android.widget.LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            dirtyFlags = 0x2L;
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
        // Returns false for any id other than 2, so a caller can tell the variable was not taken.
        boolean variableSet = true;
        // 2 is the binding variable id of the click listener
        if (2 == variableId) {
            // A null value passes the cast; an object that is not an OnClickListener throws a
            // ClassCastException.
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Only the field changes; dirtyFlags is not touched and no rebind is requested.
        this.clickListener = clickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flags under the lock so hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
