/*
 * Declares typed references to the views of a text-on-picture editing screen so callers reach each
 * view without looking it up. The generated subclass finds the views and passes them to the
 * constructor, which only copies them into final fields; no bindable variable is declared here.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etPicText;
    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch ivPicTextImage;
    @NonNull
    public final android.widget.ImageView ivPicTextAddShow;
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout flPicTextContent;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvPicTextColor;
    @NonNull
    public final flc.ast.view.MyTitleView titleView;
    @NonNull
    public final com.valtaza.imgedit.view.TextStickerView textStickerView;
    /**
     * Parameter names follow the layout ids while the fields use other names: rlPicTextSave is
     * stored as flPicTextContent, etPicTextAdd as etPicText and txtStickerView as textStickerView,
     * so code using this binding must use the field names.
     */
    public ActivityPicTextBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etPicTextAdd
        , stark.common.basic.view.container.StkEvent1Container event1Container
        , com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageViewTouch
        , android.widget.ImageView ivPicTextAddShow
        , stark.common.basic.view.container.StkRelativeLayout rlPicTextSave
        , stark.common.basic.view.container.StkRecycleView rvPicTextColorList
        , flc.ast.view.MyTitleView titleView
        , com.valtaza.imgedit.view.TextStickerView txtStickerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPicText = etPicTextAdd;
        this.container = event1Container;
        this.ivPicTextImage = imageViewTouch;
        this.ivPicTextAddShow = ivPicTextAddShow;
        this.flPicTextContent = rlPicTextSave;
        this.rvPicTextColor = rvPicTextColorList;
        this.titleView = titleView;
        this.textStickerView = txtStickerView;
    }
}
