/*
 * Shows a grid of mosaic choices. The StkProviderMultiAdapter base routes each item to the
 * provider registered for its type. Each row shows its bean's image resource, with a selection
 * label that is visible only while the bean is selected.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyMosaicBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xxx.jingmeibizhi.shimei.R;

public class MosaicAdapter extends StkProviderMultiAdapter<MyMosaicBean> {

    public MosaicAdapter() {
        addItemProvider(new StkSingleSpanProvider(55));
        addItemProvider(new MosaicItemProvider());
    }

    public class MosaicItemProvider extends BaseItemProvider<MyMosaicBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mosaic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyMosaicBean data) {
            // getImg is used as a drawable resource id, and the label follows isSelect on every
            // bind, so a bean's selection must be changed and the row notified before the label
            // updates.
            helper.setImageResource(R.id.ivMosaicItemImg, data.getImg());
            helper.setVisible(R.id.tvMosaicItemSel, data.isSelect());
        }
    }
}
