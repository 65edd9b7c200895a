/*
 * Builds the concrete binding for the picture-adjust layout. The public constructor maps eleven
 * slots of the view tree by id, and the private constructor casts them and passes them to the base
 * class in its parameter order, which differs from slot order. The layout has no variables, so the
 * remaining overrides just manage dirtyFlags around the first rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

import xxx.jingmeibizhi.shimei.R;

public class ActivityPicAdjustBindingImpl extends ActivityPicAdjustBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Slot 0 is the root, so the ids take slots 1 to 10; for example sbLight sits in views[8]
        // and sbContrast in views[9].
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.event1Container, 2);
        viewIdMap.put(R.id.ivEnhanceImage, 3);
        viewIdMap.put(R.id.llAdjust, 4);
        viewIdMap.put(R.id.tvBrightness, 5);
        viewIdMap.put(R.id.tvContrast, 6);
        viewIdMap.put(R.id.tvSaturation, 7);
        viewIdMap.put(R.id.sbLight, 8);
        viewIdMap.put(R.id.sbContrast, 9);
        viewIdMap.put(R.id.sbSaturation, 10);
    }

    /**
     * -1 sets all bits, so the binding counts as pending until invalidateAll resets it to 0x1.
     */
    public long dirtyFlags = -1;

    public ActivityPicAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // Eleven slots are the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private ActivityPicAdjustBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] views) {
        // Tracing the seek bars: views[9] (sbContrast) is passed as seekBarContrast, views[8]
        // (sbLight) as seekBarLight and views[10] (sbSaturation) as seekBarSaturation. Swapping
        // two slots would wire the wrong bar to a field.
        super(bindingComponent, root, 0,
            (StkEvent1Container) views[2],
            (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) views[3],
            (android.widget.LinearLayout) views[4],
            (android.widget.SeekBar) views[9],
            (android.widget.SeekBar) views[8],
            (android.widget.SeekBar) views[10],
            (flc.ast.view.MyTitleView) views[1],
            (android.widget.TextView) views[5],
            (android.widget.TextView) views[6],
            (android.widget.TextView) views[7]
        );

        ((android.widget.LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root view, then marks it dirty and requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts every variable id and ignores the value, as the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reset under the lock so hasPendingBindings returns false after a pass.
            this.dirtyFlags = 0;
        }
    }
}
