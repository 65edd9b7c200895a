/*
 * Builds the concrete binding for the photo-filter layout. The public constructor maps the view
 * tree into five slots by id, and the private constructor casts them into the base fields and
 * schedules a first rebind. Variable id 2 carries the click listener into the binding. Binding
 * passes only clear dirtyFlags, since no view reads a variable here.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import xxx.jingmeibizhi.shimei.R;

public class ActivityPhotoFilterBindingImpl extends ActivityPhotoFilterBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // With slot 0 kept for the root, ivImage lands in views[3] and rvList in views[4].
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.event1Container, 2);
        viewIdMap.put(R.id.ivImage, 3);
        viewIdMap.put(R.id.rvList, 4);
    }

    /**
     * Begins at -1 so the binding reports pending work until invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1;

    public ActivityPhotoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // The array size of 5 is the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ActivityPhotoFilterBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] views) {
        // Each cast must match the layout's view type; a mismatch throws a ClassCastException
        // during construction.
        super(bindingComponent, root, 0,
            (StkEvent1Container) views[2],
            (android.widget.ImageView) views[3],
            (StkRecycleView) views[4],
            (flc.ast.view.MyTitleView) views[1]);

        ((android.widget.LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root view, then requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Stays true only for variable id 2; every other id is reported as not set.
        boolean variableSet = true;
        // 2 is the binding variable id of the click listener
        if (2 == variableId) {
            // A null value is stored as is; a value of another type fails the cast.
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Setting the listener leaves dirtyFlags unchanged and requests no rebind.
        this.clickListener = clickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is all a binding pass does for this layout.
            this.dirtyFlags = 0;
        }
    }
}
