/*
 * Connects an inflated rotation layout to ActivityRotateBinding and keeps the click handlers of
 * the three text views in step with mClickListener. mapBindings collects ten views, the
 * constructor casts them into the superclass fields, and invalidateAll schedules a first pass.
 * setClickListener sets one dirty bit and invalidateAll sets the other. executeBindings takes and
 * clears both under the lock before applying the listener.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xxx.jingmeibizhi.shimei.R;

public class ActivityRotateBindingImpl extends ActivityRotateBinding {

    /**
     * Slots 1 to 3, the three text views, are not mapped by id here; the highest listed slot, 9,
     * gives the array size of 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.event1Container, 5);
        sViewsWithIds.put(R.id.imageViewTouch, 6);
        sViewsWithIds.put(R.id.myRotateView, 7);
        sViewsWithIds.put(R.id.llRotate, 8);
        sViewsWithIds.put(R.id.sbRotate, 9);
    }

    public ActivityRotateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityRotateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[5]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.valtaza.imgedit.view.RotateImageView) bindings[7]
            , (android.widget.SeekBar) bindings[9]
            , (flc.ast.view.MyTitleView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.leftText.setTag(null);
        this.centerText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, kept apart from the listener bit 0x1, and
                // executeBindings updates the views when either bit is set.
                mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks the listener as changed before requesting a rebind; without this bit, a pass
            // after the first would see 0 and skip the update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copying and zeroing in one locked step means a change made during the view updates
            // sets fresh bits and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: construction leaves 0x2 and setClickListener makes it 0x3; this pass reads 0x3,
        // the mask gives a non-zero value, and all three views get the listener, while a later
        // pass that reads 0 changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftText.setOnClickListener(clickListener);
            this.centerText.setOnClickListener(clickListener);
            this.rightText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
