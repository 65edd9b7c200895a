/*
 * Declares the views of the home layout that code reaches (the page container and four bottom
 * tabs) plus the click-listener variable. The Impl subclass's constructor fills all of them in.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of activity_home: the pages and the bottom bar that chooses them.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.TextView homeTab1;
    @NonNull
    public final android.widget.TextView homeTab2;
    @NonNull
    public final android.widget.TextView homeTab3;
    @NonNull
    public final android.widget.TextView homeTab4;
    /**
     * The bindable listener is set through setClickListener. The Impl applies it to all four tabs
     * when it rebinds.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;

    public ActivityHomeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
        , android.widget.TextView homeTab1
        , android.widget.TextView homeTab2
        , android.widget.TextView homeTab3
        , android.widget.TextView homeTab4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.homeTab1 = homeTab1;
        this.homeTab2 = homeTab2;
        this.homeTab3 = homeTab3;
        this.homeTab4 = homeTab4;
    }

    /**
     * ActivityHomeBindingImpl implements this by storing the listener, marking it dirty and asking
     * for a rebind. HomeActivity passes itself here.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
