/*
 * Gives screen code typed, final references to the title bar, the list and the event container of
 * one layout, so it never looks views up by id. The subclass finds the views and hands them to the
 * constructor, and the fields keep those same objects for the binding's lifetime.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityCollectionHistoryBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MyTitleView titleView;

    /**
     * The subclass supplies the arguments in this order, taken from fixed slots of its mapped view
     * array.
     */
    public ActivityCollectionHistoryBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        StkEvent5Container event5Container,
        RecyclerView recyclerView,
        MyTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Container = event5Container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
