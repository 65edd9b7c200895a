package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FilterBean;

import xxx.jingmeibizhi.shimei.R;

/**
 * Filters of the filter screen: a tile in the filter's colour with its name, the chosen one in a
 * ring.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterBean item) {
        // parseColor throws on an unreadable colour, so item.color must be "#RRGGBB" or
        // "#AARRGGBB".
        holder.setBackgroundColor(R.id.vColor, Color.parseColor(item.color));
        holder.setText(R.id.tvName, item.name);
        // Only the ring shows the choice. At most one bean should be selected at a time.
        holder.setVisible(R.id.vSelected, item.isSelected);
    }
}
