package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base type for the list screen's binding: the event container, the refresh layout, the list and
 * the title. The layout declares no variables.
 */
public abstract class ActivityListBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the title bar a screen can return from BaseAc.getMyTitle.
     */
    @NonNull
    public final MyTitleView titleView;

    /**
     * The views arrive in this order. The layout has no variables, so this binding has no setter.
     */
    public ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkEvent1Container container,
        SmartRefreshLayout refreshLayout,
        RecyclerView recyclerView,
        MyTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
