/*
 * Holds the typed views of an image-rotation screen and a bindable click listener that the
 * generated subclass attaches to the three text views. The constructor copies the views into final
 * fields in argument order. setClickListener is abstract; the subclass implements it and also
 * flags a rebind.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRotateBinding extends ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch ivRotateImage;
    @NonNull
    public final com.valtaza.imgedit.view.RotateImageView rotateImageView;
    @NonNull
    public final android.widget.SeekBar sbRotateAngle;
    @NonNull
    public final flc.ast.view.MyTitleView titleView;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.widget.TextView centerText;
    @NonNull
    public final android.widget.TextView rightText;
    /**
     * Read by the subclass's executeBindings and applied to leftText, centerText and rightText; a
     * null value is passed on to them as well.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    /**
     * Argument positions must match the subclass's super call; llRotate takes a position but no
     * field keeps it, imageViewTouch becomes ivRotateImage and seekBar becomes sbRotateAngle.
     */
    public ActivityRotateBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container
        , com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch
        , android.widget.LinearLayout llRotate
        , com.valtaza.imgedit.view.RotateImageView rotateImageView
        , android.widget.SeekBar seekBar
        , flc.ast.view.MyTitleView titleView
        , android.widget.TextView leftText
        , android.widget.TextView centerText
        , android.widget.TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = event1Container;
        this.ivRotateImage = imageViewTouch;
        this.rotateImageView = rotateImageView;
        this.sbRotateAngle = seekBar;
        this.titleView = titleView;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
