package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyColorBean;

import xxx.jingmeibizhi.shimei.R;

/**
 * Palette of the text and doodle screens: a swatch per colour, the chosen one in a ring.
 */
public class ColorAdapter extends BaseQuickAdapter<MyColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyColorBean item) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so every
        // bean needs a colour like "#RRGGBB".
        holder.setBackgroundColor(R.id.vColor, Color.parseColor(item.getColor()));
        // The ring follows the bean alone. Clearing the old choice is up to whoever changes the
        // beans.
        holder.setVisible(R.id.vSelected, item.isSelect());
    }
}
