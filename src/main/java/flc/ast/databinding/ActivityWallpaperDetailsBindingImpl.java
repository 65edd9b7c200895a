/*
 * Connects the inflated wallpaper details layout to ActivityWallpaperDetailsBinding and keeps the
 * screen's tappable views pointed at the current click listener. mapBindings gathers twelve views
 * into slots, and the private constructor casts them into the superclass fields, clears the tags
 * on the tappable views and calls invalidateAll. setClickListener and invalidateAll each set one
 * dirty bit. executeBindings takes both under the lock and applies the listener when either is
 * set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xxx.jingmeibizhi.shimei.R;

/**
 * Binds mClickListener onto ivCollection, ivDownload, ivShare and both round text views.
 */
public class ActivityWallpaperDetailsBindingImpl extends ActivityWallpaperDetailsBinding {

    /**
     * Slots 1 to 5 are not listed by id; they are the five views whose tags the constructor
     * clears, and 11 is the highest slot, so the array holds 12.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myTitleView, 6);
        sViewsWithIds.put(R.id.event1Container, 7);
        sViewsWithIds.put(R.id.tvTitle2, 8);
        sViewsWithIds.put(R.id.roundImageView, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.view2, 11);
    }

    public ActivityWallpaperDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityWallpaperDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in field order. For example ivDownload comes from slot 5 and
        // ivShare from slot 3, so any change to the layout must keep these indexes in step.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (flc.ast.view.MyTitleView) bindings[6]
            , (stark.common.basic.view.RoundImageView) bindings[9]
            , (stark.common.basic.view.RoundTextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (stark.common.basic.view.RoundTextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.ivCollection.setTag(null);
        this.ivDownload.setTag(null);
        this.ivShare.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvUsingWallpapers.setTag(null);
        this.roundTextViewTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; executeBindings tests it together with the
                // listener bit 0x1.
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
        // Id 2 is the same id that setClickListener passes to notifyPropertyChanged.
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
            // Without this bit, a pass after the first would read a cleared value and the new
            // listener would not reach the views.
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
            // Reading and zeroing in one locked step means a listener set during the update marks
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: construction leaves 0x2, so the first pass applies the listener, or null if
        // none was set, to all five views; a later setClickListener gives 0x1 and the listener is
        // applied again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivCollection.setOnClickListener(clickListener);
            this.ivDownload.setOnClickListener(clickListener);
            this.ivShare.setOnClickListener(clickListener);
            this.tvUsingWallpapers.setOnClickListener(clickListener);
            this.roundTextViewTwo.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
