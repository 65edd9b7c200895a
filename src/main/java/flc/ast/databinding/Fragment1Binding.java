/*
 * Declares the one view of the tag page that code reaches, the RecyclerView rvTag.
 * Fragment1BindingImpl sets it from slot 1 of its bindings array.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of fragment1: the list of wallpaper tags.
 */
public abstract class Fragment1Binding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTag;

    public Fragment1Binding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTag = rvTag;
    }
}
