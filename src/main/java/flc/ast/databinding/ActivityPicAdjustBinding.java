/*
 * Gives screen code typed references to a picture-adjust layout. It holds a zoomable image view,
 * three seek bars each with a text label, a title bar and an event container. The subclass
 * resolves the views and passes them to the constructor, which stores most of them under field
 * names that differ from the parameter names.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * The three seek bars and three text views form pairs by name: light with brightness, contrast
 * with contrast, saturation with saturation.
 */
public abstract class ActivityPicAdjustBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch imgView;
    @NonNull
    public final android.widget.SeekBar sbContrast;
    @NonNull
    public final android.widget.SeekBar sbLight;
    @NonNull
    public final android.widget.SeekBar sbSaturation;
    @NonNull
    public final MyTitleView myTitle;
    @NonNull
    public final android.widget.TextView tvBrightness;
    @NonNull
    public final android.widget.TextView tvContrast;
    @NonNull
    public final android.widget.TextView tvSaturation;

    /**
     * The subclass passes arguments in this order, taken from its mapped array slots.
     */
    public ActivityPicAdjustBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        StkEvent1Container event1Container,
        com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch,
        android.widget.LinearLayout llAdjust,
        android.widget.SeekBar seekBarContrast,
        android.widget.SeekBar seekBarLight,
        android.widget.SeekBar seekBarSaturation,
        MyTitleView titleView,
        android.widget.TextView textBrightness,
        android.widget.TextView textContrast,
        android.widget.TextView textSaturation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter-to-field renames below are the only link between them: event1Container
        // becomes container, imageViewTouch becomes imgView and titleView becomes myTitle.
        this.container = event1Container;
        this.imgView = imageViewTouch;
        // The seek bars arrive in contrast, light, saturation order and are stored under
        // sb-prefixed names.
        this.sbContrast = seekBarContrast;
        this.sbLight = seekBarLight;
        this.sbSaturation = seekBarSaturation;
        this.myTitle = titleView;
        this.tvBrightness = textBrightness;
        this.tvContrast = textContrast;
        this.tvSaturation = textSaturation;
    }
}
