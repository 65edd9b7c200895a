/*
 * Binds the editor page. The constructor maps the root and eight tiles into a nine-slot array,
 * passes the tiles to the base class and schedules a first bind. In mDirtyFlags, bit 0x1 marks a
 * new click listener and bit 0x2 a full rebind. executeBindings takes and clears both under the
 * lock; if either is set, it gives all eight tiles the same listener, so the receiver can tell
 * tiles apart only by the clicked view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xxx.jingmeibizhi.shimei.R;

/**
 * Binding of fragment3.
 */
public class Fragment3BindingImpl extends Fragment3Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tab1 to tab8 take slots 1 to 8 in order; slot 0 is the root.
        sViewsWithIds.put(R.id.tab1, 1);
        sViewsWithIds.put(R.id.tab2, 2);
        sViewsWithIds.put(R.id.tab3, 3);
        sViewsWithIds.put(R.id.tab4, 4);
        sViewsWithIds.put(R.id.tab5, 5);
        sViewsWithIds.put(R.id.tab6, 6);
        sViewsWithIds.put(R.id.tab7, 7);
        sViewsWithIds.put(R.id.tab8, 8);
    }

    public Fragment3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight tiles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private Fragment3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit so the first bind puts the listener on every tile.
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
        // Id 2 is the listener. Other ids return false, telling the caller that the variable is
        // not in this layout.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 2 is announced before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            // Because the clear happens inside the lock, a listener set during the bind re-flags
            // and triggers a later rebind.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: a fresh binding holds 0x2. setClickListener ORs in 0x1 to give 0x3, and the
        // single bind that follows sets all eight tiles.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tab1.setOnClickListener(clickListener);
            this.tab2.setOnClickListener(clickListener);
            this.tab3.setOnClickListener(clickListener);
            this.tab4.setOnClickListener(clickListener);
            this.tab5.setOnClickListener(clickListener);
            this.tab6.setOnClickListener(clickListener);
            this.tab7.setOnClickListener(clickListener);
            this.tab8.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
