/*
 * Builds the concrete binding for the doodle layout. The public constructor maps the root and ten
 * child views into an eleven-slot array by id, and the private constructor casts each slot into
 * the base constructor's parameter order and schedules the first rebind. No layout variables
 * exist, so the other overrides only set or clear dirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import xxx.jingmeibizhi.shimei.R;

public class ActivityPicDoodleBindingImpl extends ActivityPicDoodleBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Slot numbers begin at 1 because the root fills slot 0; for example rlDoodleSave takes
        // views[3] and myDrawingView takes views[5].
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.event1Container, 2);
        viewIdMap.put(R.id.rlDoodleSave, 3);
        viewIdMap.put(R.id.imageViewTouch, 4);
        viewIdMap.put(R.id.myDrawingView, 5);
        viewIdMap.put(R.id.sbBrush, 6);
        viewIdMap.put(R.id.sbEraser, 7);
        viewIdMap.put(R.id.ivDoodleBrush, 8);
        viewIdMap.put(R.id.ivDoodleEraser, 9);
        viewIdMap.put(R.id.rvDoodleColorList, 10);
    }

    /**
     * All bits start set, so the binding looks pending until invalidateAll lowers it to 0x1.
     */
    public long dirtyFlags = -1;

    public ActivityPicDoodleBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // Eleven covers the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private ActivityPicDoodleBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] views) {
        // Tracing one view: id rlDoodleSave maps to slot 3, views[3] is cast to StkRelativeLayout
        // as saveLayout, and the base class stores it as doodleLayout. Likewise views[8] becomes
        // ivDoodleBrush and views[6] becomes sbBrush.
        super(bindingComponent, root, 0,
            (StkEvent1Container) views[2],
            (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) views[4],
            (android.widget.ImageView) views[8],
            (android.widget.ImageView) views[9],
            (com.vilyever.drawingview.DrawingView) views[5],
            (StkRelativeLayout) views[3],
            (StkRecycleView) views[10],
            (android.widget.SeekBar) views[6],
            (android.widget.SeekBar) views[7],
            (flc.ast.view.MyTitleView) views[1]
        );

        ((StkLinearLayout) views[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view, then marks
        // it dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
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
        // Every id is reported as accepted, though nothing is stored, because the layout has none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A binding pass here only clears the flags under the lock.
            this.dirtyFlags = 0;
        }
    }
}
