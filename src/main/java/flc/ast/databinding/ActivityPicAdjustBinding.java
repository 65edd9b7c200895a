package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base type for the image adjustment screen: three seek bars with their matching labels for
 * brightness, contrast and saturation.
 */
public abstract class ActivityPicAdjustBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch;
    @NonNull
    public final android.widget.SeekBar seekBarContrast;
    @NonNull
    public final android.widget.SeekBar seekBarLight;
    @NonNull
    public final android.widget.SeekBar seekBarSaturation;
    @NonNull
    public final MyTitleView titleView;
    @NonNull
    public final android.widget.TextView textBrightness;
    @NonNull
    public final android.widget.TextView textContrast;
    @NonNull
    public final android.widget.TextView textSaturation;

    /**
     * Takes llAdjust but stores it in no field, so that view cannot be reached through this
     * binding.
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
        // The parent constructor must run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.imageViewTouch = imageViewTouch;
        // The seek bars come in as contrast, light, saturation, and the labels as brightness,
        // contrast, saturation. The Impl constructor must pass them in exactly this order.
        this.seekBarContrast = seekBarContrast;
        this.seekBarLight = seekBarLight;
        this.seekBarSaturation = seekBarSaturation;
        this.titleView = titleView;
        this.textBrightness = textBrightness;
        this.textContrast = textContrast;
        this.textSaturation = textSaturation;
    }
}
