/*
 * Declares the typed views of a wallpaper details screen: action icons, two round text buttons, a
 * title, a preview image and a bindable click listener. The subclass supplies the views through
 * the constructor, which stores nine of them in final fields. The subclass also implements
 * setClickListener, updating the listener and scheduling a rebind.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWallpaperDetailsBinding extends ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCollection;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final flc.ast.view.MyTitleView titleView;
    @NonNull
    public final stark.common.basic.view.RoundImageView roundImageView;
    @NonNull
    public final stark.common.basic.view.RoundTextView tvUsingWallpapers;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final stark.common.basic.view.RoundTextView roundTextViewTwo;
    /**
     * Read only in the subclass's executeBindings; setting it through setClickListener marks it
     * dirty so the next pass applies it again.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    /**
     * The last two parameters, view and view2, fill positions in the argument list but no field
     * keeps them; titleText receives the view with id tvTitle2.
     */
    public ActivityWallpaperDetailsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container
        , androidx.appcompat.widget.AppCompatImageView ivCollection
        , android.widget.ImageView ivDownload
        , android.widget.ImageView ivShare
        , flc.ast.view.MyTitleView titleView
        , stark.common.basic.view.RoundImageView roundImageView
        , stark.common.basic.view.RoundTextView tvUsingWallpapers
        , android.widget.TextView titleText
        , stark.common.basic.view.RoundTextView roundTextViewTwo
        , android.view.View view
        , android.view.View view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivCollection = ivCollection;
        this.ivDownload = ivDownload;
        this.ivShare = ivShare;
        this.titleView = titleView;
        this.roundImageView = roundImageView;
        this.tvUsingWallpapers = tvUsingWallpapers;
        this.titleText = titleText;
        this.roundTextViewTwo = roundTextViewTwo;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
