package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in of the maker's provider of a row across the list, answering to the view type it is
 * given. No item of StkProviderMultiAdapter has that type, so it draws nothing.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    private final int mItemViewType;

    public StkSingleSpanProvider(int itemViewType) {
        mItemViewType = itemViewType;
    }

    @Override
    public int getItemViewType() {
        return mItemViewType;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
