/*
 * Declares the typed views of a sticker screen, namely an image view, a StickerView, a list, a
 * save container, a title and an event container, plus a bindable click listener. The constructor
 * copies each view into a final field of the same name, and the subclass implements
 * setClickListener.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStickersBinding extends ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout saveLayout;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView recycleView;
    @NonNull
    public final com.valtaza.imgedit.view.StickerView stickerView;
    @NonNull
    public final flc.ast.view.MyTitleView titleView;
    /**
     * Written by the subclass's setClickListener; the subclass's executeBindings does not read it.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    /**
     * Arguments arrive in the order the subclass's super call supplies them, which differs from
     * their slot order.
     */
    public ActivityStickersBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container
        , android.widget.ImageView imageView
        , stark.common.basic.view.container.StkRelativeLayout saveLayout
        , stark.common.basic.view.container.StkRecycleView recycleView
        , com.valtaza.imgedit.view.StickerView stickerView
        , flc.ast.view.MyTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.imageView = imageView;
        this.saveLayout = saveLayout;
        this.recycleView = recycleView;
        this.stickerView = stickerView;
        this.titleView = titleView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
