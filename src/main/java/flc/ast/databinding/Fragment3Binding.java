/*
 * Declares the eight tiles of the editor page, tab1 to tab8, plus the click-listener variable.
 * Fragment3BindingImpl fills the tiles from slots 1 to 8 and puts the listener on all of them.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of fragment3: the eight editor tiles.
 */
public abstract class Fragment3Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tab1;
    @NonNull
    public final android.widget.TextView tab2;
    @NonNull
    public final android.widget.TextView tab3;
    @NonNull
    public final android.widget.TextView tab4;
    @NonNull
    public final android.widget.TextView tab5;
    @NonNull
    public final android.widget.TextView tab6;
    @NonNull
    public final android.widget.TextView tab7;
    @NonNull
    public final android.widget.TextView tab8;
    /**
     * Bindable and changed through setClickListener, which marks it dirty. A direct write to this
     * field reaches the tiles only at the next full rebind.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;

    public Fragment3Binding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tab1
        , android.widget.TextView tab2
        , android.widget.TextView tab3
        , android.widget.TextView tab4
        , android.widget.TextView tab5
        , android.widget.TextView tab6
        , android.widget.TextView tab7
        , android.widget.TextView tab8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
        this.tab7 = tab7;
        this.tab8 = tab8;
    }

    /**
     * The Impl stores the listener, sets dirty bit 0x1 and requests a rebind. A null listener is
     * applied too, which removes the tiles' listeners.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
